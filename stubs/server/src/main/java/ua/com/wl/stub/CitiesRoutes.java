/*
 * Part of the stand-in API server (not part of the app): the cities of CitiesApiV2 — the seeded
 * cities by name, a page at a time, optionally only those whose name contains the search query.
 */
package ua.com.wl.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class CitiesRoutes implements StubServer.Routes {
  static final String PATH = "/api/mobile/v2/city/";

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
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject city : cities) {
      if (query == null || city.get("name").getAsString().toLowerCase(Locale.ROOT)
          .contains(query.trim().toLowerCase(Locale.ROOT))) {
        found.add(city);
      }
    }
    return Pages.page(request, found, Reply::ok);
  }
}
