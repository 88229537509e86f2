/*
 * Part of the stand-in API server (not part of the app): the offers (the menu) of OffersApiV2 —
 * pages of the seeded offers filtered by the city of their shops, a shop, a chain, a rubric and the
 * novelty flag, each with the signed-in consumer's favourite flag, the offers found by name, one
 * offer with its variants and promotions, the bonuses for viewing it — the rubrics of a city and the
 * consumer's favourites (OffersApiV1).
 */
package ua.com.wl.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class OffersRoutes implements StubServer.Routes {
  static final String OFFERS = "/api/mobile/v2/offers/";
  static final String RUBRICS = "/api/mobile/v1/offers/rubrics/";
  static final String SEARCH = "/api/mobile/v2/offers/search/";
  /** One offer: /offers/{id}/; the bonuses for viewing it: /offers/{id}/bonuses/. */
  private static final Pattern OFFER = Pattern.compile("/api/mobile/v2/offers/(\\d+)/(bonuses/)?");
  /** Adding an offer to the consumer's favourites (POST) and taking it out (DELETE). */
  private static final Pattern FAVOURITE = Pattern.compile("/api/mobile/v1/consumer/favorite-offers/(\\d+)/");
  /** The fields of an offer that its card shows (the rest say where it is sold). */
  private static final List<String> CARD_FIELDS = List.of("id", "name", "thumb_image", "price_in_money",
      "discount_price", "is_sold_out", "is_weighted", "weight_step", "is_pre_order_allowed",
      "is_delivery_allowed");

  private final State state;
  private final List<JsonObject> offers = new ArrayList<>();
  private final List<JsonObject> rubrics = new ArrayList<>();
  /** shop id -> [city id, chain id] */
  private final Map<Integer, int[]> shops = new HashMap<>();
  /** consumer id -> the ids of the offers whose bonuses for viewing they got */
  private final Map<Integer, Set<Integer>> viewed = new HashMap<>();

  OffersRoutes(State state) {
    this.state = state;
    for (JsonElement offer : State.array(state.seed, "offers")) offers.add(offer.getAsJsonObject());
    for (JsonElement rubric : State.array(state.seed, "rubrics")) rubrics.add(rubric.getAsJsonObject());
    for (JsonElement element : State.array(state.seed, "shops")) {
      JsonObject shop = element.getAsJsonObject();
      shops.put(shop.get("id").getAsInt(),
          new int[] {shop.get("city_id").getAsInt(), shop.get("store_chain_id").getAsInt()});
    }
  }

  @Override
  public Reply handle(Request request) {
    Matcher offer = OFFER.matcher(request.path);
    if (offer.matches()) return offer(request, Integer.parseInt(offer.group(1)), offer.group(2) != null);
    Matcher favourite = FAVOURITE.matcher(request.path);
    if (favourite.matches()) return favourite(request, Integer.parseInt(favourite.group(1)));
    if (!request.path.equals(OFFERS) && !request.path.equals(RUBRICS) && !request.path.equals(SEARCH)) {
      return null;
    }
    if (!request.method.equals("GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
    if (request.path.equals(RUBRICS)) return rubrics(request);
    return request.path.equals(SEARCH) ? search(request) : list(request);
  }

  /**
   * The offers whose name contains search_key (any case; required, else INVALID_FILTER) sold in a
   * shop of city_id, in shop_id and in a shop of chain_id, of the rubric category_id; paged.
   */
  private Reply search(Request request) {
    String key = request.query.get("search_key");
    Integer city = filter(request, "city_id");
    Integer shop = filter(request, "shop_id");
    Integer chain = filter(request, "chain_id");
    Integer rubric = filter(request, "category_id");
    if (key == null || key.isBlank() || city != null && city < 0 || shop != null && shop < 0
        || chain != null && chain < 0 || rubric != null && rubric < 0) {
      return Reply.error(400, "INVALID_FILTER");
    }
    Set<Integer> liked = favouritesOf(request);
    List<JsonObject> found = new ArrayList<>();
    synchronized (state) {
      for (JsonObject offer : offers) {
        if (!offer.get("name").getAsString().toLowerCase().contains(key.trim().toLowerCase())) continue;
        if (rubric != null && offer.get("rubric_id").getAsInt() != rubric) continue;
        if (!soldIn(offer, city, shop, chain)) continue;
        found.add(card(offer, liked));
      }
    }
    return Pages.page(request, found, Reply::ok);
  }

  /**
   * The rubrics sold in a shop of city_id (a number, else INVALID_FILTER), whose name contains
   * query (any case), by id; the page and page_size of the first API.
   */
  private Reply rubrics(Request request) {
    Integer city = filter(request, "city_id");
    if (city == null || city < 0) return Reply.error(400, "INVALID_FILTER");
    String query = request.query.get("query");
    JsonArray found = new JsonArray();
    for (JsonObject rubric : rubrics) {
      if (query != null && !rubric.get("name").getAsString().toLowerCase().contains(query.toLowerCase())) continue;
      if (!soldIn(rubric, city, null, null)) continue;
      JsonObject shown = new JsonObject();
      shown.add("id", rubric.get("id"));
      shown.add("name", rubric.get("name"));
      found.add(shown);
    }
    int page = Math.max(1, number(request.query.get("page"), 1));
    int pageSize = Math.max(1, number(request.query.get("page_size"), 20));
    JsonArray shownPage = new JsonArray();
    for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) shownPage.add(found.get(i));
    return Reply.ok(shownPage);
  }

  private static int number(String value, int otherwise) {
    try {
      return value == null ? otherwise : Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return otherwise;
    }
  }

  /**
   * The offers sold in a shop of city_id, in shop_id, in a shop of chain_id, of rubric_id, of the
   * promotion promotion_id, and
   * (novelty=true) the novelties, (favourite=true) the consumer's favourites; each filter when given.
   */
  private Reply list(Request request) {
    Integer city = filter(request, "city_id");
    Integer shop = filter(request, "shop_id");
    Integer chain = filter(request, "chain_id");
    Integer rubric = filter(request, "rubric_id");
    Integer promotion = filter(request, "promotion_id");
    if (city != null && city < 0 || shop != null && shop < 0 || chain != null && chain < 0
        || rubric != null && rubric < 0 || promotion != null && promotion < 0) {
      return Reply.error(400, "INVALID_FILTER");
    }
    boolean novelty = "true".equals(request.query.get("novelty"));
    boolean favourite = "true".equals(request.query.get("favourite"));
    Set<Integer> liked = favouritesOf(request);
    List<JsonObject> found = new ArrayList<>();
    synchronized (state) {
      for (JsonObject offer : offers) {
        if (novelty && !offer.get("novelty").getAsBoolean()) continue;
        if (rubric != null && offer.get("rubric_id").getAsInt() != rubric) continue;
        if (promotion != null && !PromotionRoutes.hasOffer(state.promotion(promotion), offer.get("id").getAsInt())) continue;
        if (favourite && !liked.contains(offer.get("id").getAsInt())) continue;
        if (!soldIn(offer, city, shop, chain)) continue;
        found.add(card(offer, liked));
      }
    }
    return Pages.page(request, found, Reply::ok);
  }

  /**
   * GET: the offer with its description, variants and promotions (404 NOT_FOUND when unknown or,
   * with shop_id, not sold there). POST …/bonuses/: the offer's bonuses_per_view added to the
   * consumer's balance once (401 NOT_AUTHENTICATED without a consumer, 400
   * BONUSES_ALREADY_COLLECTED the next time); answers the balances and the offer.
   */
  private Reply offer(Request request, int id, boolean bonuses) {
    if (!request.method.equals(bonuses ? "POST" : "GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
    JsonObject consumer = state.consumerOf(request.token);
    if (bonuses && consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
    Integer shop = filter(request, "shop_id");
    if (shop != null && shop < 0) return Reply.error(400, "INVALID_FILTER");
    JsonObject offer = offer(id);
    if (offer == null || shop != null && !soldIn(offer, null, shop, null)) return Reply.error(404, "NOT_FOUND");
    if (bonuses) return collectBonuses(consumer, offer);
    JsonObject full = card(offer, favouritesOf(request));
    for (String field : List.of("description", "variants", "promos")) {
      if (offer.has(field)) full.add(field, offer.get(field));
    }
    return Reply.ok(full);
  }

  private Reply collectBonuses(JsonObject consumer, JsonObject offer) {
    synchronized (state) {
      int consumerId = consumer.get("id").getAsInt();
      int offerId = offer.get("id").getAsInt();
      Set<Integer> seen = viewed.computeIfAbsent(consumerId, key -> seededViews(consumer));
      if (!seen.add(offerId)) return Reply.error(400, "BONUSES_ALREADY_COLLECTED");
      long amount = offer.has("bonuses_per_view") ? offer.get("bonuses_per_view").getAsLong() : 0;
      long balance = (consumer.has("balance") && !consumer.get("balance").isJsonNull()
          ? consumer.get("balance").getAsLong() : 0) + amount;
      consumer.addProperty("balance", balance);
      JsonObject viewedOffer = new JsonObject();
      viewedOffer.addProperty("id", offerId);
      viewedOffer.add("title", offer.get("name"));
      JsonObject details = new JsonObject();
      details.add("offer", viewedOffer);
      state.addBalanceChange(consumer, "OFFER_VIEW", amount, details);
      JsonObject named = new JsonObject();
      named.addProperty("id", offerId);
      named.add("name", offer.get("name"));
      JsonObject detail = new JsonObject();
      detail.add("offer", named);
      JsonObject balances = new JsonObject();
      balances.addProperty("balance_money", consumer.has("balance_money")
          ? consumer.get("balance_money").getAsString() : "0.00");
      balances.addProperty("balance", balance);
      balances.add("detail", detail);
      return Reply.ok(balances);
    }
  }

  /** The offers whose bonuses the seed says the consumer got before ("viewed_offer_ids"). */
  private static Set<Integer> seededViews(JsonObject consumer) {
    Set<Integer> seen = new HashSet<>();
    for (JsonElement id : State.array(consumer, "viewed_offer_ids")) seen.add(id.getAsInt());
    return seen;
  }

  /**
   * POST adds the offer to the signed-in consumer's favourites, DELETE takes it out (401
   * NOT_AUTHENTICATED without a consumer, 404 NOT_FOUND for an unknown offer); answers {"type":"OK"}.
   */
  private Reply favourite(Request request, int id) {
    boolean add = request.method.equals("POST");
    if (!add && !request.method.equals("DELETE")) return Reply.error(405, "METHOD_NOT_ALLOWED");
    if (state.consumerOf(request.token) == null) return Reply.error(401, "NOT_AUTHENTICATED");
    if (offer(id) == null) return Reply.error(404, "NOT_FOUND");
    synchronized (state) {
      Set<Integer> liked = favouritesOf(request);
      if (add) liked.add(id); else liked.remove(id);
    }
    JsonObject ok = new JsonObject();
    ok.addProperty("type", "OK");
    return Reply.plain(ok);
  }

  private JsonObject offer(int id) {
    for (JsonObject offer : offers) {
      if (offer.get("id").getAsInt() == id) return offer;
    }
    return null;
  }

  /** Whether one of the offer's (or rubric's) shops is of the city, is the shop and is of the chain given. */
  private boolean soldIn(JsonObject offer, Integer city, Integer shop, Integer chain) {
    for (JsonElement id : offer.getAsJsonArray("shop_ids")) {
      int[] where = shops.get(id.getAsInt());
      if (where == null) continue;
      if (city != null && where[0] != city) continue;
      if (shop != null && id.getAsInt() != shop) continue;
      if (chain != null && where[1] != chain) continue;
      return true;
    }
    return false;
  }

  private JsonObject card(JsonObject offer, Set<Integer> liked) {
    JsonObject card = new JsonObject();
    for (String field : CARD_FIELDS) card.add(field, offer.get(field));
    card.addProperty("is_favourite", liked.contains(offer.get("id").getAsInt()));
    return card;
  }

  /** The signed-in consumer's favourites (none without a token). */
  private Set<Integer> favouritesOf(Request request) {
    JsonObject consumer = state.consumerOf(request.token);
    if (consumer == null) return new HashSet<>();
    return state.favouriteOffers(consumer.get("id").getAsInt());
  }

  /** The query parameter [name] as a number: null when absent, -1 when not a number. */
  static Integer filter(Request request, String name) {
    String value = request.query.get(name);
    if (value == null || value.isEmpty()) return null;
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
