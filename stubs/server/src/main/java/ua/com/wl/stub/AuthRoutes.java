/*
 * Part of the stand-in API server (not part of the app): the auth calls of AuthApiV2 — look a phone
 * up (sending it a code), send the code again, sign in, sign up (with a loyalty card or without),
 * the status of loyalty cards, refresh and verify tokens, sign out; the device info that a
 * signed-in app reports, and the mailing user that its push token is sent with.
 */
package ua.com.wl.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class AuthRoutes implements StubServer.Routes {
  static final String PREFIX = "/api/mobile/v2/auth/";
  /** The mailing users: one per consumer, with the consumer's id. */
  static final String USERS = "/api/mobile/v2/expert-sender/users/";
  /** Length of the codes that the stand-in sends. */
  static final int DIGITS = 4;

  private final State state;

  AuthRoutes(State state) {
    this.state = state;
  }

  @Override
  public Reply handle(Request request) {
    if (request.is("POST", "/api/mobile/v2/consumer/device-info/")) {
      JsonObject consumer = state.consumerOf(request.token);
      if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
      consumer.addProperty("app_version", request.string("app_version"));
      return Reply.ok(true);
    }
    if (request.path.startsWith(USERS)) return mailingUser(request);
    if (request.is("DELETE", ConsumerRoutes.PROFILE)) return deleteProfile(request);
    if (!request.path.startsWith(PREFIX) || !request.method.equals("POST")) return null;
    String phone = request.string("mobile_phone");
    switch (request.path.substring(PREFIX.length())) {
      case "":
        return authenticate(phone);
      case "code/":
        return authenticate(phone);
      case "sign-in/":
        if (!state.consumers.containsKey(phone)) return Reply.error(400, "MOBILE_PHONE_NOT_REGISTERED");
        if (!state.useCode(phone, request.string("code"))) return Reply.error(400, "CODE_INVALID");
        return Reply.ok(state.issueTokens(phone));
      case "sign-up/": {
        if (state.consumers.containsKey(phone)) return Reply.error(400, "MOBILE_PHONE_REGISTERED");
        // a card to sign up with must be free: a taken or unknown one is refused before the code
        String card = request.string("card_number");
        String cardStatus = card == null ? "FREE" : state.cardStatus(card);
        if (cardStatus.equals("REGISTERED")) return Reply.error(400, "CARD_REGISTERED");
        if (cardStatus.equals("NOT_FOUND")) return Reply.error(400, "CARD_NOT_FOUND");
        if (!state.useCode(phone, request.string("code"))) return Reply.error(400, "CODE_INVALID");
        JsonObject consumer = state.addConsumer(phone);
        if (request.string("first_name") != null) {
          consumer.addProperty("first_name", request.string("first_name"));
        }
        if (request.body.has("city") && !request.body.get("city").isJsonNull()) {
          consumer.addProperty("city_id", request.body.get("city").getAsInt());
        }
        if (card != null) state.tieCard(card, phone);
        return Reply.ok(state.issueTokens(phone));
      }
      case "validation-code/":
        return validationCode(request);
      case "cards-status/":
        return cardsStatus(request);
      case "token/refresh/": {
        String owner = state.refreshTokens.remove(String.valueOf(request.string("token")));
        if (owner == null) return Reply.error(401, "TOKEN_INVALID");
        return Reply.ok(state.issueTokens(owner));
      }
      case "token/verify/":
        return Reply.ok(state.consumerOf(request.string("token")) != null);
      case "sign-out/": {
        JsonObject signedIn = state.consumerOf(request.token);
        if (signedIn == null) return Reply.error(401, "NOT_AUTHENTICATED");
        state.signOut(signedIn.get("mobile_phone").getAsString());
        return Reply.ok(true);
      }
      default:
        return null;
    }
  }

  /**
   * The first step: a known phone goes on to sign in, a valid new one to sign up; both get a code.
   */
  private Reply authenticate(String phone) {
    boolean registered = phone != null && state.consumers.containsKey(phone);
    if (!registered && !validPhone(phone)) return Reply.error(400, "MOBILE_PHONE_INVALID");
    state.sendCode(phone, DIGITS);
    JsonObject way = new JsonObject();
    way.addProperty("verification_type", "SMS");
    way.addProperty("digit_number", DIGITS);
    JsonObject results = new JsonObject();
    results.addProperty("is_registered", registered);
    results.addProperty("registration_way", state.registrationWay());
    results.add("identification_way", way);
    return Reply.ok(results);
  }

  /**
   * GET the users of an access token (a bare list: the consumer's id, or none for an unknown
   * token); PATCH a user's push token ("firebase_token"), only the signed-in consumer's own.
   */
  private Reply mailingUser(Request request) {
    if (request.is("GET", USERS)) {
      JsonObject consumer = state.consumerOf(request.query.get("access_token"));
      JsonArray users = new JsonArray();
      if (consumer != null) {
        JsonObject user = new JsonObject();
        user.add("id", consumer.get("id"));
        users.add(user);
      }
      return Reply.plain(users);
    }
    if (!request.method.equals("PATCH")) return null;
    JsonObject consumer = state.consumerOf(request.token);
    if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
    if (!request.path.equals(USERS + consumer.get("id").getAsString() + "/")) return Reply.error(404, "NOT_FOUND");
    consumer.addProperty("firebase_token", request.string("firebase_token"));
    return Reply.ok(true);
  }

  /** Sends the signed-in consumer a code that confirms a change (the profile's deletion). */
  private Reply validationCode(Request request) {
    JsonObject consumer = state.consumerOf(request.token);
    if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
    state.sendCode(consumer.get("mobile_phone").getAsString(), DIGITS);
    JsonObject way = new JsonObject();
    way.addProperty("verification_type", "SMS");
    way.addProperty("digit_number", DIGITS);
    JsonObject results = new JsonObject();
    results.add("identification_way", way);
    return Reply.ok(results);
  }

  /**
   * Deletes the signed-in consumer when the body (a JSON string) is the code that the validation
   * call sent them; their tokens end with them.
   */
  private Reply deleteProfile(Request request) {
    JsonObject consumer = state.consumerOf(request.token);
    if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
    String phone = consumer.get("mobile_phone").getAsString();
    JsonElement code = request.json;
    boolean given = code != null && code.isJsonPrimitive();
    if (!given || !state.useCode(phone, code.getAsString())) return Reply.error(400, "CODE_INVALID");
    state.deleteConsumer(phone);
    return Reply.ok(true);
  }

  /** The status of each card number asked about, in the order asked. */
  private Reply cardsStatus(Request request) {
    JsonArray statuses = new JsonArray();
    for (JsonElement number : State.array(request.body, "cards")) {
      JsonObject status = new JsonObject();
      status.addProperty("card_number", number.getAsString());
      status.addProperty("card_status", state.cardStatus(number.getAsString()));
      statuses.add(status);
    }
    JsonObject results = new JsonObject();
    results.add("cards", statuses);
    return Reply.ok(results);
  }

  /** A phone in international form: a plus and 10 to 15 digits. */
  static boolean validPhone(String phone) {
    return phone != null && phone.matches("\\+\\d{10,15}");
  }
}
