/*
 * Drives the main screen's orders tab to its pre-orders page for seeded consumers and checks what
 * the stub server's pre-orders become on screen. It covers the list's order and card texts, one
 * pre-order's receipt, the empty stub, and the failure for a pre-order opened from a notification
 * that the server answers with 404. Each test signs in through Screens.signIn, runs inside
 * Screens.onMain and reaches the page with openPreOrders. The number and price helpers format
 * through the app's own resources, so the expected texts equal what the views show.
 */
package ua.com.wl

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.viewTexts
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** The orders tab's pre-orders page, one pre-order, and a pre-order the server doesn't know. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PreOrdersTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** Opens the orders tab and its pre-orders page. */
    private fun ActivityScenario<MainActivity>.openPreOrders() {
        // The tab can only be switched once the activity is resumed and its views exist.
        Screens.waitUntil { state == Lifecycle.State.RESUMED }
        onActivity {
            // Setting selectedItemId performs the same navigation as tapping the item.
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_orders
        }
        Screens.waitUntil { destination() == R.id.purchasesFragment }
        // The pre-orders tab title showing means the tab layout is populated; an earlier
        // getTabAt(1) would return null and the !! would fail.
        Screens.waitUntil { app.getString(R.string.PRE_ORDERS) in viewTexts() }
        onActivity { it.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select() }
    }

    /**
     * Formats like the card does, e.g. number(102) is R.string.PRE_ORDER_NUMBER with 102 filled
     * in.
     */
    private fun number(number: Int) = app.getString(R.string.PRE_ORDER_NUMBER, number)

    /**
     * The output ends in " UAH", which is how the list test singles out the totals among all shown
     * texts.
     */
    private fun price(price: String) = app.getString(R.string.currency_symbols, price)

    @Test
    fun thePreOrdersPageListsThePreOrdersLatestFirst() {
        Screens.onMain(Screens.signIn(app, server, WITH_PRE_ORDERS)) { scenario ->
            scenario.openPreOrders()
            // The texts are captured before scrolling, because scrolling to the last card can
            // recycle the top one.
            Screens.waitUntil { number(102) in scenario.viewTexts() }
            val first = scenario.viewTexts()
            // the last card may lie below the screen: the list scrolls to it
            scenario.onActivity { Screens.list(it.window.decorView)!!.scrollToPosition(2) }
            Screens.waitUntil { number(101) in scenario.viewTexts() }
            // Joining both snapshots and dropping duplicates keeps first-seen order, so each
            // filter below checks order as well as presence.
            val shown = (first + scenario.viewTexts()).distinct()
            val numbers = listOf(103, 102, 101).map(::number)
            // Every expected list runs top card to bottom, so the numbers go 103, 102, 101 and
            // each status, shop and total lines up with its card.
            assertEquals(numbers, shown.filter { it in numbers })
            val statuses = listOf(R.string.REJECTED, R.string.CONFIRMED, R.string.CLOSED).map { app.getString(it) }
            assertEquals(statuses, shown.filter { it in statuses })
            val shops = listOf("Coffee Point Svobody", "Bakery Corner Lychakiv", "Coffee Point Rynok")
            assertEquals(shops, shown.filter { it in shops })
            // the totals are the server's sums of the seeded lines: 2 x 35, 3 x 30 + 25, 2 x 55 + 40 (its discount price)
            assertEquals(listOf("70.00", "115.00", "150.00").map(::price), shown.filter { it.endsWith(" UAH") })
        }
    }

    @Test
    fun aPreOrderOfTheListShowsItsReceipt() {
        Screens.onMain(Screens.signIn(app, server, WITH_PRE_ORDERS)) { scenario ->
            scenario.openPreOrders()
            Screens.waitUntil { number(102) in scenario.viewTexts() }
            // Clicks the card that holds the text of number 102, which opens that pre-order's
            // screen.
            scenario.onActivity { activity -> Screens.card(activity.window.decorView, number(102))!!.performClick() }
            Screens.waitUntil { scenario.destination() == R.id.preOrderFragment }
            Screens.waitUntil { "Lviv croissant" in scenario.viewTexts() }
            var texts = emptyList<String>()
            // Screens.texts runs on the main thread inside onActivity; the result leaves through
            // the captured variable.
            scenario.onActivity { texts = Screens.texts(it) }
            listOf(number(102), app.getString(R.string.CONFIRMED), "Bakery Corner Lychakiv", "Near the window, please",
                app.getString(R.string.PRE_ORDER_TOTAL, price("115.00"))).forEach { assertTrue(it, it in texts) }
            // the receipt's lines in item_pre_order_receipt rows: quantity, offer, line total
            val lines = scenario.viewTexts()
            assertTrue(lines.containsAll(listOf("3 x", "Lviv croissant", price("90.00"), "1 x", "Rye bread", price("25.00"))))
        }
    }

    @Test
    fun aConsumerWithoutPreOrdersSeesTheEmptyStub() {
        Screens.onMain(Screens.signIn(app, server, WITHOUT_PRE_ORDERS)) { scenario ->
            scenario.openPreOrders()
            // The wait timing out is what fails this test if the stub text never shows.
            Screens.waitUntil { app.getString(R.string.NO_PRE_ORDERS) in scenario.viewTexts() }
        }
    }

    @Test
    fun aPreOrderTheServerDoesNotKnowShowsTheFailure() {
        Screens.onMain(Screens.signIn(app, server, NOTIFIED_OF_UNKNOWN)) { scenario ->
            Screens.waitUntil {
                var found = false
                // The notifications item joins the toolbar menu after the screen starts, so it is
                // polled for before it is invoked.
                scenario.onActivity { found = it.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.menu_item_notifications) != null }
                found
            }
            scenario.onActivity {
                // performIdentifierAction runs the item's action as if it were chosen from the
                // menu.
                it.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_notifications, 0)
            }
            Screens.waitForText(scenario, "Pre-order ready")
            // This notification points at a pre-order the seeded server does not have.
            scenario.onActivity { Screens.click(it, "Pre-order ready") }
            Screens.waitUntil { scenario.destination() == R.id.preOrderFragment }
            // the server answers 404 NOT_FOUND, which has no text of its own
            Screens.waitForText(scenario, app.getString(R.string.UNKNOWN_ERROR))
            // The retry title must show along with the generic error text.
            Screens.waitForText(scenario, app.getString(R.string.TRY_MORE_TITLE))
        }
    }

    private companion object {
        /**
         * Seeded consumers: one with the three pre-orders above, one with none, and one holding a
         * notification for an unknown pre-order.
         */
        const val WITH_PRE_ORDERS = "+380507778030"
        const val WITHOUT_PRE_ORDERS = "+380507778031"
        const val NOTIFIED_OF_UNKNOWN = "+380507778032"
    }
}
