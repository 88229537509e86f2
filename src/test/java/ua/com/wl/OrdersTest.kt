/*
 * Drives the orders tab of MainActivity under Robolectric against a StubServer, signing in with
 * one of three seeded phone numbers and checking what the orders list, one order's screen and the
 * rating sheet show, and what reaches the server. Each test reaches the list through openOrders
 * and then polls with Screens.waitUntil, because navigation and server replies arrive later.
 * ratingViews and findRatingView walk the view tree for the RatingView of an order's row, and
 * shown reads its rating from which face is at full alpha. Tests that change server state undo it
 * in a finally block, so the change does not outlast the test even when an assertion fails.
 */
package ua.com.wl

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.viewTexts
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.views.custom.RatingView
import ua.com.wl.stub.StubServer

/** The orders tab's orders page, one order with its receipt, and rating an order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OrdersTest {

    /**
     * The generic getApplicationContext takes its type from this declaration, so the application
     * comes back already typed as App.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a fresh instance for each test method, so this start call runs once per test,
     * always on the same default port.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Before each test, WorkManager is backed by an instance built from the app's own
     * configuration, so work the app schedules during the test runs under that setup.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** Opens the orders tab, whose first page lists the orders. */
    private fun ActivityScenario<MainActivity>.openOrders() {
        // onActivity runs the block on the main thread and returns only after it has finished.
        onActivity {
            // Setting selectedItemId switches tabs the same way a tap does; the !! fails the test
            // at once if the layout has no navigation view.
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_orders
        }
        // The tab change is followed by an asynchronous navigation, so the destination is polled
        // for.
        Screens.waitUntil { destination() == R.id.purchasesFragment }
    }

    /**
     * Formats the number as the rows and the order screen show it; for example, number(501) passes
     * "501" to ORDER_NUMBER. Tests match these texts exactly.
     */
    private fun number(number: Int) = app.getString(R.string.ORDER_NUMBER, number.toString())

    /**
     * The list test picks prices out by their " UAH" ending, so it depends on this format
     * producing that ending.
     */
    private fun price(price: String) = app.getString(R.string.currency_symbols, price)

    /**
     * Likewise, bonus texts are picked out by their " bonuses" ending.
     */
    private fun bonuses(bonuses: String) = app.getString(R.string.BONUSES, bonuses)

    /**
     * The rating faces of the list's rows of order [number]: one, or while a changed row is animated,
     * the old row and the new one.
     */
    private fun ratingViews(view: android.view.View, number: Int): List<RatingView> = when {
        // A card counts as order [number]'s row when one of its texts equals the formatted number.
        // The search stops at that card, so a matching row is counted once, and listOfNotNull
        // drops a row that has no rating view.
        view is MaterialCardView && number(number) in Screens.viewTexts(view) -> listOfNotNull(findRatingView(view))
        // Any other group is searched child by child, and the results are joined in view order.
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { ratingViews(view.getChildAt(it), number) }
        else -> emptyList()
    }

    /**
     * Depth-first, in child order, returning the first RatingView it reaches, or null if there is
     * none.
     */
    private fun findRatingView(view: android.view.View): RatingView? = when (view) {
        is RatingView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRatingView(view.getChildAt(it)) }
        else -> null
    }

    /** The rating that [view] shows: its face in full (1 to 5, negative to positive), 0 with all faded. */
    private fun shown(view: RatingView): Int =
        (0 until (view.getChildAt(0) as android.view.ViewGroup).childCount)
            .indexOfFirst { (view.getChildAt(0) as android.view.ViewGroup).getChildAt(it).alpha == 1f } + 1

    /** The ratings that the list's rows of order [number] show. */
    private fun ActivityScenario<MainActivity>.rowRatings(number: Int): List<Int> {
        // onActivity returns nothing, so the result is carried out through this variable; it is
        // already set by the time the function returns.
        var ratings = emptyList<Int>()
        // While a changed row is animated, two rows can match, so this can give two values, for
        // example [0, 5] for the old and the new row.
        onActivity { ratings = ratingViews(it.window.decorView, number).map { view -> shown(view) } }
        return ratings
    }

    @Test
    fun theOrdersPageListsTheOrdersLatestFirst() {
        Screens.onMain(Screens.signIn(app, server, WITH_ORDERS)) { scenario ->
            scenario.openOrders()
            // 501 is the last of the three rows, so the wait lasts until all three rows are bound.
            Screens.waitUntil { number(501) in scenario.viewTexts() }
            val shown = scenario.viewTexts()
            assertTrue(shown.containsAll(listOf(app.getString(R.string.ORDERS), app.getString(R.string.PRE_ORDERS))))
            // filter keeps the order of the screen's texts, so the equality checks the order
            // latest first and not just that the numbers are present.
            val numbers = listOf(503, 502, 501).map(::number)
            assertEquals(numbers, shown.filter { it in numbers })
            val shops = listOf("Bakery Corner Lychakiv", "Coffee Point Svobody", "Coffee Point Rynok")
            assertEquals(shops, shown.filter { it in shops })
            // each row: the discount, the bonuses spent and the cash back, as the server sums the seeded lines
            assertEquals(listOf(price("0.00"), price("-16.50"), price("0.00")), shown.filter { it.endsWith(" UAH") })
            // Two bonus texts per row, in list order: 503 spent 0 and got +6, 502 spent 20 and got
            // 0, and 501 spent 0 and got +10.
            assertEquals(listOf("0", "+6", "-20", "0", "0", "+10").map(::bonuses), shown.filter { it.endsWith(" bonuses") })
            // the rated order's faces show its rating, the others none
            assertEquals(listOf(0, 0, 4), listOf(503, 502, 501).map { scenario.rowRatings(it).single() })
        }
    }

    @Test
    fun aRowReusedForAnUnratedOrderShowsNoRating() {
        Screens.onMain(Screens.signIn(app, server, WITH_ORDERS)) { scenario ->
            scenario.openOrders()
            Screens.waitUntil { number(501) in scenario.viewTexts() }
            scenario.onActivity { activity ->
                val list = Screens.list(activity.window.decorView)!!
                val adapter = list.adapter!!
                // one row shows the rated order (501, the third), then the list reuses it for 502
                val row = adapter.createViewHolder(list, adapter.getItemViewType(2))
                adapter.bindViewHolder(row, 2)
                // 501 is the rated order, so its faces show 4.
                assertEquals(4, shown(findRatingView(row.itemView)!!))
                adapter.bindViewHolder(row, 1)
                // After 502 is bound into the same holder, every face must be faded; shown then
                // gives indexOfFirst's -1 plus 1, which is 0. A row that kept 501's faces would
                // give 4 here.
                assertEquals(0, shown(findRatingView(row.itemView)!!))
            }
        }
    }

    @Test
    fun aConsumerWithoutOrdersSeesTheEmptyStub() {
        Screens.onMain(Screens.signIn(app, server, WITHOUT_ORDERS)) { scenario ->
            scenario.openOrders()
            // With no orders, the list page shows the NO_ORDERS text instead of rows.
            Screens.waitUntil { app.getString(R.string.NO_ORDERS) in scenario.viewTexts() }
        }
    }

    @Test
    fun anOrderOfTheListShowsItsReceiptAndPromotions() {
        Screens.onMain(Screens.signIn(app, server, WITH_ORDERS)) { scenario ->
            scenario.openOrders()
            Screens.waitUntil { number(502) in scenario.viewTexts() }
            // Screens.card finds the card by its text; the !! fails the test if 502's row is
            // missing.
            scenario.onActivity { Screens.card(it.window.decorView, number(502))!!.performClick() }
            Screens.waitUntil { scenario.destination() == R.id.orderFragment }
            // The receipt loads after navigation, so the test waits for one of its lines before
            // taking a snapshot of the texts.
            Screens.waitForText(scenario, "2 x Flat white")
            var texts = emptyList<String>()
            scenario.onActivity { texts = Screens.texts(it) }
            // Each expected text is asserted alone, with the full snapshot in its message. Worked
            // numbers: 93.50 + 45.00 = 138.50 after discount, and 155.00 - 138.50 = 16.50, the
            // -16.50 shown on 502's row in the list.
            listOf(number(502), app.getString(R.string.CLOSED), "Coffee Point Svobody", "Less sugar, please",
                app.getString(R.string.ORDER_STAFF, "Dmytro Kovalchuk"),
                "2 x Flat white", price("93.50"), "1 x Cinnamon roll", price("45.00"),
                app.getString(R.string.ORDER_TOTAL, price("155.00")),
                app.getString(R.string.ORDER_DISCOUNT_TOTAL, price("138.50")),
                app.getString(R.string.ORDER_PAID_WITH_BONUSES, bonuses("20")),
                app.getString(R.string.ORDER_RATE)).forEach { assertTrue("$it in $texts", it in texts) }
            // the promotions in item_order_promo cards: title, kind and percent
            Screens.waitUntil { "Bakery cashback" in scenario.viewTexts() }
            // The promotion cards appear later than the receipt, so they are read only after
            // "Bakery cashback" shows.
            val cards = scenario.viewTexts()
            assertTrue(cards.toString(), cards.containsAll(listOf("Morning coffee", app.getString(R.string.PROMOTIONS_OFFER_DISCOUNT),
                "15%", "Bakery cashback", app.getString(R.string.PROMOTIONS_OFFER_CASH_BACK), "5%")))
            // the order is still to be rated: its button opens the rating sheet
            scenario.onActivity { Screens.click(it, app.getString(R.string.ORDER_RATE)) }
            // The order has no rating yet, so the button leads to the rating destination.
            Screens.waitUntil { scenario.destination() == R.id.rateOrderFragment }
        }
    }

    @Test
    fun anOrderTheServerCannotGiveShowsTheFailure() {
        Screens.onMain(Screens.signIn(app, server, WITH_ORDERS)) { scenario ->
            scenario.openOrders()
            Screens.waitUntil { number(503) in scenario.viewTexts() }
            // Orders become unavailable only after the list has loaded, so only the single order's
            // request fails.
            server.state.setOrdersUnavailable(true)
            try {
                scenario.onActivity { Screens.card(it.window.decorView, number(503))!!.performClick() }
                Screens.waitUntil { scenario.destination() == R.id.orderFragment }
                // The order screen reports the failure with the UNKNOWN_ERROR text.
                Screens.waitForText(scenario, app.getString(R.string.UNKNOWN_ERROR))
            } finally {
                // Restored even if the wait above times out.
                server.state.setOrdersUnavailable(false)
            }
        }
    }

    @Test
    fun anOrderIsRatedOnceFromItsRow() {
        Screens.onMain(Screens.signIn(app, server, TO_RATE)) { scenario ->
            try {
                scenario.openOrders()
                Screens.waitUntil { number(504) in scenario.viewTexts() }
                // single() also asserts that exactly one row shows 504, which holds while no row
                // change is being animated.
                scenario.onActivity { ratingViews(it.window.decorView, 504).single().performClick() }
                Screens.waitUntil { scenario.destination() == R.id.rateOrderFragment }
                // The rating destination appears as a dialog, so the newest dialog is taken to be
                // the sheet.
                val sheet = ShadowDialog.getLatestDialog()
                Screens.waitUntil { app.getString(R.string.ORDER_RATE_SEND) in Screens.texts(sheet) }
                assertTrue(Screens.texts(sheet).containsAll(listOf(number(504), "Coffee Point Khreshchatyk")))
                // no stars yet: the sheet asks for them and sends nothing
                Screens.click(sheet, app.getString(R.string.ORDER_RATE_SEND))
                Screens.waitUntil { app.getString(R.string.ORDER_RATE_CHOOSE) in Screens.texts(sheet) }
                // The order counts as unrated whether "rate" is absent (the elvis gives true) or
                // JSON null.
                assertTrue(server.state.order(9004).get("rate")?.isJsonNull ?: true)
                // Picks the fifth icon, the rating that the later asserts expect.
                Screens.clickIcon(sheet, 5)
                Screens.type(sheet, app.getString(R.string.ORDER_RATE_COMMENT), "Quick and warm")
                Screens.click(sheet, app.getString(R.string.ORDER_RATE_SEND))
                // The sheet closes once the rating has been sent.
                Screens.waitUntil { !sheet.isShowing }
                val rate = server.state.order(9004).getAsJsonObject("rate")
                assertEquals(5, rate.get("value").asInt)
                assertEquals("Quick and warm", rate.get("comment").asString)
                // the row shows the rating; the sheet opened again shows it and sends no more
                Screens.waitUntil { 5 in scenario.rowRatings(504) }
                // Taps the new row, the one showing 5, not the old row that is fading out.
                scenario.onActivity { ratingViews(it.window.decorView, 504).first { view -> shown(view) == 5 }.performClick() }
                // Compares by identity, so the wait ends only when a new dialog has been created.
                Screens.waitUntil { ShadowDialog.getLatestDialog() !== sheet }
                val again = ShadowDialog.getLatestDialog()
                Screens.waitUntil { app.getString(R.string.ORDER_RATED) in Screens.texts(again) }
                assertTrue(Screens.texts(again).contains("Quick and warm"))
                // A rated order's sheet has no send button, so the order cannot be rated a second
                // time.
                assertFalse(app.getString(R.string.ORDER_RATE_SEND) in Screens.texts(again))
            } finally {
                // Removes the rating, so order 9004 is unrated again whether the test passed or
                // failed.
                server.state.clearOrderRate(9004)
            }
        }
    }

    /**
     * Phone numbers that Screens.signIn uses: a consumer with orders, one without any, and one
     * whose order 504 (9004 on the server) is still to be rated.
     */
    private companion object {
        const val WITH_ORDERS = "+380507778050"
        const val WITHOUT_ORDERS = "+380507778051"
        const val TO_RATE = "+380507778052"
    }
}
