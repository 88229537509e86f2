/*
 * Part of the stand-in API server (not part of the app): the table bookings of BookingApiV2 — the
 * signed-in consumer's bookings a page at a time (the latest first), one booking, booking a table
 * at a shop within its reservation hours and guest range, and calling a booking off.
 */
package ua.com.wl.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class BookingRoutes implements StubServer.Routes {
  static final String BOOKINGS = "/api/mobile/v2/table-reservation/";
  /** One booking: /table-reservation/{id}/; calling it off: /table-reservation/{id}/reject/. */
  private static final Pattern BOOKING = Pattern.compile("/api/mobile/v2/table-reservation/(\\d+)/(reject/)?");
  private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

  private final State state;

  BookingRoutes(State state) {
    this.state = state;
  }

  @Override
  public Reply handle(Request request) {
    boolean list = request.path.equals(BOOKINGS);
    Matcher matcher = BOOKING.matcher(request.path);
    if (!list && !matcher.matches()) return null;
    JsonObject consumer = state.consumerOf(request.token);
    if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
    int consumerId = consumer.get("id").getAsInt();
    if (list) {
      if (request.method.equals("GET")) return list(request, consumerId);
      if (request.method.equals("POST")) return book(request, consumerId);
      return Reply.error(405, "METHOD_NOT_ALLOWED");
    }
    boolean reject = matcher.group(2) != null;
    if (!request.method.equals(reject ? "POST" : "GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
    synchronized (state) {
      JsonObject booking = state.booking(Integer.parseInt(matcher.group(1)));
      if (booking == null || booking.get("consumer_id").getAsInt() != consumerId) {
        return Reply.error(404, "NOT_FOUND");
      }
      if (reject) {
        String status = booking.get("status").getAsString();
        if (!status.equals("OPENED") && !status.equals("CONFIRMED")) return Reply.error(400, "STATUS_INVALID");
        booking.addProperty("status", "REJECTED_BY_CONSUMER");
      }
      return Reply.ok(answer(booking));
    }
  }

  /** The consumer's bookings, the latest first. */
  private Reply list(Request request, int consumerId) {
    List<JsonObject> found = new ArrayList<>();
    synchronized (state) {
      for (JsonObject booking : state.bookings()) {
        if (booking.get("consumer_id").getAsInt() == consumerId) found.add(booking);
      }
      found.sort(Comparator.comparing((JsonObject booking) -> booking.get("datetime_from").getAsString()).reversed());
      List<JsonObject> answers = new ArrayList<>();
      for (JsonObject booking : found) answers.add(answer(booking));
      return Pages.page(request, answers, Reply::ok);
    }
  }

  /**
   * Books a table: the shop must take reservations (403 TABLE_RESERVATION_NOT_ALLOWED, 404 for an
   * unknown shop); the time must lie ahead, within the shop's reservation hours of that week day,
   * leaving its shortest stay before closing, and the guests within its range (400
   * RESERVATION_TIME_INVALID, GUESTS_COUNT_INVALID).
   */
  private Reply book(Request request, int consumerId) {
    JsonObject shop = request.body.has("shop") ? state.shop(request.body.get("shop").getAsInt()) : null;
    if (shop == null) return Reply.error(404, "NOT_FOUND");
    JsonObject permissions = shop.getAsJsonObject("permissions");
    JsonObject configuration = permissions.has("reservation_configuration")
        ? permissions.getAsJsonObject("reservation_configuration") : null;
    if (!permissions.has("allow_table_reservation") || !permissions.get("allow_table_reservation").getAsBoolean()
        || configuration == null
        || configuration.get("fully_reserved").getAsBoolean()) {
      return Reply.error(403, "TABLE_RESERVATION_NOT_ALLOWED");
    }
    LocalDateTime from;
    try {
      from = LocalDateTime.parse(request.body.get("datetime_from").getAsString(), FORMAT);
    } catch (RuntimeException e) {
      return Reply.error(400, "RESERVATION_TIME_INVALID");
    }
    int stay = configuration.get("min_reservation_time").getAsInt();
    LocalDateTime to = from.plusMinutes(stay);
    if (!from.isAfter(LocalDateTime.now()) || !withinHours(permissions, from, to)) {
      return Reply.error(400, "RESERVATION_TIME_INVALID");
    }
    int guests = request.body.has("guests_count") ? request.body.get("guests_count").getAsInt() : 0;
    if (guests < configuration.get("min_guests_count").getAsInt()
        || guests > configuration.get("max_guests_count").getAsInt()) {
      return Reply.error(400, "GUESTS_COUNT_INVALID");
    }
    JsonObject booking = new JsonObject();
    booking.addProperty("consumer_id", consumerId);
    booking.add("shop_id", shop.get("id"));
    booking.addProperty("status", "OPENED");
    booking.addProperty("datetime_from", from.format(FORMAT));
    booking.addProperty("datetime_to", to.format(FORMAT));
    booking.addProperty("reserve_one_table", true);
    booking.addProperty("count_of_tables", 1);
    booking.addProperty("guests_count", guests);
    booking.addProperty("child_guests_count", 0);
    booking.addProperty("pre_order_flag", false);
    booking.addProperty("smoking_place_flag", false);
    JsonElement comment = request.body.get("comment");
    booking.add("comment", comment);
    return Reply.ok(answer(state.addBooking(booking)));
  }

  /**
   * Whether [from]..[to] lies within the shop's reservation hours of that week day (Monday 0 to
   * Sunday 6, 7 for Monday to Friday, 8 for the weekend; times "HH:mm:ss").
   */
  private static boolean withinHours(JsonObject permissions, LocalDateTime from, LocalDateTime to) {
    if (!to.toLocalDate().equals(from.toLocalDate())) return false;
    int day = from.getDayOfWeek().getValue() - 1;
    for (JsonElement element : State.array(permissions, "reservation_work_schedule")) {
      JsonObject hours = element.getAsJsonObject();
      int weekDay = hours.get("week_day").getAsInt();
      if (weekDay != day && !(weekDay == 7 && day <= 4) && !(weekDay == 8 && day >= 5)) continue;
      LocalTime start = LocalTime.parse(hours.get("time_from").getAsString());
      LocalTime end = LocalTime.parse(hours.get("time_until").getAsString());
      if (!from.toLocalTime().isBefore(start) && !to.toLocalTime().isAfter(end)) return true;
    }
    return false;
  }

  /** The booking as the API gives it, with its shop (and the shop's chain). */
  private JsonObject answer(JsonObject booking) {
    JsonObject answer = booking.deepCopy();
    answer.remove("consumer_id");
    answer.remove("shop_id");
    JsonObject shop = state.shop(booking.get("shop_id").getAsInt());
    JsonObject related = new JsonObject();
    related.add("id", shop.get("id"));
    related.add("name", shop.get("name"));
    related.add("address", shop.get("address"));
    related.add("logo", null);
    JsonObject chain = state.chain(shop.get("store_chain_id").getAsInt());
    if (chain != null) {
      JsonObject brief = new JsonObject();
      brief.add("id", chain.get("id"));
      brief.add("name", chain.get("name"));
      related.add("store_chain", brief);
    }
    answer.add("shop", related);
    return answer;
  }
}
