package ua.com.wl.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * What the stand-in checks on a new pre-order against its shop, and the online payment it gives
 * one paid online (the payment provider is outside: its address is a page of this server).
 */
final class PreOrderChecks {

  private PreOrderChecks() {
  }

  /** The readiness time as the app sends it ("yyyy-MM-dd HH:mm"; the ISO form is taken too). */
  static LocalDateTime readiness(String text) {
    if (text == null) return null;
    try {
      return LocalDateTime.parse(text.trim().replace(' ', 'T'));
    } catch (DateTimeParseException e) {
      return null;
    }
  }

  /**
   * The error type for the pre-order [body] at [shop], or null when the shop takes it: the
   * delivery type must be one the shop offers (DELIVERY_TYPE_INVALID_CHOICE), paying with bonuses
   * needs the shop's allow_pay_with_bonuses (PAY_WITH_BONUSES_INVALID), and the readiness time must
   * not be past and lie within the shop's pre-order hours of that day (READINESS_TIME_INVALID).
   */
  static String refusal(JsonObject shop, JsonObject body, LocalDateTime now) {
    JsonObject permissions = shop.has("permissions") ? shop.getAsJsonObject("permissions") : new JsonObject();
    String type = string(body, "delivery_type");
    String permission = type == null ? null : switch (type) {
      case "IN_PLACE" -> "allow_pre_order_in_place";
      case "DELIVERY" -> "allow_pre_order_delivery";
      case "TAKEAWAY" -> "allow_pre_order_takeaway";
      default -> null;
    };
    if (permission == null || !flag(permissions, permission)) return "DELIVERY_TYPE_INVALID_CHOICE";
    if (flag(body, "pay_with_bonuses") && !flag(permissions, "allow_pay_with_bonuses")) {
      return "PAY_WITH_BONUSES_INVALID";
    }
    LocalDateTime readiness = readiness(string(body, "readiness_datetime"));
    if (readiness == null || readiness.isBefore(now.minusMinutes(1)) || !withinHours(permissions, readiness)) {
      return "READINESS_TIME_INVALID";
    }
    return null;
  }

  /**
   * Whether [time] lies within the shop's pre-order hours of its week day (Monday 0 to Sunday 6,
   * 7 for Monday to Friday, 8 for the weekend; a day's own row wins over its group; times
   * "HH:mm:ss"). A shop without pre-order hours takes pre-orders at any time.
   */
  static boolean withinHours(JsonObject permissions, LocalDateTime time) {
    if (State.array(permissions, "pre_order_work_schedule").isEmpty()) return true;
    int day = time.getDayOfWeek().getValue() - 1;
    int group = day <= 4 ? 7 : 8;
    JsonObject hours = null;
    for (JsonElement element : State.array(permissions, "pre_order_work_schedule")) {
      JsonObject row = element.getAsJsonObject();
      int weekDay = row.get("week_day").getAsInt();
      if (weekDay == day) hours = row;
      else if (weekDay == group && hours == null) hours = row;
    }
    if (hours == null) return false;
    LocalTime start = LocalTime.parse(hours.get("time_from").getAsString());
    LocalTime end = LocalTime.parse(hours.get("time_to").getAsString());
    LocalTime at = time.toLocalTime();
    return !at.isBefore(start) && !at.isAfter(end);
  }

  /** The online payment of pre-order [id]: its payment page on this server ([host]) and whether it was paid. */
  static JsonObject onlinePayment(String host, int id, boolean paid) {
    JsonObject payment = new JsonObject();
    payment.addProperty("payment_url", "http://" + host + "/payment/pre-order/" + id + "/");
    payment.addProperty("is_paid", paid);
    return payment;
  }

  private static String string(JsonObject object, String key) {
    JsonElement value = object.get(key);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  private static boolean flag(JsonObject object, String key) {
    JsonElement value = object.get(key);
    return value != null && !value.isJsonNull() && value.getAsBoolean();
  }
}
