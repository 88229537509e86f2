/*
 * Part of the stand-in API server (not part of the app): the signed-in consumer's history of
 * HistoryApiV2 — their notifications a page at a time (newest first) and marking them read, and the
 * changes of their balance (purchases, bonuses, donations) a page at a time (newest first).
 */
package ua.com.wl.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class HistoryRoutes implements StubServer.Routes {
  static final String NOTIFICATIONS = "/api/mobile/v2/consumer/notifications/";
  static final String READ = "/api/mobile/v2/consumer/notifications/read/";
  static final String TRANSACTIONS = "/api/mobile/v2/consumer/transactions/";

  private final State state;

  HistoryRoutes(State state) {
    this.state = state;
  }

  @Override
  public Reply handle(Request request) {
    if (!request.path.equals(NOTIFICATIONS) && !request.path.equals(READ)
        && !request.path.equals(TRANSACTIONS)) {
      return null;
    }
    JsonObject consumer = state.consumerOf(request.token);
    if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
    if (state.historyUnavailable()) return Reply.error(503, "SERVICE_UNAVAILABLE");
    int id = consumer.get("id").getAsInt();
    if (request.is("GET", NOTIFICATIONS)) {
      return Pages.page(request, newestFirst(state.notifications(id)), Reply::ok);
    }
    if (request.is("POST", READ)) return read(consumer, request);
    if (request.is("GET", TRANSACTIONS)) {
      return Pages.page(request, newestFirst(state.balanceChanges(id)), Reply::ok);
    }
    return Reply.error(405, "METHOD_NOT_ALLOWED");
  }

  /**
   * Marks the consumer's notifications of "items" read; answers how many stay unread. No items,
   * or an id that is none of theirs, is ITEMS_INVALID and changes nothing.
   */
  private Reply read(JsonObject consumer, Request request) {
    JsonElement items = request.body.get("items");
    if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) {
      return Reply.error(400, "ITEMS_INVALID");
    }
    synchronized (state) {
      List<JsonObject> notifications = state.notifications(consumer.get("id").getAsInt());
      List<JsonObject> marked = new ArrayList<>();
      for (JsonElement item : items.getAsJsonArray()) {
        JsonObject found = null;
        for (JsonObject notification : notifications) {
          if (item.isJsonPrimitive() && notification.get("id").getAsString().equals(item.getAsString())) {
            found = notification;
          }
        }
        if (found == null) return Reply.error(400, "ITEMS_INVALID");
        marked.add(found);
      }
      for (JsonObject notification : marked) notification.addProperty("is_read", true);
      int unread = 0;
      for (JsonObject notification : notifications) {
        if (!notification.get("is_read").getAsBoolean()) unread++;
      }
      consumer.addProperty("notification_unread", unread);
      JsonObject counters = new JsonObject();
      counters.addProperty("notification_unread", unread);
      return Reply.ok(counters);
    }
  }

  /** The items by their "created_at" (ISO date-times), the latest first. */
  private static List<JsonObject> newestFirst(List<JsonObject> items) {
    List<JsonObject> sorted = new ArrayList<>(items);
    sorted.sort((a, b) -> b.get("created_at").getAsString().compareTo(a.get("created_at").getAsString()));
    return sorted;
  }

  /** A list of the seed's objects as a JsonArray's elements. */
  static List<JsonObject> objects(JsonArray array) {
    List<JsonObject> objects = new ArrayList<>();
    for (JsonElement element : array) objects.add(element.getAsJsonObject());
    return objects;
  }
}
