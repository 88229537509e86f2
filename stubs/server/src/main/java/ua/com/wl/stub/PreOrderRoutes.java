/*
 * Part of the stand-in API server (not part of the app): the pre-orders of OrdersApiV2 — the
 * signed-in consumer's pre-orders a page at a time (the latest first), one pre-order, and a new
 * pre-order made from the request (shop, way of receiving, time, offers, bonuses). Shop, receipt
 * lines and total are computed from the seeded shops and offers each time a pre-order is answered.
 */
package ua.com.wl.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class PreOrderRoutes implements StubServer.Routes {
  static final String PRE_ORDERS = "/api/mobile/v2/pre-order/";
  private static final Pattern PRE_ORDER = Pattern.compile("/api/mobile/v2/pre-order/(\\d+)/");
  private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
  /** The shop's permission for each way of receiving a pre-order. */
  private static final Map<String, String> DELIVERY_PERMISSIONS = Map.of(
      "IN_PLACE", "allow_pre_order_in_place",
      "TAKEAWAY", "allow_pre_order_takeaway",
      "DELIVERY", "allow_pre_order_delivery");

  private final State state;

  PreOrderRoutes(State state) {
    this.state = state;
  }

  @Override
  public Reply handle(Request request) {
    boolean list = request.path.equals(PRE_ORDERS);
    Matcher matcher = PRE_ORDER.matcher(request.path);
    if (!list && !matcher.matches()) return null;
    JsonObject consumer = state.consumerOf(request.token);
    if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
    int consumerId = consumer.get("id").getAsInt();
    if (list) {
      if (request.method.equals("GET")) return list(request, consumerId);
      if (request.method.equals("POST")) return create(request, consumer);
      return Reply.error(405, "METHOD_NOT_ALLOWED");
    }
    if (!request.method.equals("GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
    synchronized (state) {
      JsonObject preOrder = state.preOrder(Integer.parseInt(matcher.group(1)));
      if (preOrder == null || preOrder.get("consumer_id").getAsInt() != consumerId) {
        return Reply.error(404, "NOT_FOUND");
      }
      return Reply.ok(answer(preOrder, request));
    }
  }

  /** The consumer's pre-orders, the latest first. */
  private Reply list(Request request, int consumerId) {
    synchronized (state) {
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject preOrder : state.preOrders()) {
        if (preOrder.get("consumer_id").getAsInt() == consumerId) found.add(preOrder);
      }
      found.sort(Comparator.comparing((JsonObject preOrder) -> preOrder.get("created_at").getAsString()).reversed());
      List<JsonObject> answers = new ArrayList<>();
      for (JsonObject preOrder : found) answers.add(answer(preOrder, request));
      return Pages.page(request, answers, Reply::ok);
    }
  }

  /**
   * A new pre-order: the shop (400 SHOP_REQUIRED, 404 for an unknown one) must take pre-orders and
   * this way of receiving (400 DELIVERY_TYPE_INVALID_CHOICE); the time must lie ahead (400
   * READINESS_TIME_INVALID); every offer must be sold in the shop for pre-order, in a positive
   * quantity (400 PRE_ORDER_TRADE_ITEMS_INVALID); paying with bonuses needs a balance that covers
   * the total (400 PAY_WITH_BONUSES_INVALID). The time must also lie within the shop's pre-order
   * hours (PreOrderChecks); the persons, address and call back are kept as sent.
   */
  private Reply create(Request request, JsonObject consumer) {
    JsonObject body = request.body == null ? new JsonObject() : request.body;
    if (!State.has(body, "shop")) return Reply.error(400, "SHOP_REQUIRED");
    synchronized (state) {
      JsonObject shop = state.shop(body.get("shop").getAsInt());
      if (shop == null) return Reply.error(404, "NOT_FOUND");
      JsonObject permissions = shop.getAsJsonObject("permissions");
      String deliveryType = State.has(body, "delivery_type") ? body.get("delivery_type").getAsString() : "";
      String permission = DELIVERY_PERMISSIONS.get(deliveryType);
      if (!flag(permissions, "allow_pre_orders") || permission == null || !flag(permissions, permission)) {
        return Reply.error(400, "DELIVERY_TYPE_INVALID_CHOICE");
      }
      LocalDateTime readiness;
      try {
        readiness = LocalDateTime.parse(body.get("readiness_datetime").getAsString(), FORMAT);
      } catch (RuntimeException e) {
        return Reply.error(400, "READINESS_TIME_INVALID");
      }
      if (!readiness.isAfter(LocalDateTime.now())) return Reply.error(400, "READINESS_TIME_INVALID");
      // and within the shop's pre-order hours of that day
      if (!PreOrderChecks.withinHours(permissions, readiness)) return Reply.error(400, "READINESS_TIME_INVALID");
      JsonArray items = State.has(body, "trade_items") ? body.getAsJsonArray("trade_items") : new JsonArray();
      if (items.isEmpty()) return Reply.error(400, "PRE_ORDER_TRADE_ITEMS_INVALID");
      JsonArray tradeItems = new JsonArray();
      for (JsonElement element : items) {
        JsonObject item = element.getAsJsonObject();
        JsonObject offer = State.has(item, "offer") ? state.offer(item.get("offer").getAsInt()) : null;
        int quantity = State.has(item, "quantity") ? item.get("quantity").getAsInt() : 0;
        if (offer == null || quantity < 1 || !offer.get("is_pre_order_allowed").getAsBoolean()
            || !soldIn(offer, shop.get("id").getAsInt())) {
          return Reply.error(400, "PRE_ORDER_TRADE_ITEMS_INVALID");
        }
        JsonObject tradeItem = new JsonObject();
        tradeItem.addProperty("offer", offer.get("id").getAsInt());
        tradeItem.addProperty("quantity", quantity);
        tradeItem.add("weight", item.get("weight"));
        tradeItems.add(tradeItem);
      }
      boolean withBonuses = State.has(body, "pay_with_bonuses") && body.get("pay_with_bonuses").getAsBoolean();
      if (withBonuses && BigDecimal.valueOf(consumer.get("balance").getAsLong()).compareTo(total(tradeItems)) < 0) {
        return Reply.error(400, "PAY_WITH_BONUSES_INVALID");
      }
      JsonObject preOrder = new JsonObject();
      preOrder.addProperty("consumer_id", consumer.get("id").getAsInt());
      preOrder.addProperty("shop_id", shop.get("id").getAsInt());
      preOrder.addProperty("status", "OPENED");
      preOrder.addProperty("created_at", LocalDateTime.now().withNano(0).format(FORMAT));
      preOrder.addProperty("readiness_datetime", readiness.format(FORMAT));
      preOrder.addProperty("delivery_type", deliveryType);
      preOrder.add("payment_method", body.get("payment_method"));
      preOrder.addProperty("pay_with_bonuses", withBonuses);
      preOrder.add("comment", body.get("comment"));
      preOrder.add("persons_count", body.get("persons_count"));
      preOrder.add("address", body.get("address"));
      preOrder.add("operator_callback", body.get("operator_callback"));
      preOrder.add("trade_items", tradeItems);
      state.addPreOrder(preOrder);
      return Reply.ok(answer(preOrder, request));
    }
  }

  /** The pre-order as the API gives it: its shop, receipt lines and total from the seeded offers. */
  private JsonObject answer(JsonObject preOrder, Request request) {
    JsonObject answer = preOrder.deepCopy();
    answer.remove("consumer_id");
    answer.remove("shop_id");
    answer.remove("trade_items");
    JsonObject shop = state.shop(preOrder.get("shop_id").getAsInt());
    JsonObject simpleShop = new JsonObject();
    simpleShop.addProperty("id", shop.get("id").getAsInt());
    simpleShop.add("name", shop.get("name"));
    simpleShop.add("address", shop.get("address"));
    simpleShop.add("thumb_image", null);
    answer.add("shop", simpleShop);
    JsonArray receipt = new JsonArray();
    for (JsonElement element : preOrder.getAsJsonArray("trade_items")) {
      JsonObject item = element.getAsJsonObject();
      JsonObject offer = state.offer(item.get("offer").getAsInt());
      JsonObject receiptOffer = new JsonObject();
      receiptOffer.addProperty("id", offer.get("id").getAsInt());
      receiptOffer.add("name", offer.get("name"));
      receiptOffer.add("price", offer.get("price_in_money"));
      JsonObject line = new JsonObject();
      line.add("offer", receiptOffer);
      line.add("price", offer.get("discount_price"));
      line.addProperty("quantity", item.get("quantity").getAsInt());
      line.add("weight", item.get("weight"));
      receipt.add(line);
    }
    answer.add("receipt", receipt);
    answer.addProperty("total_price", total(preOrder.getAsJsonArray("trade_items")).toPlainString());
    boolean online = State.has(preOrder, "payment_method") && preOrder.get("payment_method").getAsString().equals("ONLINE");
    if (online) {
      JsonObject payment = new JsonObject();
      payment.addProperty("payment_url", "http://" + request.host + "/payments/pre-order/" + preOrder.get("id").getAsInt() + "/");
      // the provider is outside: the pre-order stays unpaid until a test's own call marks it paid
      payment.addProperty("is_paid", flag(preOrder, "is_paid"));
      answer.add("online_payment", payment);
    } else {
      answer.add("online_payment", null);
    }
    return answer;
  }

  /** The sum of the lines: each offer's price to pay (its discount price where it has one) by quantity. */
  private BigDecimal total(JsonArray tradeItems) {
    BigDecimal total = BigDecimal.ZERO;
    for (JsonElement element : tradeItems) {
      JsonObject item = element.getAsJsonObject();
      JsonObject offer = state.offer(item.get("offer").getAsInt());
      String price = State.has(offer, "discount_price") ? offer.get("discount_price").getAsString()
          : offer.get("price_in_money").getAsString();
      total = total.add(new BigDecimal(price).multiply(BigDecimal.valueOf(item.get("quantity").getAsInt())));
    }
    return total.setScale(2, RoundingMode.HALF_UP);
  }

  private static boolean soldIn(JsonObject offer, int shopId) {
    for (JsonElement id : offer.getAsJsonArray("shop_ids")) {
      if (id.getAsInt() == shopId) return true;
    }
    return false;
  }

  private static boolean flag(JsonObject object, String key) {
    return State.has(object, key) && object.get(key).getAsBoolean();
  }
}
