/*
 * Tests the app's push handling under Robolectric. Each test signs a seeded consumer in through
 * the auth screens, then feeds NotificationsService the messages or tokens a push library would
 * deliver. It then checks the posted notification, the intent its tap carries, the screen
 * MainActivity opens from that intent, or the work that carries a token to the test server. The
 * before-method binds WorkManager and the default FirebaseApp to the current App, so the workers
 * and the token store the service reaches belong to this test. Finally blocks undo changes to the
 * server's consumer record or reachability, even when an assertion fails.
 */
package ua.com.wl

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import java.util.concurrent.TimeUnit
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.core.App
import ua.com.wl.Screens.homeOfShop
import ua.com.wl.Screens.home
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.services.NotificationsService
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.onMain
import ua.com.wl.stub.StubServer

/**
 * Pushes: the messaging service, created as the host creates it, gets the messages and tokens that
 * Firebase would hand it (no Google server runs here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PushTest {

    /**
     * The application Robolectric built for this test, typed as App so setup can read its
     * workManagerConfiguration.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Started per test instance on the default port. The sign-in screens and the app's workers
     * call it, and its state holds the consumers, sign-in codes and saved tokens that the
     * assertions read.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * WorkManager and the default FirebaseApp keep one instance per process: each test's App gets
     * its own (a process starts with none; Robolectric keeps the first test's).
     */
    @Before
    fun workManagerAndFirebaseOfThisApp() {
        // Set before any test code asks for WorkManager, so works() and the workers the app
        // enqueues go through the same instance.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))
        // Clearing first makes initializeApp register a default app for this test's App instead of
        // leaving the earlier one in place.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
    }

    /**
     * Robolectric's controller runs onCreate as the system would when starting the service; each
     * call gives a new instance.
     */
    private fun service(): NotificationsService = Robolectric.buildService(NotificationsService::class.java).create().get()

    /**
     * The pairs go into the Bundle the RemoteMessage wraps, so onMessageReceived sees them as the
     * message's data.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(bundleOf(*data))

    /** The posted notification titled [title]. */
    private fun notification(title: String): Notification =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .last { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }

    /**
     * Null when the notification has no text extra, so assertEquals then reports null instead of
     * throwing here.
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /**
     * Blocks on the future. It gives an empty list while nothing is enqueued under that name, so
     * the any { } checks below simply keep waiting.
     */
    private fun works(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    /**
     * What the messaging library keeps (in its token store, one per process) before it hands a new
     * token to the service; no Google server runs here to give it one.
     */
    private fun firebaseKeepsToken(token: String) {
        // getStore is a static, non-public method, hence the accessibility change and the null
        // receiver; the !! fails the test if it returns null.
        val store = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, app)!!
        // The installed package's version code as text, saved in the entry alongside the token.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode.toString()
        // saveToken is found by its four String parameters; the sender id is read from the app's
        // gcm_defaultSenderId resource.
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", app.getString(R.string.gcm_defaultSenderId), token, version)
    }

    @Test
    fun aPushShowsItsNotificationWhoseTapOpensTheMainScreen() {
        val main = Screens.signIn(app, server, PHONE)
        // The server's balance is set to 41.20 before the home screen loads. Raising it to 88.40
        // before the push lets the last wait show that the push, and nothing earlier, made the app
        // fetch the profile again.
        server.state.consumer(PHONE).addProperty("balance_money", "41.20")
        onMain(main) { scenario ->
            scenario.homeOfShop()
            Screens.waitForText(scenario, "41.20 UAH")
            server.state.consumer(PHONE).addProperty("balance_money", "88.40")
            // The body argument is a JSON array as text; its one element, 50, is what appears in
            // the expected text "Bonuses added: 50".
            service().onMessageReceived(message("show_push_type" to "bonuses_reward", "body_loc_args" to "[\"50\"]"))
            val reward = notification(app.getString(R.string.TITLE_YOUVE_GOT_REWARD))
            assertEquals("Bonuses added: 50", reward.text())
            // savedIntent is the intent the PendingIntent was built from, so the tap's target and
            // extras are read without sending it.
            val tap = shadowOf(reward.contentIntent).savedIntent
            assertEquals(MainActivity::class.java.name, tap.component?.className)
            assertEquals("bonuses_reward", tap.getStringExtra("show_push_type"))
            // a consumer push: the app loads the profile again
            Screens.waitUntil { works("ConsumerSyncWorker.PROFILE_DATA_SYNC").any { it.state == WorkInfo.State.SUCCEEDED } }
            // Passes only after the sync worker finished and the home screen showed its result.
            Screens.waitForText(scenario, "88.40 UAH")
        }
        // a pre-order push names its texts by their resource names
        service().onMessageReceived(message("show_push_type" to "show_pre_order", "pre_order_id" to "12",
            "title_loc_key" to "TITLE_PRE_ORDER_CHANGED", "body_loc_key" to "MESSAGE_PRE_ORDER_INFORMATION_CHANGED_ARGS",
            "body_loc_args" to "[\"table 4\"]"))
        // The title resource is named by title_loc_key, and the body's format string gets "table
        // 4" as its argument.
        val preOrder = notification("Pre-order changed")
        assertEquals("The pre-order's details changed: table 4", preOrder.text())
        // The data's string "12" reaches the tap intent as an int extra; the default 0 would mean
        // the extra is missing.
        assertEquals(12, shadowOf(preOrder.contentIntent).savedIntent.getIntExtra("pre_order_id", 0))
    }

    /** Taps a push of [extras] while the main screen is open: the activity gets it as a new intent. */
    private fun ActivityScenario<MainActivity>.tap(vararg extras: Pair<String, Any>) = onActivity {
        // Delivers the intent to the running activity's onNewIntent instead of starting another
        // activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(it, MainActivity::class.java).putExtras(bundleOf(*extras)))
    }

    @Test
    fun aPushTappedWhileTheAppIsOpenStartsFromTheCleanTabItSelects() {
        // This consumer still has orders to rate, so the first push's rate id leads to the rate
        // sheet.
        val main = Screens.signIn(app, server, WITH_ORDERS)
        // The push extras ride on the sign-in intent, so MainActivity starts as if launched from a
        // new_order notification for rate id 9002.
        onMain(Intent(main).putExtra("show_push_type", "new_order").putExtra("rate_id", 9002)) { scenario ->
            Screens.waitUntil { scenario.destination() == R.id.rateOrderFragment }
            // Home while the orders tab is still on the rate sheet; then the next order's push
            scenario.home()
            // The second push arrives as a new intent after the user left the orders tab with the
            // rate sheet still open.
            scenario.tap("show_push_type" to "new_order", "rate_id" to 9003)
            // Passes once the latest dialog's texts include ORDER_NUMBER formatted with 503.
            Screens.waitUntil { app.getString(R.string.ORDER_NUMBER, "503") in Screens.texts(ShadowDialog.getLatestDialog()) }
        }
    }

    @Test
    fun aCharityPushsTapOpensTheProject() {
        // The sign-in intent isn't kept: the notification's own tap intent starts MainActivity
        // below.
        Screens.signIn(app, server, PHONE)
        service().onMessageReceived(message("show_push_type" to "show_charity", "charity_id" to "1",
            "title" to "Help the shelter", "body" to "Give bonuses"))
        // Launches MainActivity with the intent the tap would send.
        onMain(shadowOf(notification("Help the shelter").contentIntent).savedIntent) { scenario ->
            Screens.waitUntil { scenario.destination() == R.id.socialProjectDetailFragment }
            Screens.waitForText(scenario, "Food and care for the city shelter's animals.")
            // back on the home tab, the screen made again (a turn) doesn't open the push's project again
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            Screens.waitUntil { scenario.destination() == R.id.homeFragment }
            // recreate destroys and rebuilds the activity as a configuration change does. If the
            // push intent were acted on again, the project screen would reopen.
            scenario.recreate()
            // Gives the rebuilt activity a second of looper time for any navigation before the
            // destination is read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            assertEquals(R.id.homeFragment, scenario.destination())
        }
    }

    @Test
    fun aPromotionPushsTapOpensThePromotionFromTheMenuTab() {
        Screens.signIn(app, server, PHONE)
        // Both ids are 1; the promotion's description and its offer are the texts awaited below.
        service().onMessageReceived(message("show_push_type" to "show_promotion", "promotion_id" to "1", "shop_id" to "1",
            "title" to "Coffee in the morning", "body" to "15% off"))
        onMain(shadowOf(notification("Coffee in the morning").contentIntent).savedIntent) { scenario ->
            Screens.waitUntil { scenario.destination() == R.id.promotionFragment }
            Screens.waitForText(scenario, "15% off the coffee of the morning.")
            Screens.waitForText(scenario, "Espresso")
            // a promotion that the server lacks fails and shows none of the offers of the one before it
            scenario.tap("show_push_type" to "show_promotion", "promotion_id" to 99)
            // The failure screen's text shows that loading promotion 99 failed.
            Screens.waitForText(scenario, app.getString(R.string.TRY_MORE_TITLE))
            // The message lists the screen's texts, so a failure shows what was still there.
            scenario.onActivity { assertFalse(Screens.texts(it).toString(), "Espresso" in Screens.texts(it)) }
        }
    }

    @Test
    fun aBlockedCardNoticesTapOpensTheCardTab() {
        Screens.signIn(app, server, PHONE)
        // Only click_action is set, with no title or body, so the expected title is the app's
        // TITLE_CONSUMER_BLOCKED string.
        service().onMessageReceived(message("click_action" to "YOU_BLOCKED"))
        onMain(shadowOf(notification(app.getString(R.string.TITLE_CONSUMER_BLOCKED)).contentIntent).savedIntent) { scenario ->
            Screens.waitUntil { scenario.destination() == R.id.cardFragment }
        }
    }

    @Test
    fun aNewTokenReachesTheServer() {
        Screens.signIn(app, server, PHONE)
        // nanoTime makes the token differ from any value saved earlier, so the assertion can't
        // pass on an old server value.
        val token = "fcm-token-${System.nanoTime()}"
        // Saved in the library's store before onNewToken, in the order the library keeps a token
        // and then hands it to the service.
        firebaseKeepsToken(token)
        try {
            service().onNewToken(token)
            // Only after the unique work succeeded is the consumer's firebase_token read from the
            // server's state.
            Screens.waitUntil { works(TOKEN_WORK).any { it.state == WorkInfo.State.SUCCEEDED } }
            assertEquals(token, server.state.consumer(PHONE).get("firebase_token").asString)
        } finally {
            // Removed even when an assertion fails, leaving the record without the field, which
            // the offline test's has() check relies on.
            server.state.consumer(PHONE).remove("firebase_token")
        }
    }

    @Test
    fun withoutNetworkTheTokenIsSentAgainLater() {
        Screens.signIn(app, server, PHONE)
        // With the server unreachable, the worker's call fails.
        server.state.setReachable(false)
        try {
            service().onNewToken("fcm-token-offline")
            // ENQUEUED with one run attempt means the first run failed and the work waits to retry
            // instead of having failed for good.
            Screens.waitUntil { works(TOKEN_WORK).any { it.state == WorkInfo.State.ENQUEUED && it.runAttemptCount == 1 } }
            assertFalse(server.state.consumer(PHONE).has("firebase_token"))
        } finally {
            server.state.setReachable(true)
            // Cancels the pending retry so it doesn't run after reachability returns.
            WorkManager.getInstance(app).cancelUniqueWork(TOKEN_WORK)
        }
    }

    private companion object {
        /** The consumer in the stand-in server's seed.json. */
        const val PHONE = "+380501112233"
        /** A consumer with orders still to be rated. */
        const val WITH_ORDERS = "+380507778050"
        /**
         * The unique-work name the token delivery is enqueued under; works() looks it up by this
         * name.
         */
        const val TOKEN_WORK = "FirebaseTokenDeliveryWorker"
    }
}
