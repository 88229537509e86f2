/*
 * Part of the stand-in API server (not part of the app): the data that its answers are computed
 * from, seeded from seed.json and changed by the requests.
 */
package ua.com.wl.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class State {
  private final SecureRandom random = new SecureRandom();
  /** Consumers by phone: their profile as the API gives it. */
  final Map<String, JsonObject> consumers = new LinkedHashMap<>();
  /** The last code "sent" by SMS to each phone. */
  private final Map<String, String> codes = new HashMap<>();
  /** Phones by access token and by refresh token. */
  final Map<String, String> accessTokens = new HashMap<>();
  final Map<String, String> refreshTokens = new HashMap<>();
  /** Loyalty cards by number: {"card_number","status"} (FREE, REGISTERED) and, once tied, "mobile_phone". */
  final Map<String, JsonObject> cards = new LinkedHashMap<>();
  /** The seed file as read, for the areas that take their own part of it. */
  final JsonObject seed;
  private int nextConsumerId = 1;
  /** How new phones sign up, as the look-up tells the app: PHONE or LOYALTY_CARD. */
  private String registrationWay;

  private State(JsonObject seed) {
    this.seed = seed;
    for (JsonElement element : seed.getAsJsonArray("consumers")) {
      JsonObject consumer = element.getAsJsonObject();
      consumers.put(consumer.get("mobile_phone").getAsString(), consumer);
      nextConsumerId = Math.max(nextConsumerId, consumer.get("id").getAsInt() + 1);
    }
    for (JsonElement element : array(seed, "cards")) {
      JsonObject card = element.getAsJsonObject();
      cards.put(card.get("card_number").getAsString(), card);
    }
    registrationWay = seed.get("registration_way").getAsString();
  }

  static State seeded() {
    try (Reader reader = new InputStreamReader(
        State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
      return new State(JsonParser.parseReader(reader).getAsJsonObject());
    } catch (java.io.IOException e) {
      throw new IllegalStateException("seed.json unreadable", e);
    }
  }

  /** "Sends" a new code to the phone: keeps it and prints it where a run reads it. */
  synchronized String sendCode(String phone, int digits) {
    StringBuilder code = new StringBuilder();
    for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
    codes.put(phone, code.toString());
    System.out.println("Stand-in SMS to " + phone + ": " + code);
    return code.toString();
  }

  /** The last code sent to the phone, or null: how a run reads the SMS. */
  public synchronized String lastCode(String phone) {
    return codes.get(phone);
  }

  /** True once per sent code: a code that matches is used up. */
  synchronized boolean useCode(String phone, String code) {
    if (code == null || !code.equals(codes.get(phone))) return false;
    codes.remove(phone);
    return true;
  }

  /** The consumer with this phone as the API gives it, or null: what a run checks. */
  public synchronized JsonObject consumer(String phone) {
    return consumers.get(phone);
  }

  synchronized JsonObject addConsumer(String phone) {
    JsonObject consumer = new JsonObject();
    consumer.addProperty("id", nextConsumerId++);
    consumer.addProperty("mobile_phone", phone);
    consumer.addProperty("registered_at", LocalDate.now().toString());
    consumers.put(phone, consumer);
    return consumer;
  }

  public synchronized String registrationWay() {
    return registrationWay;
  }

  /** Sets how new phones sign up from now on: PHONE or LOYALTY_CARD. */
  public synchronized void setRegistrationWay(String way) {
    registrationWay = way;
  }

  /** Whether the server answers: while it doesn't, every request is dropped unanswered. */
  private boolean reachable = true;

  public synchronized boolean reachable() {
    return reachable;
  }

  /** Cuts the server off (requests get no answer: a network error for the app) or brings it back. */
  public synchronized void setReachable(boolean reachable) {
    this.reachable = reachable;
  }

  /** The card's status: FREE, REGISTERED, or NOT_FOUND for a number that is no card here. */
  synchronized String cardStatus(String number) {
    JsonObject card = number == null ? null : cards.get(number);
    return card == null ? "NOT_FOUND" : card.get("status").getAsString();
  }

  /** The card with this number, or null: its status and, once tied, its consumer's phone. */
  public synchronized JsonObject card(String number) {
    return cards.get(number);
  }

  /** Ties a free card to the consumer with this phone. */
  synchronized void tieCard(String number, String phone) {
    JsonObject card = cards.get(number);
    card.addProperty("status", "REGISTERED");
    card.addProperty("mobile_phone", phone);
    consumers.get(phone).addProperty("card_number", number);
  }

  /** New access and refresh tokens for the phone, as {"token","refresh_token"}. */
  synchronized JsonObject issueTokens(String phone) {
    String token = UUID.randomUUID().toString();
    String refresh = UUID.randomUUID().toString();
    accessTokens.put(token, phone);
    refreshTokens.put(refresh, phone);
    JsonObject tokens = new JsonObject();
    tokens.addProperty("token", token);
    tokens.addProperty("refresh_token", refresh);
    return tokens;
  }

  /** The consumer that the access token belongs to, or null. */
  synchronized JsonObject consumerOf(String token) {
    String phone = token == null ? null : accessTokens.get(token);
    return phone == null ? null : consumers.get(phone);
  }

  /** Ends every token of the phone. */
  synchronized void signOut(String phone) {
    accessTokens.values().removeIf(phone::equals);
    refreshTokens.values().removeIf(phone::equals);
  }

  /** Deletes the phone's consumer with their tokens; the phone may sign up again. */
  synchronized void deleteConsumer(String phone) {
    signOut(phone);
    consumers.remove(phone);
  }

  /** The feedback that consumers sent, oldest first: what a run checks. */
  private final List<JsonObject> feedback = new ArrayList<>();

  /** Keeps a consumer's feedback; gives it back. */
  synchronized JsonObject addFeedback(JsonObject message) {
    feedback.add(message);
    return message;
  }

  /** The feedback that consumers sent, oldest first. */
  public synchronized List<JsonObject> feedback() {
    return new ArrayList<>(feedback);
  }

  /** The programme's ranks as seeded; a change to them changes what the rank calls answer. */
  public synchronized JsonArray ranks() {
    return array(seed, "ranks");
  }

  /** Notifications and balance changes by consumer id, as the history lists give them. */
  private final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
  private final Map<Integer, List<JsonObject>> balanceChanges = new HashMap<>();
  private int nextBalanceChangeId = 1;
  /** While set, the history calls answer 503 SERVICE_UNAVAILABLE. */
  private boolean historyUnavailable;

  /** The consumer's notifications (seeded "notifications" with their "consumer_id"). */
  public synchronized List<JsonObject> notifications(int consumerId) {
    if (notifications.isEmpty()) {
      for (JsonObject notification : HistoryRoutes.objects(array(seed, "notifications"))) {
        notifications.computeIfAbsent(notification.get("consumer_id").getAsInt(), id -> new ArrayList<>())
            .add(notification);
      }
    }
    return notifications.computeIfAbsent(consumerId, id -> new ArrayList<>());
  }

  /** The changes of the consumer's balance (seeded "balance_changes" and those since). */
  public synchronized List<JsonObject> balanceChanges(int consumerId) {
    if (balanceChanges.isEmpty()) {
      for (JsonObject change : HistoryRoutes.objects(array(seed, "balance_changes"))) {
        balanceChanges.computeIfAbsent(change.get("consumer_id").getAsInt(), id -> new ArrayList<>()).add(change);
        nextBalanceChangeId = Math.max(nextBalanceChangeId, change.get("id").getAsInt() + 1);
      }
    }
    return balanceChanges.computeIfAbsent(consumerId, id -> new ArrayList<>());
  }

  /**
   * Keeps a change of the consumer's balance by [amount] bonuses (less than 0: spent) for the
   * operation, with the details that name what it was for (e.g. {"article":{"id","title"}}).
   */
  synchronized void addBalanceChange(JsonObject consumer, String operationType, long amount, JsonObject details) {
    List<JsonObject> changes = balanceChanges(consumer.get("id").getAsInt());
    JsonObject change = new JsonObject();
    change.addProperty("id", nextBalanceChangeId++);
    change.addProperty("consumer_id", consumer.get("id").getAsInt());
    change.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString());
    change.addProperty("accounting_type", amount < 0 ? "OUTCOME" : "INCOME");
    details.addProperty("operation_type", operationType);
    details.addProperty("amount", Math.abs(amount));
    change.add("transaction_details", details);
    changes.add(change);
  }

  public synchronized boolean historyUnavailable() {
    return historyUnavailable;
  }

  /** Makes the history calls fail with 503 SERVICE_UNAVAILABLE (true) or answer again (false). */
  public synchronized void setHistoryUnavailable(boolean unavailable) {
    historyUnavailable = unavailable;
  }

  /** The seeded social projects ("social_projects"); a donation changes what they collected. */
  private List<JsonObject> socialProjects;

  /** The social projects, in the seed's order. */
  public synchronized List<JsonObject> socialProjects() {
    if (socialProjects == null) socialProjects = HistoryRoutes.objects(array(seed, "social_projects"));
    return socialProjects;
  }

  /** The social project with [id], or null. */
  public synchronized JsonObject socialProject(int id) {
    for (JsonObject project : socialProjects()) {
      if (project.get("id").getAsInt() == id) return project;
    }
    return null;
  }

  /** The seeded table bookings ("bookings"), each with its "consumer_id" and "shop_id". */
  private List<JsonObject> bookings;

  /** The bookings, in the order they were made. */
  public synchronized List<JsonObject> bookings() {
    if (bookings == null) bookings = HistoryRoutes.objects(array(seed, "bookings"));
    return bookings;
  }

  /** The booking with [id], or null. */
  public synchronized JsonObject booking(int id) {
    for (JsonObject booking : bookings()) {
      if (booking.get("id").getAsInt() == id) return booking;
    }
    return null;
  }

  /** Keeps a new booking under the next id. */
  synchronized JsonObject addBooking(JsonObject booking) {
    int id = 1;
    for (JsonObject known : bookings()) id = Math.max(id, known.get("id").getAsInt() + 1);
    booking.addProperty("id", id);
    bookings().add(booking);
    return booking;
  }

  /** The seeded shop with [id], or null. */
  public synchronized JsonObject shop(int id) {
    for (JsonElement shop : array(seed, "shops")) {
      if (shop.getAsJsonObject().get("id").getAsInt() == id) return shop.getAsJsonObject();
    }
    return null;
  }

  /** The seeded store chain with [id], or null. */
  synchronized JsonObject chain(int id) {
    for (JsonElement chain : array(seed, "store_chains")) {
      if (chain.getAsJsonObject().get("id").getAsInt() == id) return chain.getAsJsonObject();
    }
    return null;
  }

  /** The business's info as the seed gives it ("business"). */
  public synchronized JsonObject business() {
    return seed.getAsJsonObject("business");
  }

  /** The seeded coupons ("coupons"), each with its "consumer_id". */
  private List<JsonObject> coupons;

  public synchronized List<JsonObject> coupons() {
    if (coupons == null) coupons = HistoryRoutes.objects(array(seed, "coupons"));
    return coupons;
  }

  /** The coupon with [id], or null. */
  public synchronized JsonObject coupon(int id) {
    for (JsonObject coupon : coupons()) {
      if (coupon.get("id").getAsInt() == id) return coupon;
    }
    return null;
  }

  /** The seeded offer with [id], or null. */
  public synchronized JsonObject offer(int id) {
    for (JsonElement offer : array(seed, "offers")) {
      if (offer.getAsJsonObject().get("id").getAsInt() == id) return offer.getAsJsonObject();
    }
    return null;
  }

  /** The seeded promotions ("promotions"), each with its shops, offers and days relative to today. */
  private List<JsonObject> promotions;
  private boolean promotionsUnavailable;

  public synchronized List<JsonObject> promotions() {
    if (promotions == null) promotions = HistoryRoutes.objects(array(seed, "promotions"));
    return promotions;
  }

  /** The promotion with [id], or null. */
  public synchronized JsonObject promotion(int id) {
    for (JsonObject promotion : promotions()) {
      if (promotion.get("id").getAsInt() == id) return promotion;
    }
    return null;
  }

  /** The pre-orders: the seeded ones ("pre_orders") and those made since, each with its "consumer_id". */
  private List<JsonObject> preOrders;

  public synchronized List<JsonObject> preOrders() {
    if (preOrders == null) preOrders = HistoryRoutes.objects(array(seed, "pre_orders"));
    return preOrders;
  }

  /** The pre-order with [id], or null. */
  public synchronized JsonObject preOrder(int id) {
    for (JsonObject preOrder : preOrders()) {
      if (preOrder.get("id").getAsInt() == id) return preOrder;
    }
    return null;
  }

  /** Marks pre-order [id] paid online (the payment provider is outside: a test's own call pays it). */
  public synchronized void markPreOrderPaid(int id) {
    preOrder(id).addProperty("is_paid", true);
  }

  /** Sets shop [shopId]'s pre-order hours to [from]..[to] ("HH:mm:ss") every day. */
  public synchronized void setPreOrderHours(int shopId, String from, String to) {
    JsonArray hours = new JsonArray();
    for (int group : new int[] {7, 8}) {
      JsonObject row = new JsonObject();
      row.addProperty("week_day", group);
      row.addProperty("time_from", from);
      row.addProperty("time_to", to);
      hours.add(row);
    }
    shop(shopId).getAsJsonObject("permissions").add("pre_order_work_schedule", hours);
  }

  /** Keeps a new pre-order under the next id and number. */
  synchronized JsonObject addPreOrder(JsonObject preOrder) {
    int id = 1;
    int number = 1;
    for (JsonObject known : preOrders()) {
      id = Math.max(id, known.get("id").getAsInt() + 1);
      number = Math.max(number, known.get("number").getAsInt() + 1);
    }
    preOrder.addProperty("id", id);
    preOrder.addProperty("number", number);
    preOrders().add(preOrder);
    return preOrder;
  }

  /** Ends the promotion with [id]: it is no longer listed nor found. */
  public synchronized void removePromotion(int id) {
    promotions().removeIf(promotion -> promotion.get("id").getAsInt() == id);
  }

  /** The seeded promotions again (after removePromotion). */
  public synchronized void restorePromotions() {
    promotions = null;
  }

  public synchronized boolean promotionsUnavailable() {
    return promotionsUnavailable;
  }

  /** Makes the promotions calls fail with 503 SERVICE_UNAVAILABLE (true) or answer again (false). */
  public synchronized void setPromotionsUnavailable(boolean unavailable) {
    promotionsUnavailable = unavailable;
  }

  /** consumer id -> the ids of the offers they added to favourites */
  private final Map<Integer, Set<Integer>> favouriteOffers = new HashMap<>();

  /** The ids of the offers in the consumer's favourites (kept as they change). */
  public synchronized Set<Integer> favouriteOffers(int consumerId) {
    return favouriteOffers.computeIfAbsent(consumerId, id -> new HashSet<>());
  }

  /**
   * The seeded orders ("orders"), each with its "consumer_id", "shop_id", "lines", "promotion_ids"
   * and "rate" (null until the consumer rates it).
   */
  private List<JsonObject> orders;
  /** While set, the orders calls answer 503 SERVICE_UNAVAILABLE. */
  private boolean ordersUnavailable;

  public synchronized List<JsonObject> orders() {
    if (orders == null) orders = HistoryRoutes.objects(array(seed, "orders"));
    return orders;
  }

  /** The order with [id], or null. */
  public synchronized JsonObject order(int id) {
    for (JsonObject order : orders()) {
      if (order.get("id").getAsInt() == id) return order;
    }
    return null;
  }

  /** Keeps the consumer's rate of order [id]: {"value","comment"} (comment may be null). */
  synchronized void rateOrder(int id, int value, String comment) {
    JsonObject rate = new JsonObject();
    rate.addProperty("value", value);
    rate.addProperty("comment", comment);
    order(id).add("rate", rate);
  }

  /** Takes order [id]'s rate back, so that it is to be rated again. */
  public synchronized void clearOrderRate(int id) {
    order(id).remove("rate");
  }

  public synchronized boolean ordersUnavailable() {
    return ordersUnavailable;
  }

  /** Makes the orders calls fail with 503 SERVICE_UNAVAILABLE (true) or answer again (false). */
  public synchronized void setOrdersUnavailable(boolean unavailable) {
    ordersUnavailable = unavailable;
  }

  /** True when [object] holds [key] with a value other than null. */
  static boolean has(JsonObject object, String key) {
    return object.has(key) && !object.get(key).isJsonNull();
  }

  static JsonArray array(JsonObject object, String key) {
    JsonElement value = object.get(key);
    return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
  }
}
