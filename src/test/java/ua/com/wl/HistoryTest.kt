/*
 * Drives MainActivity under Robolectric against StubServer to check the history screens. Each test
 * signs a seeded consumer in and opens the notifications or the balance changes through the two
 * extension helpers below. It then polls with Screens.waitUntil or waitForText for texts,
 * destinations or the server's own JSON objects. The server's state is shared by every test in the
 * run, so a test that turns on a failure flag or adds a row undoes it in a finally block, even
 * when a wait or assertion fails.
 */
package ua.com.wl

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.Screens.viewTexts
import ua.com.wl.core.App
import ua.com.wl.dlp.databinding.FragmentTransactionsHistoryBinding
import ua.com.wl.Screens.homeOfShop
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.onMain
import ua.com.wl.stub.StubServer

/**
 * The consumer's history: the notifications (from the toolbar's icon) and the balance changes
 * (from the home tab's balance).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HistoryTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Every test class starts the server on DEFAULT_PORT. Its state lives on between tests, which
     * is why the finally blocks below restore it.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Installs a WorkManager built over this test's App and its configuration before anything
     * schedules work, since WorkManager keeps one instance per process.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** Taps the toolbar's notifications icon. */
    private fun ActivityScenario<MainActivity>.openNotifications() {
        // The menu item exists only once the toolbar's menu has been built. Until then
        // performIdentifierAction would find no item and do nothing, so this polls for the item
        // first.
        Screens.waitUntil {
            var found = false
            onActivity { found = it.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.menu_item_notifications) != null }
            found
        }
        onActivity {
            it.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_notifications, 0)
        }
        // Returns only once the current destination is the notifications history, so callers can
        // wait for its texts straight away.
        Screens.waitUntil { destination() == R.id.notificationsHistoryFragment }
    }

    /** Taps the home tab's balance. */
    private fun ActivityScenario<MainActivity>.openTransactions() {
        homeOfShop()
        // Waits for the balance amount to be shown, so the balance block is on screen to be
        // clicked.
        Screens.waitForText(this, "40.00")
        onActivity { Screens.click(it, it.getString(R.string.BALANCE)) }
        Screens.waitUntil { destination() == R.id.transactionsHistoryFragment }
    }

    @Test
    fun transactionsShowTheBalanceChangesByDayUnderTheBalance() {
        // signIn yields the main screen's Intent for PHONE, and onMain runs the scenario from it.
        onMain(Screens.signIn(app, server, PHONE)) { scenario ->
            scenario.openTransactions()
            // the card over the list shows the balance of the stored profile
            Screens.waitForText(scenario, app.getString(R.string.profile_card_bonuses, "115"))
            // Payment is the oldest row, so once it shows, every row above it is on screen for the
            // comparison.
            Screens.waitUntil { "Payment" in scenario.viewTexts() }
            val rows = listOf(
                "5 December 2026", "Donation", "- 20", "Animal shelter",
                "3 December 2026", "Offer viewed", "+ 3", "Cappuccino",
                "1 December 2026", "Cashback", "+ 32", "Order No. 1042", "Payment", "- 100", "Order No. 1042",
            )
            // filter keeps the listed texts in screen order, repeats included, so the second order
            // reference must come after Payment. This checks the day grouping, newest first, plus
            // each row's type, signed amount and subject.
            assertEquals(rows, scenario.viewTexts().filter { it in rows })
        }
    }

    @Test
    fun transactionsSayWhenTheServerIsUnavailable() {
        onMain(Screens.signIn(app, server, PHONE)) { scenario ->
            server.state.setHistoryUnavailable(true)
            try {
                scenario.openTransactions()
                Screens.waitUntil { app.getString(R.string.SERVER_UPDATE_DESCRIPTION) in scenario.viewTexts() }
                // After the failure text, no balance-change row may have been drawn.
                assertTrue("Payment" !in scenario.viewTexts())
            } finally {
                server.state.setHistoryUnavailable(false)
            }
        }
    }

    @Test
    fun pullingTheTransactionsDownShowsANewBalanceChangeAndStopsTheSpinner() {
        // This is the live list the server answers from, so adding to it changes what the next
        // request returns.
        val changes = server.state.balanceChanges(CONSUMER_ID)
        val latte = JsonParser.parseString("""{"id": 99, "consumer_id": 2, "created_at": "2026-12-07T12:00:00",
            "accounting_type": "INCOME", "transaction_details": {"operation_type": "OFFER_VIEW", "amount": 9,
            "offer": {"id": 7, "title": "Latte"}}}""").asJsonObject
        onMain(Screens.signIn(app, server, PHONE)) { scenario ->
            scenario.openTransactions()
            Screens.waitUntil { "Donation" in scenario.viewTexts() }
            // The row is added only after the first load has shown Donation, so it can reach the
            // screen only through the refresh below.
            changes.add(latte)
            try {
                // a finger drags the list down from its top and lets go: the spinner turns
                var swipe: SwipeRefreshLayout? = null
                scenario.onActivity { activity ->
                    swipe = Screens.bindings(activity).filterIsInstance<FragmentTransactionsHistoryBinding>().single().swipeToRefresh
                    // Down at y 100, then a move 500 pixels lower, then release. The assertion
                    // below expects this drag to be enough to start a refresh.
                    listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 600f,
                        MotionEvent.ACTION_UP to 600f).forEach { (action, y) ->
                        swipe!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 180f, y, 0))
                    }
                    // Robolectric draws no frames: the spinner's circle is told its move has ended, as drawing would
                    val circle = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }
                    View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(circle.get(swipe))
                }
                // The release alone must have started the refresh. Waiting for it to clear then
                // means the reload has finished and the spinner has stopped.
                assertTrue(swipe!!.isRefreshing)
                Screens.waitUntil { !swipe!!.isRefreshing }
                // the list shows its first row: the new day and its row at the top
                var list: RecyclerView? = null
                scenario.onActivity { list = Screens.list(it.window.decorView) }
                // Child 0 must be exactly the new day's header, which is newer than every seeded
                // change, and child 1 must be its row.
                Screens.waitUntil { viewTexts(list!!.getChildAt(0)) == listOf("7 December 2026") }
                assertTrue("Latte" in viewTexts(list!!.getChildAt(1)))
            } finally {
                // Removing the same object returns the list to its seeded rows for later tests.
                changes.remove(latte)
            }
        }
    }

    @Test
    fun notificationsShowByDayAndOpeningThemMarksThemRead() {
        val notifications = server.state.notifications(CONSUMER_ID)
        // Every notification but id 1 becomes unread, so the page has unread ones to mark. The
        // server's JSON objects are changed in place.
        notifications.filter { it.get("id").asInt != 1 }.forEach { it.addProperty("is_read", false) }
        onMain(Screens.signIn(app, server, PHONE)) { scenario ->
            scenario.openNotifications()
            // newest first, under the date of their day
            Screens.waitForText(scenario, "Cashback accrued")
            Screens.waitForText(scenario, "Welcome")
            var texts = emptyList<String>()
            scenario.onActivity { texts = Screens.texts(it) }
            val order = listOf("2 December 2026", "Cashback accrued", "Bonuses for reading", "28 November 2026", "Welcome")
            // filter keeps only the listed texts, so the day headers and titles are checked in
            // order, newest day first.
            assertEquals(order, texts.filter { it in order })
            // the page's unread ones were marked read on the server, which counts none unread now
            Screens.waitUntil { notifications.all { it.get("is_read").asBoolean } }
            assertEquals(0, server.state.consumer(PHONE).get("notification_unread").asInt)
            // an article's notification opens the article
            scenario.onActivity { Screens.click(it, "Bonuses for reading") }
            Screens.waitUntil { scenario.destination() == R.id.articleFragment }
        }
    }

    @Test
    fun aRankNotificationOpensTheRanksFromTheCardTab() {
        // A read notification of type RANK with no target object. It is added before sign-in and
        // removed in the finally.
        val rank = JsonParser.parseString("""{"id": 5, "consumer_id": 2, "title": "New rank", "message": "You reached Silver.",
            "created_at": "2026-12-02T12:00:00", "is_read": true,
            "data": {"type": "RANK", "badge": null, "sound": null, "clickAction": null, "targetObjectId": null}}""").asJsonObject
        server.state.notifications(CONSUMER_ID).add(rank)
        try {
            onMain(Screens.signIn(app, server, PHONE)) { scenario ->
                scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_card }
                Screens.waitUntil { scenario.destination() == R.id.cardFragment }
                scenario.openNotifications()
                Screens.waitForText(scenario, "New rank")
                scenario.onActivity { Screens.click(it, "New rank") }
                Screens.waitUntil { scenario.destination() == R.id.ranksFragment }
                // A rank from the server's list, so the ranks have loaded before the title is
                // compared.
                Screens.waitForText(scenario, "Platinum")
                // titled as from the other tabs
                scenario.onActivity { assertEquals(it.getString(R.string.ranks_title), it.findViewById<Toolbar>(R.id.toolbar)!!.title.toString()) }
            }
        } finally {
            server.state.notifications(CONSUMER_ID).remove(rank)
        }
    }

    @Test
    fun notificationsSayWhenTheServerIsUnavailable() {
        // Set before sign-in so the notifications request fails when the list opens. It is cleared
        // in the finally.
        server.state.setHistoryUnavailable(true)
        try {
            onMain(Screens.signIn(app, server, PHONE)) { scenario ->
                scenario.openNotifications()
                Screens.waitForText(scenario, app.getString(R.string.SERVER_UPDATE_DESCRIPTION))
                // No notification title may appear next to the failure text.
                scenario.onActivity { assertTrue(Screens.texts(it).none { "Welcome" in it }) }
            }
        } finally {
            server.state.setHistoryUnavailable(false)
        }
    }

    @Test
    fun aGuestIsAskedToSignInForTheNotifications() {
        // Captures the Intent of the MainActivity that authentication starts, so the main screen
        // can be launched after the authentication scenario ends.
        var main: Intent? = null
        Screens.onAuthentication(app) { scenario ->
            scenario.onActivity { Screens.click(it, it.getString(R.string.LOGIN_WITHOUT_REGISTRATION)) }
            Screens.waitUntil { Screens.startedMainActivity(app).also { main = it } != null }
        }
        onMain(main!!) { scenario ->
            Screens.waitUntil {
                var found = false
                scenario.onActivity { found = it.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.menu_item_notifications) != null }
                found
            }
            scenario.onActivity {
                it.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_notifications, 0)
            }
            // For a guest, the notifications action shows a dialog in place of navigating, so the
            // destination stays on home.
            Screens.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals(R.id.homeFragment, scenario.destination())
        }
    }

    private companion object {
        /** The consumer of seed.json with a history of notifications and balance changes. */
        const val PHONE = "+380501112244"
        /**
         * Matches the consumer_id of the JSON rows the tests add, and keys the server's
         * per-consumer lists.
         */
        const val CONSUMER_ID = 2
    }
}
