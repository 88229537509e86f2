/*
 * Part of the stand-in API server (not part of the app): the programme's seeded ranks as one
 * consumer stands with them. Each rank asks for values of some criteria; the consumer's own values
 * are computed from the state, and the consumer holds the last rank of the unbroken run of ranks
 * (from the first, in order) whose criteria they meet.
 */
package ua.com.wl.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Ranks {
  private final State state;

  Ranks(State state) {
    this.state = state;
  }

  /**
   * The ranks in order as the consumer stands with them: held (is_current), reached, worked toward
   * now (is_active: the first one not reached), and each rank's selection criteria with the
   * consumer's current values; name and about in the language, else in English.
   */
  List<JsonObject> of(JsonObject consumer, String language) {
    List<JsonObject> seeded = new ArrayList<>();
    for (JsonElement rank : State.array(state.seed, "ranks")) seeded.add(rank.getAsJsonObject());
    seeded.sort(Comparator.comparingInt(rank -> rank.get("order").getAsInt()));
    JsonObject values = values(consumer);
    int held = -1;
    while (held + 1 < seeded.size() && meets(values, seeded.get(held + 1))) held++;

    List<JsonObject> ranks = new ArrayList<>();
    for (int i = 0; i < seeded.size(); i++) {
      JsonObject seed = seeded.get(i);
      JsonObject rank = new JsonObject();
      rank.add("id", seed.get("id"));
      rank.addProperty("name", text(seed.getAsJsonObject("name"), language));
      rank.addProperty("about", text(seed.getAsJsonObject("about"), language));
      rank.add("thumb_icon", null);
      rank.add("color", seed.get("color"));
      rank.add("order", seed.get("order"));
      rank.addProperty("is_current", i == held);
      rank.addProperty("is_active", i == held + 1);
      rank.addProperty("is_reached", i <= held);
      rank.add("permissions", seed.get("permissions"));
      rank.add("selection_criteria", criteria(seed.getAsJsonObject("requirements"), values));
      ranks.add(rank);
    }
    return ranks;
  }

  /** The consumer's own value of each criterion that a rank may ask for. */
  private JsonObject values(JsonObject consumer) {
    JsonObject values = new JsonObject();
    JsonElement registered = consumer.get("registered_at");
    values.addProperty("days_registered", registered == null ? 0
        : ChronoUnit.DAYS.between(LocalDate.parse(registered.getAsString()), LocalDate.now()));
    boolean filled = consumer.has("city_id") && !consumer.get("city_id").isJsonNull();
    for (String field : new String[] {"first_name", "last_name", "email", "birth_date"}) {
      filled &= !ConsumerRoutes.text(consumer, field).isEmpty();
    }
    values.addProperty("profile_data_filled", filled);
    String referralCode = ConsumerRoutes.referralCode(consumer);
    int referrals = 0;
    for (JsonObject other : state.consumers.values()) {
      if (ConsumerRoutes.text(other, "invite_code").equals(referralCode)) referrals++;
    }
    values.addProperty("referral_count", referrals);
    values.addProperty("spent_money",
        consumer.has("spent_money") ? ConsumerRoutes.text(consumer, "spent_money") : "0.00");
    for (String count : new String[] {"sharing_count", "comments_count", "payments_count",
        "spent_bonuses", "collected_bonuses", "collected_cash_back"}) {
      values.addProperty(count, ConsumerRoutes.number(consumer, count));
    }
    return values;
  }

  /** Whether the values meet every criterion that the rank asks for. */
  private static boolean meets(JsonObject values, JsonObject rank) {
    for (Map.Entry<String, JsonElement> required : rank.getAsJsonObject("requirements").entrySet()) {
      JsonElement value = values.get(required.getKey());
      boolean met = switch (required.getKey()) {
        case "profile_data_filled" -> value.getAsBoolean() || !required.getValue().getAsBoolean();
        case "spent_money" -> value.getAsBigDecimal().compareTo(required.getValue().getAsBigDecimal()) >= 0;
        default -> value.getAsLong() >= required.getValue().getAsLong();
      };
      if (!met) return false;
    }
    return true;
  }

  /**
   * The rank's criteria as the API gives them, "<criterion>_current_value" and
   * "<criterion>_required_value" for each one that it asks for; null when it asks for none.
   */
  private static JsonObject criteria(JsonObject requirements, JsonObject values) {
    if (requirements.size() == 0) return null;
    JsonObject criteria = new JsonObject();
    for (Map.Entry<String, JsonElement> required : requirements.entrySet()) {
      criteria.add(required.getKey() + "_current_value", values.get(required.getKey()));
      criteria.add(required.getKey() + "_required_value", required.getValue());
    }
    return criteria;
  }

  /** The text in the language, else in English. */
  private static String text(JsonObject texts, String language) {
    JsonElement text = texts.has(language) ? texts.get(language) : texts.get("en");
    return text == null ? null : text.getAsString();
  }
}
