/*
 * Part of the stand-in API server (not part of the app): the signed-in consumer's own calls of
 * ConsumerApiV1/V2 — the profile (read and change), the QR code, feedback to the business, the
 * ranks as the consumer stands with them, the business info, joining by an invite code and the
 * consumers who joined by the consumer's own code.
 */
package ua.com.wl.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Locale;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class ConsumerRoutes implements StubServer.Routes {
  static final String PROFILE = "/api/mobile/v2/consumer/profile/";
  static final String QR_CODE = "/api/mobile/v2/consumer/qr-code/";
  static final String FEEDBACK = "/api/mobile/v1/consumer/feedback/";
  static final String RANKS = "/api/mobile/v2/consumer/ranks/";
  /** One rank: this, the rank's id and "/". */
  static final String RANK = "/api/mobile/v1/consumer/ranks/";
  static final String BUSINESS_INFO = "/api/mobile/v2/consumer/business-info/";
  static final String INVITE = "/api/mobile/v2/consumer/invite/";
  static final String REFERRALS = "/api/mobile/v2/consumer/referrals/";
  private static final List<String> PATHS = List.of(QR_CODE, FEEDBACK, RANKS, BUSINESS_INFO, INVITE, REFERRALS);
  /**
   * The profile's text fields that a change may set, as the API names them. The phone is not one:
   * it is what the consumer signs in with, and a change leaves it as it is.
   */
  private static final String[] TEXT_FIELDS = {"first_name", "patronymic", "last_name", "email",
      "address", "birth_date", "comment", "language", "timezone", "notification_token"};

  private final State state;
  private final Ranks ranks;

  ConsumerRoutes(State state) {
    this.state = state;
    this.ranks = new Ranks(state);
  }

  @Override
  public Reply handle(Request request) {
    boolean profile = request.path.equals(PROFILE) && !request.method.equals("DELETE");
    boolean rank = request.path.matches(RANK + "\\d+/");
    if (!profile && !rank && !PATHS.contains(request.path)) return null;
    JsonObject consumer = state.consumerOf(request.token);
    if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
    if (request.is("GET", PROFILE)) return Reply.ok(profile(consumer, request));
    if (request.is("PATCH", PROFILE)) return change(consumer, request);
    if (request.is("GET", QR_CODE)) return Reply.ok(qrCode(consumer));
    if (request.is("POST", FEEDBACK)) return Reply.plain(state.addFeedback(feedback(consumer, request)));
    String language = request.query.getOrDefault("locale", "en");
    if (request.is("GET", RANKS)) return Pages.page(request, ranks.of(consumer, language), Reply::plain);
    if (rank && request.method.equals("GET")) return rank(consumer, language, request.path);
    if (request.is("GET", BUSINESS_INFO)) return Reply.ok(state.seed.getAsJsonObject("business"));
    if (request.is("POST", INVITE)) return invite(consumer, request);
    if (request.is("GET", REFERRALS)) return Pages.page(request, referrals(consumer), Reply::ok);
    return Reply.error(405, "METHOD_NOT_ALLOWED");
  }

  /**
   * Checks the fields that the request gives, sets them (a JSON null clears one), and answers the
   * changed profile.
   */
  private Reply change(JsonObject consumer, Request request) {
    JsonObject body = request.body;
    if (body.has("gender") && !body.get("gender").isJsonNull()
        && !body.get("gender").getAsString().matches("MALE|FEMALE")) {
      return Reply.error(400, "GENDER_INVALID");
    }
    if (body.has("city") && !body.get("city").isJsonNull() && city(body.get("city").getAsInt()) == null) {
      return Reply.error(400, "CITY_INVALID");
    }
    String email = request.string("email");
    if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      return Reply.error(400, "EMAIL_INVALID");
    }
    for (String field : TEXT_FIELDS) {
      if (body.has(field)) consumer.add(field, body.get(field));
    }
    if (body.has("gender")) consumer.add("gender", body.get("gender"));
    if (body.has("is_married")) consumer.add("is_married", body.get("is_married"));
    if (body.has("city")) consumer.add("city_id", body.get("city"));
    return Reply.ok(profile(consumer, request));
  }

  /** The rank of the path (…/ranks/<id>/) as the consumer stands with it, without the envelope. */
  private Reply rank(JsonObject consumer, String language, String path) {
    int id = Integer.parseInt(path.substring(RANK.length(), path.length() - 1));
    for (JsonObject rank : ranks.of(consumer, language)) {
      if (rank.get("id").getAsInt() == id) return Reply.plain(rank);
    }
    return Reply.error(404, "RANK_NOT_FOUND");
  }

  /**
   * Joins by another consumer's referral code, once: the code becomes the consumer's invite code,
   * the consumer gets the business's follower reward and the inviter the leader reward, in bonuses.
   */
  private Reply invite(JsonObject consumer, Request request) {
    if (!text(consumer, "invite_code").isEmpty()) return Reply.error(400, "INVITE_CODE_ALREADY_ACTIVATED");
    String code = request.string("invite_code");
    JsonObject inviter = null;
    for (JsonObject other : state.consumers.values()) {
      if (other != consumer && referralCode(other).equals(code)) inviter = other;
    }
    if (inviter == null) return Reply.error(400, "INVITE_CODE_INVALID");
    JsonObject rewards = state.seed.getAsJsonObject("business").getAsJsonObject("referral_system_rewards");
    consumer.addProperty("invite_code", code);
    consumer.addProperty("balance", number(consumer, "balance") + number(rewards, "refsys_follower_reward"));
    inviter.addProperty("balance", number(inviter, "balance") + number(rewards, "refsys_leader_reward"));
    JsonObject invite = new JsonObject();
    invite.addProperty("invite_code", code);
    invite.addProperty("balance", number(consumer, "balance"));
    return Reply.ok(invite);
  }

  /** The consumers who joined by this consumer's referral code, by id, as the list gives them. */
  private List<JsonObject> referrals(JsonObject consumer) {
    String code = referralCode(consumer);
    List<JsonObject> referrals = new java.util.ArrayList<>();
    for (JsonObject other : state.consumers.values()) {
      if (!code.equals(text(other, "invite_code"))) continue;
      JsonObject referral = new JsonObject();
      referral.add("id", other.get("id"));
      for (String field : new String[] {"first_name", "last_name", "patronymic", "gender"}) {
        referral.add(field, other.get(field));
      }
      referral.addProperty("full_name", (text(other, "first_name") + " " + text(other, "last_name")).trim());
      referrals.add(referral);
    }
    referrals.sort(java.util.Comparator.comparingInt(r -> r.get("id").getAsInt()));
    return referrals;
  }

  /** The consumer's profile as the API gives it; what the consumer record lacks has its default. */
  private JsonObject profile(JsonObject consumer, Request request) {
    JsonObject profile = new JsonObject();
    profile.addProperty("first_name", text(consumer, "first_name"));
    profile.addProperty("patronymic", text(consumer, "patronymic"));
    profile.addProperty("last_name", text(consumer, "last_name"));
    profile.addProperty("email", text(consumer, "email"));
    profile.addProperty("mobile_phone", text(consumer, "mobile_phone"));
    JsonElement cityId = consumer.get("city_id");
    profile.add("city", cityId == null || cityId.isJsonNull() ? null : city(cityId.getAsInt()));
    profile.addProperty("address", text(consumer, "address"));
    profile.add("birth_date", consumer.get("birth_date"));
    profile.add("gender", consumer.get("gender"));
    profile.add("is_married", consumer.get("is_married"));
    profile.addProperty("comment", text(consumer, "comment"));
    profile.addProperty("language", consumer.has("language") ? text(consumer, "language") : "uk");
    profile.addProperty("timezone",
        consumer.has("timezone") ? text(consumer, "timezone") : "Europe/Kyiv");
    profile.addProperty("balance_money",
        consumer.has("balance_money") ? text(consumer, "balance_money") : "0.00");
    profile.addProperty("balance", number(consumer, "balance"));
    profile.addProperty("invite_code", text(consumer, "invite_code"));
    String referralCode = referralCode(consumer);
    profile.addProperty("referral_code", referralCode);
    profile.addProperty("referral_url", "http://" + request.host + "/referral/" + referralCode + "/");
    profile.addProperty("notification_token", text(consumer, "notification_token"));
    profile.addProperty("notification_unread", number(consumer, "notification_unread"));
    profile.add("balance_changes", new JsonArray());
    return profile;
  }

  /** The code on the consumer's card (by default one made from the consumer's id). */
  private static JsonObject qrCode(JsonObject consumer) {
    JsonObject qrCode = new JsonObject();
    qrCode.addProperty("qr_code", consumer.has("qr_code") ? text(consumer, "qr_code")
        : String.format(Locale.ROOT, "WL%010d", consumer.get("id").getAsInt()));
    qrCode.addProperty("user_blocked", consumer.has("is_blocked") && consumer.get("is_blocked").getAsBoolean());
    return qrCode;
  }

  /** The feedback as the server keeps it: the request's fields and the sender's id. */
  private static JsonObject feedback(JsonObject consumer, Request request) {
    JsonObject feedback = new JsonObject();
    feedback.addProperty("consumer_id", consumer.get("id").getAsInt());
    feedback.addProperty("email", request.string("email"));
    feedback.addProperty("mobile_phone", request.string("mobile_phone"));
    feedback.addProperty("message", request.string("message"));
    feedback.addProperty("app_version", request.string("mobile_app_version"));
    feedback.addProperty("mobile_phone_info", request.string("mobile_phone_info"));
    return feedback;
  }

  static String referralCode(JsonObject consumer) {
    return consumer.has("referral_code") ? text(consumer, "referral_code")
        : String.format(Locale.ROOT, "REF%05d", consumer.get("id").getAsInt());
  }

  /** The seeded city with this id as {"id","name"}, or null. */
  private JsonObject city(int id) {
    for (JsonElement city : State.array(state.seed, "cities")) {
      if (city.getAsJsonObject().get("id").getAsInt() == id) return city.getAsJsonObject();
    }
    return null;
  }

  static String text(JsonObject consumer, String key) {
    JsonElement value = consumer.get(key);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  static long number(JsonObject consumer, String key) {
    JsonElement value = consumer.get(key);
    return value == null || value.isJsonNull() ? 0 : value.getAsLong();
  }
}
