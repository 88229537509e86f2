/*
 * Part of the stand-in API server (not part of the app): the social projects of SocialProjectsApiV2
 * — the projects a page at a time (by status and city), one project, and donating the signed-in
 * consumer's bonuses to a project (taken from their balance, added to what the project collected).
 */
package ua.com.wl.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class SocialRoutes implements StubServer.Routes {
  static final String PROJECTS = "/api/mobile/v2/charity/";
  /** One project: /charity/{id}/; donating to it: /charity/{id}/donate/. */
  private static final Pattern PROJECT = Pattern.compile("/api/mobile/v2/charity/(\\d+)/(donate/)?");

  private final State state;

  SocialRoutes(State state) {
    this.state = state;
  }

  @Override
  public Reply handle(Request request) {
    if (request.path.equals(PROJECTS)) {
      if (!request.method.equals("GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
      return list(request);
    }
    Matcher matcher = PROJECT.matcher(request.path);
    if (!matcher.matches()) return null;
    boolean donate = matcher.group(2) != null;
    if (!request.method.equals(donate ? "POST" : "GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
    JsonObject project = state.socialProject(Integer.parseInt(matcher.group(1)));
    if (project == null) return Reply.error(404, "NOT_FOUND");
    if (!donate) return Reply.ok(withProgress(project));
    JsonObject consumer = state.consumerOf(request.token);
    if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
    return donate(consumer, project, request);
  }

  /** The projects whose status is one of "status__in" (comma separated) and, given "city", of it. */
  private Reply list(Request request) {
    String statuses = request.query.get("status__in");
    String city = request.query.get("city");
    List<String> wanted = statuses == null || statuses.isEmpty() ? null : Arrays.asList(statuses.split(","));
    List<JsonObject> projects = new ArrayList<>();
    synchronized (state) {
      for (JsonObject project : state.socialProjects()) {
        if (wanted != null && !wanted.contains(project.get("status").getAsString())) continue;
        JsonElement projectCity = project.get("city_id");
        if (city != null && projectCity != null && !projectCity.getAsString().equals(city)) continue;
        projects.add(withProgress(project));
      }
    }
    return Pages.page(request, projects, Reply::ok);
  }

  /**
   * Takes "amount" bonuses from the consumer's balance for an active project: less than one is
   * AMOUNT_MIN_VALUE, more than the balance AMOUNT_INVALID, a project that is not active
   * MESSAGE_PERMISSION_DENIED. Answers the consumer's balance and the project's sum.
   */
  private Reply donate(JsonObject consumer, JsonObject project, Request request) {
    long amount;
    try {
      amount = request.body.has("amount") ? request.body.get("amount").getAsLong() : 0;
    } catch (RuntimeException e) {
      return Reply.error(400, "AMOUNT_MIN_VALUE");
    }
    synchronized (state) {
      if (!"ACTIVE".equals(project.get("status").getAsString())) {
        return Reply.error(403, "MESSAGE_PERMISSION_DENIED");
      }
      if (amount < 1) return Reply.error(400, "AMOUNT_MIN_VALUE");
      long balance = consumer.has("balance") && !consumer.get("balance").isJsonNull()
          ? consumer.get("balance").getAsLong() : 0;
      if (amount > balance) return Reply.error(400, "AMOUNT_INVALID");
      consumer.addProperty("balance", balance - amount);
      project.addProperty("bonuses", project.get("bonuses").getAsLong() + amount);
      JsonObject charity = new JsonObject();
      charity.add("id", project.get("id"));
      charity.add("name", project.get("title"));
      JsonObject details = new JsonObject();
      details.add("charity", charity);
      state.addBalanceChange(consumer, "DONATION", -amount, details);
      JsonObject answer = new JsonObject();
      answer.addProperty("amount", amount);
      answer.addProperty("balance", balance - amount);
      answer.add("bonuses", project.get("bonuses"));
      return Reply.ok(answer);
    }
  }

  /** The project with "progress": the per cent of its target collected (none without a target). */
  private static JsonObject withProgress(JsonObject project) {
    JsonObject copy = project.deepCopy();
    JsonElement target = project.get("target");
    if (target != null && !target.isJsonNull() && target.getAsLong() > 0) {
      copy.addProperty("progress", project.get("bonuses").getAsLong() * 100f / target.getAsLong());
    } else {
      copy.addProperty("progress", 0f);
    }
    return copy;
  }
}
