/*
 * Part of the stand-in API server (not part of the app): the coupons of CouponsApiV2 — the
 * signed-in consumer's coupons a page at a time, one coupon, and the wallet address for a coupon
 * (the wallet itself is outside: the address points back at this server).
 */
package ua.com.wl.stub;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import ua.com.wl.stub.StubServer.Reply;
import ua.com.wl.stub.StubServer.Request;

final class CouponRoutes implements StubServer.Routes {
  static final String COUPONS = "/api/mobile/v2/coupons/";
  /** One coupon: /coupons/{id}/; its wallet address: /coupons/{id}/google-wallet/. */
  private static final Pattern COUPON = Pattern.compile("/api/mobile/v2/coupons/(\\d+)/(google-wallet/)?");

  private final State state;

  CouponRoutes(State state) {
    this.state = state;
  }

  @Override
  public Reply handle(Request request) {
    boolean list = request.path.equals(COUPONS);
    Matcher matcher = COUPON.matcher(request.path);
    if (!list && !matcher.matches()) return null;
    JsonObject consumer = state.consumerOf(request.token);
    if (consumer == null) return Reply.error(401, "NOT_AUTHENTICATED");
    int consumerId = consumer.get("id").getAsInt();
    if (list) {
      if (!request.method.equals("GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
      List<JsonObject> found = new ArrayList<>();
      synchronized (state) {
        for (JsonObject coupon : state.coupons()) {
          if (coupon.get("consumer_id").getAsInt() == consumerId) found.add(answer(coupon));
        }
      }
      return Pages.page(request, found, Reply::ok);
    }
    boolean wallet = matcher.group(2) != null;
    if (!request.method.equals(wallet ? "POST" : "GET")) return Reply.error(405, "METHOD_NOT_ALLOWED");
    synchronized (state) {
      JsonObject coupon = state.coupon(Integer.parseInt(matcher.group(1)));
      if (coupon == null || coupon.get("consumer_id").getAsInt() != consumerId) return Reply.error(404, "NOT_FOUND");
      if (!wallet) return Reply.ok(answer(coupon));
      return wallet(coupon, request);
    }
  }

  /**
   * The wallet address of the coupon whose code is "barcode": the business must save coupons to
   * Google Pay (400 CONFIG_UNSUPPORTED), the code must be the coupon's (400 URL_INVALID).
   */
  private Reply wallet(JsonObject coupon, Request request) {
    JsonObject permissions = state.business().getAsJsonObject("permissions");
    if (!permissions.get("save_to_google_pay").getAsBoolean()) return Reply.error(400, "CONFIG_UNSUPPORTED");
    String barcode = request.query.get("barcode");
    if (barcode == null || !barcode.equals(coupon.get("barcode").getAsString())) return Reply.error(400, "URL_INVALID");
    JsonObject answer = new JsonObject();
    answer.addProperty("url", "http://" + request.host + "/wallet/coupons/" + barcode + "/");
    return Reply.ok(answer);
  }

  /** The coupon as the API gives it. */
  private static JsonObject answer(JsonObject coupon) {
    JsonObject answer = coupon.deepCopy();
    answer.remove("consumer_id");
    return answer;
  }
}
