/*
 * Part of the stand-in API server (not part of the app): the chains and shops of ShopsApiV2 — the
 * seeded chains with their shops (of a city when asked), one chain, the shops (of a city, of a
 * chain, matching a query), one shop and its rewards and happy hours, a page at a time.
 */
package ua.com.wl.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class ShopsRoutes implements StubServer.Routes {
  static final String CHAINS = "/api/mobile/v2/store-chain/";
  static final String SHOPS = "/api/mobile/v2/shop/";
  private static final Pattern CHAIN = Pattern.compile("/api/mobile/v2/store-chain/(\\d+)/");
  /** One shop: /shop/{id}/; its rewards and happy hours: /shop/{id}/{part}/. */
  private static final Pattern SHOP =
      Pattern.compile("/api/mobile/v2/shop/(\\d+)/(reward-regular/|reward-receipt/|happy-hours/)?");
  /** The fields of a shop that its card and detail show (the rest are its lists). */
  private static final List<String> SHOP_FIELDS = List.of("id", "name", "address", "schedule",
      "location", "city_id", "store_chain_id", "is_pending", "permissions");

  private final List<JsonObject> chains = new ArrayList<>();
  private final List<JsonObject> shops = new ArrayList<>();

  ShopsRoutes(State state) {
    for (JsonElement chain : State.array(state.seed, "store_chains")) chains.add(chain.getAsJsonObject());
    for (JsonElement shop : State.array(state.seed, "shops")) shops.add(shop.getAsJsonObject());
  }

  @Override
  public Reply handle(Request request) {
    boolean list = request.path.equals(CHAINS) || request.path.equals(SHOPS);
    Matcher chain = CHAIN.matcher(request.path);
    Matcher shop = SHOP.matcher(request.path);
    if (!list && !chain.matches() && !shop.matches()) return null;
    if (!request.method.equals("GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
    if (request.path.equals(CHAINS)) return chains(request);
    if (request.path.equals(SHOPS)) return shops(request);
    if (chain.matches()) {
      JsonObject found = byId(chains, Integer.parseInt(chain.group(1)));
      if (found == null) return Reply.error(404, "NOT_FOUND");
      JsonObject full = chain(found, null, null);
      full.add("about", found.get("about"));
      return Reply.ok(full);
    }
    JsonObject found = byId(shops, Integer.parseInt(shop.group(1)));
    if (found == null) return Reply.error(404, "NOT_FOUND");
    if (shop.group(2) == null) {
      JsonObject full = brief(found);
      full.add("about", found.get("about"));
      full.add("contacts", found.get("contacts"));
      JsonArray photos = new JsonArray();
      for (JsonElement photo : State.array(found, "thumb_photos")) photos.add(NewsRoutes.media(photo, request));
      full.add("thumb_photos", photos);
      // the detail's permissions say which of the shop's reward lists have items
      JsonObject permissions = found.has("permissions") ? found.getAsJsonObject("permissions").deepCopy()
          : new JsonObject();
      for (String rewards : List.of("reward_regular", "reward_receipt", "happy_hours")) {
        permissions.addProperty(rewards, State.array(found, rewards).size() > 0);
      }
      // a shop that delivers lists its delivery prices, lowest order sum first
      JsonArray prices = new JsonArray();
      if (permissions.has("allow_pre_order_delivery") && permissions.get("allow_pre_order_delivery").getAsBoolean()) {
        List<JsonElement> tiers = new ArrayList<>();
        State.array(found, "delivery_prices").forEach(tiers::add);
        tiers.sort(Comparator.comparingDouble(
            tier -> Double.parseDouble(tier.getAsJsonObject().get("total_price_from").getAsString())));
        tiers.forEach(prices::add);
      }
      permissions.add("delivery_prices", prices);
      full.add("permissions", permissions);
      return Reply.ok(full);
    }
    // The three lists are answered as pages without the envelope, as the API does.
    String part = shop.group(2).replace("/", "").replace('-', '_');
    List<JsonElement> items = new ArrayList<>();
    for (JsonElement item : State.array(found, part)) items.add(item);
    return Pages.page(request, items, Reply::plain);
  }

  /**
   * The chains that have shops in the city (city; all when not given), each with its shops of the
   * city shop_city (all when not given) and of the pending state shop_is_pending when given; by id
   * or by the order_by field (name, id; "-" for descending).
   */
  private Reply chains(Request request) {
    Integer city = filter(request, "city");
    Integer shopCity = filter(request, "shop_city");
    if (city != null && city < 0 || shopCity != null && shopCity < 0) {
      return Reply.error(400, "INVALID_FILTER");
    }
    Boolean pending = flag(request, "shop_is_pending");
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject chain : chains) {
      int id = chain.get("id").getAsInt();
      if (city != null && shopsOf(id, city, null).isEmpty()) continue;
      found.add(chain(chain, shopCity, pending));
    }
    found.sort(order(request.query.get("order_by")));
    return Pages.page(request, found, Reply::ok);
  }

  /** The shops of the city, the store_chain and the pending state given, whose name or address contains the query. */
  private Reply shops(Request request) {
    Integer city = filter(request, "city");
    Integer chain = filter(request, "store_chain");
    if (city != null && city < 0 || chain != null && chain < 0) return Reply.error(400, "INVALID_FILTER");
    Boolean pending = flag(request, "is_pending");
    String query = request.query.get("query");
    String needle = query == null ? null : query.trim().toLowerCase(Locale.ROOT);
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject shop : shops) {
      if (chain != null && shop.get("store_chain_id").getAsInt() != chain) continue;
      if (city != null && shop.get("city_id").getAsInt() != city) continue;
      if (pending != null && shop.get("is_pending").getAsBoolean() != pending) continue;
      if (needle != null && !(text(shop, "name").contains(needle) || text(shop, "address").contains(needle))) {
        continue;
      }
      found.add(brief(shop));
    }
    found.sort(order(request.query.get("order_by")));
    return Pages.page(request, found, Reply::ok);
  }

  private JsonObject chain(JsonObject chain, Integer city, Boolean pending) {
    JsonObject answer = new JsonObject();
    answer.add("id", chain.get("id"));
    answer.add("name", chain.get("name"));
    answer.add("thumb_image", chain.get("thumb_image"));
    JsonArray list = new JsonArray();
    for (JsonObject shop : shopsOf(chain.get("id").getAsInt(), city, pending)) list.add(brief(shop));
    answer.add("shops", list);
    return answer;
  }

  private List<JsonObject> shopsOf(int chain, Integer city, Boolean pending) {
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject shop : shops) {
      if (shop.get("store_chain_id").getAsInt() != chain) continue;
      if (city != null && shop.get("city_id").getAsInt() != city) continue;
      if (pending != null && shop.get("is_pending").getAsBoolean() != pending) continue;
      found.add(shop);
    }
    return found;
  }

  private static JsonObject brief(JsonObject shop) {
    JsonObject answer = new JsonObject();
    for (String field : SHOP_FIELDS) answer.add(field, shop.get(field));
    answer.add("thumb_logo", null);
    return answer;
  }

  private static JsonObject byId(List<JsonObject> items, int id) {
    for (JsonObject item : items) if (item.get("id").getAsInt() == id) return item;
    return null;
  }

  private static Comparator<JsonObject> order(String orderBy) {
    String field = orderBy == null ? "id" : orderBy.replace("-", "");
    Comparator<JsonObject> order = field.equals("name")
        ? Comparator.comparing(item -> text(item, "name"))
        : Comparator.comparingInt(item -> item.get("id").getAsInt());
    return orderBy != null && orderBy.startsWith("-") ? order.reversed() : order;
  }

  private static String text(JsonObject item, String field) {
    JsonElement value = item.get(field);
    return value == null || value.isJsonNull() ? "" : value.getAsString().toLowerCase(Locale.ROOT);
  }

  /** The id filter's value; null when not given, -1 when it isn't a number. */
  private static Integer filter(Request request, String name) {
    String value = request.query.get(name);
    if (value == null) return null;
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  private static Boolean flag(Request request, String name) {
    String value = request.query.get(name);
    return value == null ? null : Boolean.parseBoolean(value);
  }
}
