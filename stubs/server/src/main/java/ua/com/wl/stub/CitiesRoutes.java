/*
 * Part of the stand-in API server (not part of the app): the cities of CitiesApiV2 — the seeded
 * cities by name, a page at a time, optionally only those whose name contains the search query.
 */
package ua.com.wl.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class CitiesRoutes implements StubServer.Routes {
  static final String PATH = "/api/mobile/v2/city/";
  static final int DEFAULT_PAGE_SIZE = 20;
  static final int MAX_PAGE_SIZE = 100;

  /** The seeded cities, ordered by name. */
  private final List<JsonObject> cities = new ArrayList<>();

  CitiesRoutes(State state) {
    for (JsonElement city : State.array(state.seed, "cities")) cities.add(city.getAsJsonObject());
    cities.sort(Comparator.comparing(city -> city.get("name").getAsString()));
  }

  @Override
  public Reply handle(Request request) {
    if (!request.is("GET", PATH)) return null;
    String query = request.query.get("query");
    int page = number(request.query.get("page"), 1);
    int pageSize = Math.min(number(request.query.get("page_size"), DEFAULT_PAGE_SIZE), MAX_PAGE_SIZE);
    if (page < 1 || pageSize < 1) return Reply.error(400, "INVALID_PAGE");

    List<JsonObject> found = new ArrayList<>();
    for (JsonObject city : cities) {
      if (query == null || city.get("name").getAsString().toLowerCase(Locale.ROOT)
          .contains(query.trim().toLowerCase(Locale.ROOT))) {
        found.add(city);
      }
    }
    int pages = Math.max(1, (found.size() + pageSize - 1) / pageSize);
    if (page > pages) return Reply.error(404, "INVALID_PAGE");

    JsonArray data = new JsonArray();
    for (JsonObject city : found.subList((page - 1) * pageSize, Math.min(found.size(), page * pageSize))) {
      data.add(city);
    }
    JsonObject results = new JsonObject();
    results.add("data", data);
    results.addProperty("page_number", page);
    results.addProperty("page_size", pageSize);
    results.addProperty("total_pages_count", pages);
    results.addProperty("total_items_count", found.size());
    results.addProperty("previous", page > 1 ? link(request, page - 1, pageSize, query) : null);
    results.addProperty("next", page < pages ? link(request, page + 1, pageSize, query) : null);
    return Reply.ok(results);
  }

  /** The address of another page of the same list, as the server's page links give it. */
  private static String link(Request request, int page, int pageSize, String query) {
    String link = "http://" + request.host + PATH + "?page=" + page + "&page_size=" + pageSize;
    return query == null ? link : link + "&query=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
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
