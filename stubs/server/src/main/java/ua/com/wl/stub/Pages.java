/*
 * Part of the stand-in API server (not part of the app): one page of a list as the API pages its
 * lists, {"data":[…],"page_number","page_size","total_pages_count","total_items_count","previous",
 * "next"}, with previous/next as links to this server.
 */
package ua.com.wl.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class Pages {
  static final int DEFAULT_PAGE_SIZE = 20;
  static final int MAX_PAGE_SIZE = 100;

  private Pages() {
  }

  /**
   * The page of [items] that the request's page and page_size ask for (the first, 20 items, by
   * default; at most 100 a page), answered by [reply] (enveloped or plain); INVALID_PAGE for a page
   * that isn't there.
   */
  static Reply page(Request request, List<? extends JsonElement> items, Function<Object, Reply> reply) {
    int page = number(request.query.get("page"), 1);
    int pageSize = Math.min(number(request.query.get("page_size"), DEFAULT_PAGE_SIZE), MAX_PAGE_SIZE);
    if (page < 1 || pageSize < 1) return Reply.error(400, "INVALID_PAGE");
    int pages = Math.max(1, (items.size() + pageSize - 1) / pageSize);
    if (page > pages) return Reply.error(404, "INVALID_PAGE");

    JsonArray data = new JsonArray();
    for (JsonElement item : items.subList((page - 1) * pageSize, Math.min(items.size(), page * pageSize))) {
      data.add(item);
    }
    JsonObject results = new JsonObject();
    results.add("data", data);
    results.addProperty("page_number", page);
    results.addProperty("page_size", pageSize);
    results.addProperty("total_pages_count", pages);
    results.addProperty("total_items_count", items.size());
    results.addProperty("previous", page > 1 ? link(request, page - 1, pageSize) : null);
    results.addProperty("next", page < pages ? link(request, page + 1, pageSize) : null);
    return reply.apply(results);
  }

  /** The address of another page of the same list, with the request's other query parameters. */
  private static String link(Request request, int page, int pageSize) {
    StringBuilder link = new StringBuilder("http://" + request.host + request.path
        + "?page=" + page + "&page_size=" + pageSize);
    for (Map.Entry<String, String> parameter : new TreeMap<>(request.query).entrySet()) {
      if (parameter.getKey().equals("page") || parameter.getKey().equals("page_size")) continue;
      link.append('&').append(URLEncoder.encode(parameter.getKey(), StandardCharsets.UTF_8))
          .append('=').append(URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8));
    }
    return link.toString();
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
