/*
 * Part of the stand-in API server (not part of the app): the offers (the menu) of OffersApiV2 —
 * pages of the seeded offers filtered by the city of their shops, a shop, a chain, a rubric and the
 * novelty flag, each with the signed-in consumer's favourite flag, the offers found by name — and
 * the rubrics of a city (OffersApiV1).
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
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class OffersRoutes implements StubServer.Routes {
  static final String OFFERS = "/api/mobile/v2/offers/";
  static final String RUBRICS = "/api/mobile/v1/offers/rubrics/";
  static final String SEARCH = "/api/mobile/v2/offers/search/";
  /** The fields of an offer that its card shows (the rest say where it is sold). */
  private static final List<String> CARD_FIELDS = List.of("id", "name", "thumb_image", "price_in_money",
      "discount_price", "is_sold_out", "is_weighted", "weight_step", "is_pre_order_allowed",
      "is_delivery_allowed");

  private final State state;
  private final List<JsonObject> offers = new ArrayList<>();
  private final List<JsonObject> rubrics = new ArrayList<>();
  /** shop id -> [city id, chain id] */
  private final Map<Integer, int[]> shops = new HashMap<>();
  /** consumer id -> the ids of the offers they added to favourites */
  private final Map<Integer, Set<Integer>> favourites = new HashMap<>();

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
   * The offers sold in a shop of city_id, in shop_id, in a shop of chain_id, of rubric_id, and
   * (novelty=true) the novelties, (favourite=true) the consumer's favourites; each filter when given.
   */
  private Reply list(Request request) {
    Integer city = filter(request, "city_id");
    Integer shop = filter(request, "shop_id");
    Integer chain = filter(request, "chain_id");
    Integer rubric = filter(request, "rubric_id");
    if (city != null && city < 0 || shop != null && shop < 0 || chain != null && chain < 0
        || rubric != null && rubric < 0) {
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
        if (favourite && !liked.contains(offer.get("id").getAsInt())) continue;
        if (!soldIn(offer, city, shop, chain)) continue;
        found.add(card(offer, liked));
      }
    }
    return Pages.page(request, found, Reply::ok);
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
    return favourites.computeIfAbsent(consumer.get("id").getAsInt(), id -> new HashSet<>());
  }

  private static Integer filter(Request request, String name) {
    String value = request.query.get(name);
    if (value == null || value.isEmpty()) return null;
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
