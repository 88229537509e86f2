/*
 * Receives Firebase Cloud Messaging callbacks: a new registration token is handed to a WorkManager
 * job, and each data message is turned into the arguments of a push-notification call.
 * onMessageReceived branches on show_push_type, or on click_action when that key is absent. It
 * builds a Bundle of routing extras plus a title, body and image URL, and passes them through
 * showPushNotification to a Context extension. Titles and bodies come from string resources filled
 * with arguments that parseArgs decodes from JSON arrays with the injected Gson. Some types
 * instead look resources up by the key names sent in the payload. The configurator and gson fields
 * must be injected in onCreate before any message is handled.
 */
package ua.com.wl.presentation.services

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import dagger.android.AndroidInjection
import io.uployal.tride.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ua.com.wl.core.extensions.android.getFormattedStringByName
import ua.com.wl.core.extensions.android.getStringByName
import ua.com.wl.core.extensions.work.enqueueUniqueWork
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.data.workers.FirebaseTokenDeliveryWorker

/**
 * Both injected fields are lateinit, so reading either before onCreate has run throws
 * UninitializedPropertyAccessException.
 */
class NotificationsService : FirebaseMessagingService() {
    /**
     * Read once per message to get the Template that gates the show_pre_order and
     * show_table_reservation branches.
     */
    @Inject
    lateinit var configurator: Configurator

    /**
     * Used only by parseArgs to decode the JSON-array strings carried in the body_loc_args and
     * title_loc_args fields.
     */
    @Inject
    lateinit var gson: Gson

    override fun onCreate() {
        super.onCreate()
        // Injection comes after super.onCreate but before the service can receive any callback, so
        // both lateinit fields are set by the time onNewToken or onMessageReceived runs.
        AndroidInjection.inject(this)
    }

    /**
     * Does not send the token itself; it queues background work so the delivery can be retried
     * after failures, independent of this service's lifetime.
     */
    override fun onNewToken(token: String) {
        // The worker is expected to read the token back from its input Data under exactly this
        // key, so the two names must stay in sync.
        val data = Data.Builder().apply { putString("firebase_token", token) }.build()
        // With Constraints.NONE the work may run without network, so retries rely on the
        // exponential backoff: WorkManager waits 30 s before the first retry and doubles the delay
        // after that, giving 30, 60, 120 s and so on.
        val request = OneTimeWorkRequest.Builder(FirebaseTokenDeliveryWorker::class.java)
                .setInputData(data)
                .setConstraints(Constraints.NONE)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                .addTag("firebase_token_work")
                .build()
        // The fixed unique name lets the enqueueUniqueWork extension treat repeated token
        // refreshes as one job rather than stacking several deliveries.
        applicationContext.enqueueUniqueWork("FirebaseTokenDeliveryWorker", request)
    }

    /**
     * Every branch reads only message.data, never the message's notification part. An unrecognised
     * show_push_type produces no notification and no broadcast. Ids such as rate_id or coupon_id
     * are converted with toInt, which throws NumberFormatException on a non-numeric value.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // Fetched up front even though only two branches compare it against Template.HORECA.
        val template = configurator.getTemplate()
        val data = message.data
        // Without show_push_type, only a click_action of YOU_BLOCKED or YOU_UNBLOCKED produces
        // anything; every other message is ignored, and this path never sends the profile-refresh
        // broadcast.
        if (!data.containsKey("show_push_type")) {
            when {
                ("YOU_BLOCKED" == data[KEY_CLICK_ACTION]) -> {
                    showBlockedNotification(data)
                }
                ("YOU_UNBLOCKED" == data[KEY_CLICK_ACTION]) -> {
                    showUnblockedNotification(data)
                }
            }
        } else {
            // Inside this lambda, a bare return exits onMessageReceived entirely and skips the
            // refresh broadcast below, whereas return@let only leaves the current let block. The
            // branches that use bare return are all for types outside the refresh set, so today
            // neither choice changes the broadcast.
            data["show_push_type"]?.let {
                when (it) {
                    "show_notification" -> {
                        // This branch is the only one that also stores a click_action of
                        // NOTIFICATIONS_CATEGORY in the extras; the title and body are shown
                        // exactly as the payload sent them.
                        showPushNotification(
                                bundleOf(
                                        "show_push_type" to "show_notification",
                                        KEY_CLICK_ACTION to "NOTIFICATIONS_CATEGORY"
                                ),
                                data["title"],
                                data["body"],
                                data["image"]
                        )
                    }
                    "bonuses_reward" -> {
                        // A missing body_loc_args or an empty array drops the notification.
                        // Because return@let is used here, the profile-refresh broadcast is still
                        // sent.
                        data["body_loc_args"]?.let {
                            val bodyLocArgs = parseArgs(it)
                            if (bodyLocArgs.isEmpty()) {
                                return@let
                            }
                            showPushNotification(
                                    bundleOf("show_push_type" to "bonuses_reward"),
                                    getString(R.string.TITLE_YOUVE_GOT_REWARD),
                                    getString(R.string.MESSAGE_GOT_REWARD_ARGS, bodyLocArgs[0]),
                                    data["image"]
                            )
                        }
                    }
                    "new_order" -> {
                        // Three keys are required: body_loc_args must hold at least one element
                        // and rate_id must be present. If either is missing nothing is shown, but
                        // the refresh broadcast still follows.
                        data["body_loc_args"]?.let {
                            val bodyLocArgs = parseArgs(it)
                            if (bodyLocArgs.isEmpty()) return@let
                            data["rate_id"]?.let {
                                showPushNotification(
                                        bundleOf("rate_id" to it.toInt(), "show_push_type" to "new_order"),
                                        getString(R.string.TITLE_ORDER),
                                        getString(R.string.MESSAGE_ORDER_ARGS, bodyLocArgs[0]),
                                        data["image"]
                                )
                            }
                        }
                    }
                    "shop_reward" -> {
                        data["body_loc_args"]?.let {
                            val bodyLocArgs = parseArgs(it)
                            // Requires exactly two arguments. For example ["5","Cafe"] passes,
                            // while a three-element array is dropped, even though the refsys
                            // branch below accepts three.
                            if (bodyLocArgs.size != 2) {
                                return@let
                            }
                            showPushNotification(
                                    bundleOf("show_push_type" to "shop_reward"),
                                    getString(R.string.TITLE_SHOP_REWARD),
                                    getString(R.string.MESSAGE_SHOP_REWARD_ARGS, bodyLocArgs[0], bodyLocArgs[1]),
                                    data["image"]
                            )
                        }
                    }
                    "campaign_refsys_bonuses" -> {
                        // A list with fewer than two elements is dropped without a notification.
                        data["body_loc_args"]?.let {
                            val bodyLocArgs = parseArgs(it)
                            // Extra elements beyond the second are accepted and ignored; only the
                            // first two fill the message format.
                            if (bodyLocArgs.size < 2) return@let
                            showPushNotification(
                                    bundleOf("show_push_type" to "campaign_refsys_bonuses"),
                                    getString(R.string.TITLE_REFSYS_CAMPAIGN_BONUSES),
                                    getString(R.string.MESSAGE_REFSYS_CAMPAIGN_BONUSES, bodyLocArgs[0], bodyLocArgs[1]),
                                    data["image"]
                            )
                        }
                    }
                    "rank_reached" -> {
                        // The notification is shown only when both title_loc_args and
                        // body_loc_args are present. Only the first element of each decoded array
                        // is used, one for the title format and one for the body format.
                        data["title_loc_args"]?.let { titleLocArgs ->
                            data["body_loc_args"]?.let { bodyLocArgs ->
                                val title = parseArgs(titleLocArgs)
                                val body = parseArgs(bodyLocArgs)
                                showPushNotification(
                                        bundleOf("show_push_type" to "rank_reached"),
                                        getString(R.string.TITLE_RANK_ACHIEVED, title[0]),
                                        getString(R.string.MESSAGE_RANK_ACHIEVED, body[0]),
                                        data["image"]
                                )
                            }
                        }
                    }
                    "show_qr_code" -> {
                        // The literal click_action is the same key as KEY_CLICK_ACTION, so blocked
                        // and unblocked messages tagged show_qr_code reuse the same helpers as the
                        // untagged path.
                        when (data["click_action"]) {
                            "YOU_BLOCKED" -> {
                                showBlockedNotification(data)
                            }
                            "YOU_UNBLOCKED" -> {
                                showUnblockedNotification(data)
                            }
                            else -> {
                                // Each body_loc_key needs an exact argument count: 1 for the bonus
                                // reward, 3 for cash back, 3 for the rewards notification and 4
                                // for cash back with bonus. A count mismatch or an unknown key
                                // shows nothing, yet show_qr_code still triggers the refresh
                                // broadcast.
                                data["body_loc_args"]?.let { bodyLocArgs ->
                                    val args = parseArgs(bodyLocArgs)
                                    when (data["body_loc_key"]) {
                                        "BODY_BIRTHDAY_BONUS_REWARD" -> {
                                            if (args.size != 1) return@let
                                            showPushNotification(
                                                    bundleOf("show_push_type" to "show_qr_code"),
                                                    getString(R.string.TITLE_BIRTHDAY_CONGRATULATION_NOTIFICATION),
                                                    getString(R.string.BODY_BIRTHDAY_BONUS_REWARD, args[0]),
                                                    data["image"]
                                            )
                                        }
                                        "BODY_BIRTHDAY_CASH_BACK_REWARD" -> {
                                            if (args.size != 3) return@let
                                            showPushNotification(
                                                    bundleOf("show_push_type" to "show_qr_code"),
                                                    getString(R.string.TITLE_BIRTHDAY_CONGRATULATION_NOTIFICATION),
                                                    getString(R.string.BODY_BIRTHDAY_CASH_BACK_REWARD, args[0], args[1], args[2]),
                                                    data["image"]
                                            )
                                        }
                                        "BODY_BIRTHDAY_REWARDS_NOTIFICATION" -> {
                                            if (args.size != 3) return@let
                                            showPushNotification(
                                                    bundleOf("show_push_type" to "show_qr_code"),
                                                    getString(R.string.TITLE_BIRTHDAY_REWARDS_NOTIFICATION),
                                                    getString(R.string.BODY_BIRTHDAY_REWARDS_NOTIFICATION, args[0], args[1], args[2]),
                                                    data["image"]
                                            )
                                        }
                                        "BODY_BIRTHDAY_CASH_BACK_WITH_BONUS_REWARD" -> {
                                            if (args.size != 4) return@let
                                            showPushNotification(
                                                    bundleOf("show_push_type" to "show_qr_code"),
                                                    getString(R.string.TITLE_BIRTHDAY_CONGRATULATION_NOTIFICATION),
                                                    getString(R.string.BODY_BIRTHDAY_CASH_BACK_WITH_BONUS_REWARD, args[0], args[1], args[2], args[3]),
                                                    data["image"]
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "show_news_item" -> {
                        // The news item id travels as an Int in the extras; the title and body are
                        // taken verbatim from the payload.
                        data["news_item_id"]?.let {
                            showPushNotification(
                                    bundleOf("news_item_id" to it.toInt(), "show_push_type" to "show_news_item"),
                                    data["title"],
                                    data["body"],
                                    data["image"]
                            )
                        }
                    }
                    "show_pre_order" -> {
                        // For any other template the method returns at once, so pre-order pushes
                        // are silently discarded.
                        if (template != Template.HORECA) {
                            return
                        }
                        // The non-empty check guards the bodyLocArgs[0] read in the
                        // INFORMATION_CHANGED case; the other three known title keys use
                        // argument-free messages. A missing pre_order_id drops the notification.
                        data["body_loc_args"]?.let {
                            val bodyLocArgs = parseArgs(it)
                            if (bodyLocArgs.isEmpty()) {
                                return
                            }
                            data["pre_order_id"]?.let {
                                // Four title_loc_key values map to fixed resources that share one
                                // title. Any other value, including a missing key, falls to the
                                // else branch, which resolves resources by the names sent in the
                                // payload.
                                when (data["title_loc_key"]) {
                                    "TITLE_PRE_ORDER_DATETIME_CHANGED" -> {
                                        showPushNotification(
                                                bundleOf("pre_order_id" to it.toInt(), "show_push_type" to "show_pre_order"),
                                                getString(R.string.TITLE_PRE_ORDER_CHANGED),
                                                getString(R.string.MESSAGE_PRE_ORDER_DATETIME_CHANGED),
                                                data["image"]
                                        )
                                    }
                                    "TITLE_PRE_ORDER_STATUS_CHANGED" -> {
                                        showPushNotification(
                                                bundleOf("pre_order_id" to it.toInt(), "show_push_type" to "show_pre_order"),
                                                getString(R.string.TITLE_PRE_ORDER_CHANGED),
                                                getString(R.string.MESSAGE_PRE_ORDER_STATUS_CHANGED),
                                                data["image"]
                                        )
                                    }
                                    "TITLE_PRE_ORDER_STRUCTURE_CHANGED" -> {
                                        showPushNotification(
                                                bundleOf("pre_order_id" to it.toInt(), "show_push_type" to "show_pre_order"),
                                                getString(R.string.TITLE_PRE_ORDER_CHANGED),
                                                getString(R.string.MESSAGE_PRE_ORDER_STRUCTURE_CHANGED),
                                                data["image"]
                                        )
                                    }
                                    "TITLE_PRE_ORDER_INFORMATION_CHANGED" -> {
                                        showPushNotification(
                                                bundleOf("pre_order_id" to it.toInt(), "show_push_type" to "show_pre_order"),
                                                getString(R.string.TITLE_PRE_ORDER_CHANGED),
                                                getString(R.string.MESSAGE_PRE_ORDER_INFORMATION_CHANGED_ARGS, bodyLocArgs[0]),
                                                data["image"]
                                        )
                                    }
                                    else -> {
                                        // Here the payload names both string resources, and the
                                        // whole decoded argument array is passed for formatting,
                                        // not just its first element.
                                        showPushNotification(
                                                bundleOf("pre_order_id" to it.toInt(), "show_push_type" to "show_pre_order"),
                                                getStringByName(data["title_loc_key"]),
                                                getFormattedStringByName(data["body_loc_key"], bodyLocArgs),
                                                data["image"]
                                        )
                                    }
                                }
                            }
                        }
                    }
                    "show_coupon" -> {
                        // An empty array ends onMessageReceived. With coupon_id present, the
                        // MESSAGE_COUPON_WAS_USED_ARGS body key gets a fixed title and a
                        // one-argument body, and any other key is resolved by name with all the
                        // arguments.
                        data["body_loc_args"]?.let {
                            val bodyLocArgs = parseArgs(it)
                            if (bodyLocArgs.isEmpty()) return
                            data["coupon_id"]?.let { coupon_id ->
                                if (data["body_loc_key"] == "MESSAGE_COUPON_WAS_USED_ARGS") {
                                    showPushNotification(
                                            bundleOf("coupon_id" to coupon_id.toInt(), "show_push_type" to "show_coupon"),
                                            getString(R.string.TITLE_COUPON_WAS_USED),
                                            getString(R.string.MESSAGE_COUPON_WAS_USED_ARGS, bodyLocArgs[0]),
                                            data["image"]
                                    )
                                } else {
                                    showPushNotification(
                                            bundleOf("coupon_id" to coupon_id.toInt(), "show_push_type" to "show_coupon"),
                                            getStringByName(data["title_loc_key"]),
                                            getFormattedStringByName(data["body_loc_key"], bodyLocArgs),
                                            data["image"]
                                    )
                                }
                            }
                        }
                    }
                    "show_shop" -> {
                        // The id is taken from shop when present, otherwise from shop_id. For
                        // example, with shop="7" and shop_id="9", the extras carry shop_id 7. With
                        // neither key present, nothing is shown.
                        data["body_loc_args"]?.let {
                            val bodyLocArgs = parseArgs(it)
                            if (bodyLocArgs.isEmpty()) return
                            (data["shop"] ?: data["shop_id"])?.let { shopId ->
                                val id: Int = shopId.toInt()
                                showPushNotification(
                                        bundleOf("shop_id" to id, "show_push_type" to "show_shop"),
                                        getString(R.string.TITLE_SHOP_BECAME_AVAILABLE),
                                        getString(R.string.MESSAGE_SHOP_BECAME_AVAILABLE_ARGS, bodyLocArgs[0]),
                                        data["image"]
                                )
                            }
                        }
                    }
                    "cash_back" -> {
                        // The body key picks the expected argument count:
                        // MESSAGE_CASH_BACK_WITH_CHANGE_ARGS needs exactly five, and any other key
                        // needs exactly three.
                        if (data["body_loc_key"] == "MESSAGE_CASH_BACK_WITH_CHANGE_ARGS") {
                            data["body_loc_args"]?.let {
                                val bodyLocArgs = parseArgs(it)
                                // A wrong count returns from onMessageReceived, so a four-element
                                // array under either body key shows nothing.
                                if (bodyLocArgs.size != 5) return
                                showPushNotification(
                                        bundleOf("show_push_type" to "cash_back"),
                                        getString(R.string.TITLE_CASH_BACK),
                                        getString(R.string.MESSAGE_CASH_BACK_WITH_CHANGE_ARGS,
                                                  bodyLocArgs[0],
                                                  bodyLocArgs[1],
                                                  bodyLocArgs[2],
                                                  bodyLocArgs[3],
                                                  bodyLocArgs[4]),
                                        data["image"]
                                )
                            }
                        } else {
                            data["body_loc_args"]?.let {
                                val bodyLocArgs = parseArgs(it)
                                if (bodyLocArgs.size != 3) return
                                showPushNotification(
                                        bundleOf("show_push_type" to "cash_back"),
                                        getString(R.string.TITLE_CASH_BACK),
                                        getString(R.string.MESSAGE_CASH_BACK_ARGS, bodyLocArgs[0], bodyLocArgs[1], bodyLocArgs[2]),
                                        data["image"]
                                )
                            }
                        }
                    }
                    "friend_invitation" -> {
                        data["body_loc_args"]?.let {
                            val bodyLocArgs = parseArgs(it)
                            if (bodyLocArgs.isEmpty()) return
                            showPushNotification(
                                    bundleOf("show_push_type" to "friend_invitation"),
                                    getString(R.string.TITLE_FRIEND_INVITATION),
                                    getString(R.string.MESSAGE_FRIEND_INVITATION, bodyLocArgs[0]),
                                    data["image"]
                            )
                        }
                    }
                    "show_charity" -> {
                        // This is the second branch that sets a click_action in the extras,
                        // DETAIL_CHARITY_CATEGORY, alongside the charity id.
                        data["charity_id"]?.let {
                            showPushNotification(
                                    bundleOf("charity_id" to it.toInt(), KEY_CLICK_ACTION to "DETAIL_CHARITY_CATEGORY", "show_push_type" to "show_charity"),
                                    data["title"],
                                    data["body"],
                                    data["image"]
                            )
                        }
                    }
                    "show_offer" -> {
                        data["offer_id"]?.let {
                            showPushNotification(
                                    bundleOf("offer_id" to it.toInt(), "show_push_type" to "show_offer"),
                                    data["title"],
                                    data["body"],
                                    data["image"]
                            )
                        }
                    }
                    "show_promotion" -> {
                        // promotion_id is required, but shop_id is optional and defaults to 0 in
                        // the extras when absent. A present but non-numeric shop_id still throws.
                        data["promotion_id"]?.let { promotion_id ->
                            showPushNotification(
                                    bundleOf(
                                            "promotion_id" to promotion_id.toInt(),
                                            "shop_id" to (data["shop_id"]?.toInt() ?: 0),
                                            "show_push_type" to "show_promotion"
                                    ),
                                    data["title"],
                                    data["body"],
                                    data["image"]
                            )
                        }
                    }
                    "show_table_reservation" -> {
                        // As with pre-orders, only the HORECA template shows table-reservation
                        // pushes; other templates return before anything is parsed.
                        if (template != Template.HORECA) {
                            return
                        }
                        data["body_loc_args"]?.let {
                            val bodyLocArgs = parseArgs(it)
                            if (bodyLocArgs.isEmpty()) {
                                return
                            }
                            data["table_reservation_id"]?.let {
                                // Double-quote characters are stripped from both loc keys before
                                // the by-name lookup, so a key sent as "\"TITLE_X\"" is looked up
                                // as TITLE_X.
                                showPushNotification(
                                        bundleOf("table_reservation_id" to it.toInt(), "show_push_type" to "show_table_reservation"),
                                        getStringByName(data["title_loc_key"]?.replace("\"", "")),
                                        getFormattedStringByName(data["body_loc_key"]?.replace("\"", ""), bodyLocArgs),
                                        data["image"]
                                )
                            }
                        }
                    }
                }
                // These push types change the consumer profile, so listeners are asked to refresh it
                val shouldRefresh = setOf(
                        "bonuses_reward",
                        "rank_reached",
                        "new_order",
                        "shop_reward",
                        "show_qr_code"
                ).contains(it)
                // The intent sets only an action, not a component, so any receiver registered for
                // that action string gets it. It runs once per handled message of these types,
                // even when the branch above showed nothing.
                if (shouldRefresh) {
                    applicationContext.sendBroadcast(
                            Intent().apply {
                                action = "ua.com.wl.dlp.CONSUMER_PROFILE"
                            }
                    )
                }
            }
        }
    }

    /**
     * Takes the whole data map but reads only image from it; the title and body always come from
     * the fixed unblocked resources.
     */
    fun showUnblockedNotification(data: Map<String, String>) {
        showPushNotification(
                bundleOf(KEY_CLICK_ACTION to "YOU_UNBLOCKED", "show_push_type" to "show_qr_code"),
                getString(R.string.TITLE_CONSUMER_UNBLOCKED),
                getString(R.string.MESSAGE_CONSUMER_UNBLOCKED),
                data["image"]
        )
    }

    /**
     * Mirror of showUnblockedNotification with the blocked resources. Both helpers set
     * show_push_type to show_qr_code, whichever path invoked them.
     */
    fun showBlockedNotification(data: Map<String, String>) {
        showPushNotification(
                bundleOf(KEY_CLICK_ACTION to "YOU_BLOCKED", "show_push_type" to "show_qr_code"),
                getString(R.string.TITLE_CONSUMER_BLOCKED),
                getString(R.string.MESSAGE_CONSUMER_BLOCKED),
                data["image"]
        )
    }

    /**
     * A single funnel for every branch. The local val shadows the inherited property, and the
     * Context extension receives the same values reordered as title, body, extras, then image.
     */
    fun showPushNotification(intentBundle: Bundle, title: String?, body: String?, imageUrl: String?) {
        val applicationContext = applicationContext
        applicationContext.showPushNotification(title, body, intentBundle, imageUrl)
    }

    /**
     * Decodes a JSON array of strings, for example "[\"3\",\"Cafe\"]" into ["3","Cafe"]. A payload
     * that is not such an array makes Gson throw, which propagates out of onMessageReceived.
     */
    fun parseArgs(json: String?): Array<String> = gson.fromJson(json, Array<String>::class.java)

    /**
     * Holds the one key name shared by the untagged blocked and unblocked dispatch and by the
     * extras built for several push types.
     */
    private companion object {
        private const val KEY_CLICK_ACTION = "click_action"
    }
}
