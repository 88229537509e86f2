/*
 * Part of the stand-in API server (not part of the app): the promotions of PromotionsApiV2 — pages
 * of the seeded promotions filtered by shop, offer, kind, overall kind and status (computed from
 * their days and today), in the order asked, and one promotion (not enveloped).
 */
package ua.com.wl.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class PromotionRoutes implements StubServer.Routes {
  static final String PROMOTIONS = "/api/mobile/v2/promotion/";
  private static final Pattern PROMOTION = Pattern.compile("/api/mobile/v2/promotion/(\\d+)/");
  private static final Set<String> ORDERS = Set.of("percent", "-percent", "end_date", "-end_date");
  /** The fields of a promotion as the API gives it (the rest say where and when it holds). */
  private static final List<String> FIELDS = List.of("id", "type", "name", "description", "image", "percent");

  private final State state;

  PromotionRoutes(State state) {
    this.state = state;
  }

  @Override
  public Reply handle(Request request) {
    boolean list = request.path.equals(PROMOTIONS);
    Matcher one = PROMOTION.matcher(request.path);
    if (!list && !one.matches()) return null;
    if (!request.method.equals("GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
    if (state.promotionsUnavailable()) return Reply.error(503, "SERVICE_UNAVAILABLE");
    if (!list) {
      JsonObject promotion = state.promotion(Integer.parseInt(one.group(1)));
      if (promotion == null) return Reply.error(404, "NOT_FOUND");
      return Reply.plain(answer(promotion));
    }
    return list(request);
  }

  /**
   * The promotions of shop (held in it), of offer, of the kind type (or one of type__in: what it
   * applies to and discount or cash back, as OFFER_DISCOUNT), of the
   * overall kind overall_type (DISCOUNT or CASH_BACK), of status (ACTIVE: running today, FINISHED:
   * over), ordered by order_by (percent or end_date, "-" descending; by id otherwise); paged.
   * A filter that isn't a number or an order not known gives INVALID_FILTER.
   */
  private Reply list(Request request) {
    Integer shop = OffersRoutes.filter(request, "shop");
    Integer offer = OffersRoutes.filter(request, "offer");
    String type = request.query.get("type");
    String typeIn = request.query.get("type__in");
    String overall = request.query.get("overall_type");
    String status = request.query.get("status");
    String order = request.query.get("order_by");
    if (shop != null && shop < 0 || offer != null && offer < 0 || order != null && !ORDERS.contains(order)) {
      return Reply.error(400, "INVALID_FILTER");
    }
    List<JsonObject> found = new ArrayList<>();
    synchronized (state) {
      for (JsonObject promotion : state.promotions()) {
        String kind = promotion.get("type").getAsString();
        if (shop != null && !contains(promotion, "shop_ids", shop)) continue;
        if (offer != null && !hasOffer(promotion, offer)) continue;
        if (type != null && !type.equals(filterType(promotion))) continue;
        if (typeIn != null && !List.of(typeIn.split(",")).contains(filterType(promotion))) continue;
        if (overall != null && !kind.contains(overall)) continue;
        if (status != null && !status.equals(status(promotion))) continue;
        found.add(promotion);
      }
    }
    if (order != null) {
      Comparator<JsonObject> by = order.endsWith("percent")
          ? Comparator.comparingDouble(p -> p.get("percent").getAsDouble())
          : Comparator.comparingInt(p -> p.get("days_to").getAsInt());
      found.sort(order.startsWith("-") ? by.reversed() : by);
    }
    List<JsonObject> answers = new ArrayList<>();
    for (JsonObject promotion : found) answers.add(answer(promotion));
    return Pages.page(request, answers, Reply::ok);
  }

  /**
   * The kind that the type filters take: what the promotion applies to (OFFER, RECEIPT or
   * CATEGORY, seeded as applies_to) and whether it is a discount or cash back.
   */
  static String filterType(JsonObject promotion) {
    String kind = promotion.get("type").getAsString();
    return promotion.get("applies_to").getAsString() + (kind.contains("DISCOUNT") ? "_DISCOUNT" : "_CASH_BACK");
  }

  /** Whether [promotion] (null: none) holds for the offer [offerId]. */
  static boolean hasOffer(JsonObject promotion, int offerId) {
    return promotion != null && contains(promotion, "offer_ids", offerId);
  }

  private static boolean contains(JsonObject promotion, String field, int id) {
    for (JsonElement element : State.array(promotion, field)) {
      if (element.getAsInt() == id) return true;
    }
    return false;
  }

  /** ACTIVE while today is within its days, FINISHED after them, PLANNED before. */
  private static String status(JsonObject promotion) {
    if (promotion.get("days_to").getAsInt() < 0) return "FINISHED";
    return promotion.get("days_from").getAsInt() > 0 ? "PLANNED" : "ACTIVE";
  }

  /** The promotion as the API gives it: its dates counted from today. */
  static JsonObject answer(JsonObject promotion) {
    JsonObject answer = new JsonObject();
    for (String field : FIELDS) answer.add(field, promotion.get(field));
    LocalDate today = LocalDate.now();
    JsonObject dates = new JsonObject();
    dates.addProperty("lower", today.plusDays(promotion.get("days_from").getAsInt()).toString());
    dates.addProperty("upper", today.plusDays(promotion.get("days_to").getAsInt()).toString());
    JsonObject criteria = new JsonObject();
    criteria.add("dates_range", dates);
    answer.add("criteria", criteria);
    answer.addProperty("status", status(promotion));
    return answer;
  }
}
