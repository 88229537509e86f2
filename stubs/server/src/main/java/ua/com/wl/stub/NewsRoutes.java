/*
 * Part of the stand-in API server (not part of the app): the news of NewsFeedApiV2 — the seeded
 * articles a page at a time (of a city or of a shop), one article in full, and the bonuses that
 * the signed-in consumer gets once for viewing an article.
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

final class NewsRoutes implements StubServer.Routes {
  static final String PATH = "/api/mobile/v2/news/";
  static final int DEFAULT_PAGE_SIZE = 20;
  static final int MAX_PAGE_SIZE = 100;
  /** One article: /news/{id}/; the bonuses for viewing it: /news/{id}/bonuses/. */
  private static final Pattern ARTICLE = Pattern.compile("/api/mobile/v2/news/(\\d+)/(bonuses/)?");

  private final State state;
  /** The seeded articles in the seed's order (the feed's order). */
  private final List<JsonObject> articles = new ArrayList<>();
  /** The articles whose bonuses each consumer (by id) has already got. */
  private final Map<Integer, Set<Integer>> viewed = new HashMap<>();

  NewsRoutes(State state) {
    this.state = state;
    for (JsonElement article : State.array(state.seed, "news")) articles.add(article.getAsJsonObject());
  }

  @Override
  public Reply handle(Request request) {
    if (request.path.equals(PATH)) {
      return request.method.equals("GET") ? list(request) : Reply.error(405, "METHOD_NOT_ALLOWED");
    }
    Matcher matcher = ARTICLE.matcher(request.path);
    if (!matcher.matches()) return null;
    JsonObject article = article(Integer.parseInt(matcher.group(1)));
    boolean bonuses = matcher.group(2) != null;
    if (bonuses && !request.method.equals("POST") || !bonuses && !request.method.equals("GET")) {
      return Reply.error(405, "METHOD_NOT_ALLOWED");
    }
    if (bonuses) {
      JsonObject consumer = state.consumerOf(request.token);
      if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
      if (article == null) return Reply.error(404, "NOT_FOUND");
      return Reply.ok(collectBonuses(consumer, article));
    }
    if (article == null) return Reply.error(404, "NOT_FOUND");
    JsonObject full = brief(article, request);
    full.add("text", article.get("text"));
    JsonArray images = new JsonArray();
    for (JsonElement image : State.array(article, "images")) images.add(media(image, request));
    full.add("images", images);
    return Reply.ok(full);
  }

  /**
   * The articles of the city_id and shop_id given (each filter only when given; ids are 1 and up),
   * a page at a time.
   */
  private Reply list(Request request) {
    int page = number(request.query.get("page"), 1);
    int pageSize = Math.min(number(request.query.get("page_size"), DEFAULT_PAGE_SIZE), MAX_PAGE_SIZE);
    int cityId = number(request.query.get("city_id"), 0);
    int shopId = number(request.query.get("shop_id"), 0);
    if (page < 1 || pageSize < 1) return Reply.error(400, "INVALID_PAGE");
    if (cityId < 0 || shopId < 0) return Reply.error(400, "INVALID_FILTER");

    List<JsonObject> found = new ArrayList<>();
    for (JsonObject article : articles) {
      if (cityId > 0 && article.get("city_id").getAsInt() != cityId) continue;
      if (shopId > 0 && !inShop(article, shopId)) continue;
      found.add(article);
    }
    int pages = Math.max(1, (found.size() + pageSize - 1) / pageSize);
    if (page > pages) return Reply.error(404, "INVALID_PAGE");

    JsonArray data = new JsonArray();
    for (JsonObject article : found.subList((page - 1) * pageSize, Math.min(found.size(), page * pageSize))) {
      data.add(brief(article, request));
    }
    JsonObject results = new JsonObject();
    results.add("data", data);
    results.addProperty("page_number", page);
    results.addProperty("page_size", pageSize);
    results.addProperty("total_pages_count", pages);
    results.addProperty("total_items_count", found.size());
    results.addProperty("previous", page > 1 ? link(request, page - 1, pageSize, cityId, shopId) : null);
    results.addProperty("next", page < pages ? link(request, page + 1, pageSize, cityId, shopId) : null);
    return Reply.ok(results);
  }

  /**
   * Adds the article's bonuses to the consumer's balance the first time; later views change
   * nothing. Answers the balances as the profile gives them.
   */
  private JsonObject collectBonuses(JsonObject consumer, JsonObject article) {
    synchronized (state) {
      int consumerId = consumer.get("id").getAsInt();
      int articleId = article.get("id").getAsInt();
      long balance = consumer.has("balance") && !consumer.get("balance").isJsonNull()
          ? consumer.get("balance").getAsLong() : 0;
      if (viewed.computeIfAbsent(consumerId, id -> new HashSet<>()).add(articleId)) {
        JsonElement bonuses = article.get("bonuses_per_view");
        long amount = bonuses == null || bonuses.isJsonNull() ? 0 : bonuses.getAsLong();
        balance += amount;
        consumer.addProperty("balance", balance);
        JsonObject viewedArticle = new JsonObject();
        viewedArticle.addProperty("id", articleId);
        viewedArticle.add("title", article.get("name"));
        JsonObject details = new JsonObject();
        details.add("article", viewedArticle);
        state.addBalanceChange(consumer, "NEWS_ITEM_VIEW", amount, details);
      }
      JsonObject balances = new JsonObject();
      balances.addProperty("balance_money", consumer.has("balance_money")
          ? consumer.get("balance_money").getAsString() : "0.00");
      balances.addProperty("balance", balance);
      return balances;
    }
  }

  /** The article as the feed lists it: {"id","name","about","image"}. */
  private static JsonObject brief(JsonObject article, Request request) {
    JsonObject brief = new JsonObject();
    brief.add("id", article.get("id"));
    brief.add("name", article.get("name"));
    brief.add("about", article.get("about"));
    brief.add("image", media(article.get("image"), request));
    return brief;
  }

  /** A seeded picture's path as a link to this server (the server gives its media as links). */
  static JsonElement media(JsonElement path, Request request) {
    if (path == null || path.isJsonNull()) return com.google.gson.JsonNull.INSTANCE;
    return new com.google.gson.JsonPrimitive("http://" + request.host + path.getAsString());
  }

  /** Whether the article is one of the shop's: its "shop_ids" name the shop. */
  private static boolean inShop(JsonObject article, int shopId) {
    for (JsonElement id : State.array(article, "shop_ids")) {
      if (id.getAsInt() == shopId) return true;
    }
    return false;
  }

  private JsonObject article(int id) {
    for (JsonObject article : articles) {
      if (article.get("id").getAsInt() == id) return article;
    }
    return null;
  }

  /** The address of another page of the same list, as the server's page links give it. */
  private static String link(Request request, int page, int pageSize, int cityId, int shopId) {
    String link = "http://" + request.host + PATH + "?page=" + page + "&page_size=" + pageSize;
    if (cityId > 0) link += "&city_id=" + cityId;
    if (shopId > 0) link += "&shop_id=" + shopId;
    return link;
  }

  private static int number(String value, int otherwise) {
    if (value == null) return otherwise;
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return -1;
    }
  }
}
