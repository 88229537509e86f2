/*
 * Part of the stand-in API server (not part of the app): the orders of OrdersApiV2 — the signed-in
 * consumer's orders a page at a time (the latest closed first), one order, and the consumer's rate
 * of an order. Shop, receipt, totals and promotions are computed from the seeded order, shops and
 * promotions each time an order is answered.
 */
package ua.com.wl.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class OrderRoutes implements StubServer.Routes {
  static final String ORDERS = "/api/mobile/v2/order/";
  private static final Pattern ORDER = Pattern.compile("/api/mobile/v2/order/(\\d+)/");
  private static final Pattern RATE = Pattern.compile("/api/mobile/v2/order/(\\d+)/rate/");

  private final State state;

  OrderRoutes(State state) {
    this.state = state;
  }

  @Override
  public Reply handle(Request request) {
    boolean list = request.path.equals(ORDERS);
    Matcher one = ORDER.matcher(request.path);
    Matcher rate = RATE.matcher(request.path);
    if (!list && !one.matches() && !rate.matches()) return null;
    JsonObject consumer = state.consumerOf(request.token);
    if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
    if (state.ordersUnavailable()) return Reply.error(503, "SERVICE_UNAVAILABLE");
    int consumerId = consumer.get("id").getAsInt();
    if (list) {
      if (!request.method.equals("GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
      return list(request, consumerId);
    }
    if (rate.matches()) {
      if (!request.method.equals("POST")) return Reply.error(405, "METHOD_NOT_ALLOWED");
      return rate(request, consumerId, Integer.parseInt(rate.group(1)));
    }
    if (!request.method.equals("GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
    synchronized (state) {
      JsonObject order = state.order(Integer.parseInt(one.group(1)));
      if (order == null || order.get("consumer_id").getAsInt() != consumerId) {
        return Reply.error(404, "NOT_FOUND");
      }
      return Reply.ok(answer(order));
    }
  }

  /** The consumer's orders, the latest closed first. */
  private Reply list(Request request, int consumerId) {
    synchronized (state) {
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject order : state.orders()) {
        if (order.get("consumer_id").getAsInt() == consumerId) found.add(order);
      }
      found.sort(Comparator.comparing((JsonObject order) -> order.get("closed_at").getAsString()).reversed());
      List<JsonObject> answers = new ArrayList<>();
      for (JsonObject order : found) answers.add(answer(order));
      return Pages.page(request, answers, Reply::ok);
    }
  }

  /**
   * The consumer's rate of their order: 404 for an order that is none of theirs, 400
   * ORDER_ALREADY_RATED once it has a rate. The rate is kept, so the order then shows it and is no
   * longer to be rated.
   */
  private Reply rate(Request request, int consumerId, int orderId) {
    JsonObject body = request.body;
    synchronized (state) {
      JsonObject order = state.order(orderId);
      if (order == null || order.get("consumer_id").getAsInt() != consumerId) {
        return Reply.error(404, "NOT_FOUND");
      }
      if (State.has(order, "rate")) return Reply.error(400, "ORDER_ALREADY_RATED");
      int value = body.get("value").getAsInt();
      JsonElement sent = body.get("comment");
      String comment = sent != null && sent.isJsonPrimitive() ? sent.getAsString() : null;
      state.rateOrder(orderId, value, comment);
      JsonObject answer = new JsonObject();
      answer.addProperty("id", orderId);
      answer.add("rate", order.get("rate").deepCopy());
      return Reply.ok(answer);
    }
  }

  /** The order as the API gives it: its shop, totals, rate, receipt and promotions. */
  private JsonObject answer(JsonObject order) {
    JsonObject answer = new JsonObject();
    answer.addProperty("id", order.get("id").getAsInt());
    answer.add("opened_at", order.get("opened_at"));
    answer.add("closed_at", order.get("closed_at"));

    BigDecimal totalSum = BigDecimal.ZERO;
    BigDecimal discount = BigDecimal.ZERO;
    int count = 0;
    JsonArray productItems = new JsonArray();
    for (JsonElement element : State.array(order, "lines")) {
      JsonObject line = element.getAsJsonObject();
      int quantity = line.get("quantity").getAsInt();
      BigDecimal price = new BigDecimal(line.get("price").getAsString());
      BigDecimal lineTotal = price.multiply(BigDecimal.valueOf(quantity));
      count += quantity;
      totalSum = totalSum.add(lineTotal);

      JsonObject item = new JsonObject();
      item.addProperty("price", money(price));
      item.addProperty("quantity", String.valueOf(quantity));
      item.addProperty("total_price", money(lineTotal));
      if (State.has(line, "discount_price")) {
        BigDecimal discountPrice = new BigDecimal(line.get("discount_price").getAsString());
        discount = discount.add(price.subtract(discountPrice).multiply(BigDecimal.valueOf(quantity)));
        item.addProperty("discount_price", money(discountPrice));
        item.addProperty("discount_total_price", money(discountPrice.multiply(BigDecimal.valueOf(quantity))));
      } else {
        item.add("discount_price", null);
        item.add("discount_total_price", null);
      }
      JsonObject category = new JsonObject();
      category.addProperty("id", line.get("category_id").getAsInt());
      category.add("name", line.get("category"));
      JsonObject product = new JsonObject();
      product.addProperty("id", line.get("product_id").getAsInt());
      product.add("name", line.get("name"));
      product.addProperty("price", money(price));
      product.add("category", category);
      item.add("product", product);
      productItems.add(item);
    }
    int spentBonuses = order.get("spent_bonuses").getAsInt();
    BigDecimal discountTotal = totalSum.subtract(discount);

    answer.addProperty("bonuses_cash_back", order.get("bonuses_cash_back").getAsInt());
    answer.add("comment", order.get("comment"));

    JsonObject shop = state.shop(order.get("shop_id").getAsInt());
    JsonObject simpleShop = new JsonObject();
    simpleShop.addProperty("id", shop.get("id").getAsInt());
    simpleShop.add("name", shop.get("name"));
    simpleShop.add("address", shop.get("address"));
    simpleShop.add("thumb_image", shop.get("thumb_image"));
    answer.add("shop", simpleShop);

    JsonObject staff = order.getAsJsonObject("staff");
    JsonObject simpleStaff = new JsonObject();
    simpleStaff.addProperty("id", staff.get("id").getAsInt());
    simpleStaff.add("full_name", staff.get("full_name"));
    answer.add("staff", simpleStaff);

    JsonObject rsOrder = new JsonObject();
    rsOrder.addProperty("id", order.get("id").getAsInt());
    rsOrder.addProperty("number", order.get("number").getAsInt());
    rsOrder.addProperty("count", count);
    rsOrder.addProperty("total_sum", money(totalSum));
    rsOrder.addProperty("discount", money(discount));
    rsOrder.addProperty("spent_bonuses", spentBonuses);
    answer.add("rs_order", rsOrder);

    JsonObject rate = new JsonObject();
    if (State.has(order, "rate")) {
      JsonObject given = order.getAsJsonObject("rate");
      rate.add("value", given.get("value"));
      rate.add("comment", given.get("comment"));
      rate.addProperty("allowed_to_rate", false);
    } else {
      rate.add("value", null);
      rate.add("comment", null);
      rate.addProperty("allowed_to_rate", true);
    }
    answer.add("rate", rate);

    JsonObject receipt = new JsonObject();
    receipt.addProperty("total_price", money(totalSum));
    receipt.addProperty("discount_total_price", money(discountTotal));
    receipt.addProperty("total_price_in_bonuses", spentBonuses);
    receipt.add("product_items", productItems);
    answer.add("receipt", receipt);

    JsonArray promotions = new JsonArray();
    for (JsonElement id : State.array(order, "promotion_ids")) {
      JsonObject promotion = state.promotion(id.getAsInt());
      if (promotion == null) continue; // ended since (State.removePromotion)
      JsonObject applied = new JsonObject();
      applied.addProperty("id", promotion.get("id").getAsInt());
      applied.addProperty("type", PromotionRoutes.filterType(promotion));
      applied.add("title", promotion.get("name"));
      applied.add("amount", promotion.get("percent"));
      applied.add("criteria", PromotionRoutes.answer(promotion).get("criteria"));
      promotions.add(applied);
    }
    answer.add("promotions", promotions);
    return answer;
  }

  private static String money(BigDecimal amount) {
    return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
  }
}
