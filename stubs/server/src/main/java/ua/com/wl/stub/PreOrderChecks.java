package ua.com.wl.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.LocalTime;

/** What the stand-in checks on a new pre-order's time against its shop's pre-order hours. */
final class PreOrderChecks {

  private PreOrderChecks() {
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
}
