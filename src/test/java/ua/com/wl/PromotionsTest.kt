/*
 * Drives the promotions screens for seeded consumers of the stub server. It covers the list
 * reached through the promos tab's toolbar, its failure when the server refuses promotions, one
 * promotion's offers counted into the cart, a promotion removed while listed, and the filter's
 * kind and order. It also covers the paged promos tab under the RETAIL template. Tests that change
 * server state undo it in finally so other tests see the seed. retail sets a system property
 * around a test, openPromotions and openRetailPromos reach the screens through bottom navigation,
 * and pageTexts reads one ViewPager2 page by its adapter position.
 */
package ua.com.wl

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.pickShop
import ua.com.wl.Screens.viewTexts
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** The promotions: the list that the menu's promotions item opens, and one promotion with its offers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PromotionsTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun theMenusPromotionsItemListsThePromotionsByPercent() {
        Screens.onMain(Screens.signIn(app, server, LIST)) { scenario ->
            scenario.openPromotions()
            // The third name appearing means the first cards are bound before their texts are
            // read.
            Screens.waitUntil { "Kyiv cake week" in scenario.viewTexts() }
            val texts = scenario.viewTexts()
            // the highest percent first, as the list asks by default
            val names = listOf("Morning coffee", "Winter receipt", "Kyiv cake week")
            // Filtering keeps on-screen order, so the names' order is checked and not only their
            // presence; the texts serve as the failure message.
            assertEquals(texts.toString(), names, texts.filter { it in names })
            // Both kinds' labels and a days-left text must show on the first screen.
            listOf("15%", "7.50%", app.getString(R.string.DISCOUNT), app.getString(R.string.CASH_BACK), "11 days left")
                .forEach { assertTrue("$it in $texts", it in texts) }
            // the lowest percent last
            scenario.onActivity { Screens.list(it.window.decorView)!!.scrollToPosition(3) }
            Screens.waitUntil { "Bakery cashback" in scenario.viewTexts() }
            assertTrue(scenario.viewTexts().toString(), "5%" in scenario.viewTexts())
        }
    }

    @Test
    fun promotionsThatCannotLoadShowTheFailure() {
        Screens.onMain(Screens.signIn(app, server, LIST_FAILURE)) { scenario ->
            server.state.setPromotionsUnavailable(true)
            try {
                scenario.openPromotions()
                val failures = listOf(R.string.NO_CONNECTION_DESCRIPTION, R.string.SERVER_UPDATE_DESCRIPTION)
                    .map { app.getString(it) }
                // Either failure text is accepted, since both are descriptions the list may show
                // for a failed load.
                Screens.waitUntil { scenario.viewTexts().any { it in failures } }
                // The failure leaves no promotion on screen.
                assertFalse("Morning coffee" in scenario.viewTexts())
            } finally {
                server.state.setPromotionsUnavailable(false)
            }
        }
    }

    @Test
    fun aPromotionShowsItsOffersAndCountsThemIntoTheCurrentShopsCart() {
        Screens.onMain(Screens.signIn(app, server, PROMOTION)) { scenario ->
            scenario.pickShop("Coffee Point Rynok")
            scenario.openPromotions()
            Screens.waitUntil { "Morning coffee" in scenario.viewTexts() }
            scenario.onActivity { Screens.card(it.window.decorView, "Morning coffee")!!.performClick() }
            Screens.waitUntil { scenario.destination() == R.id.promotionFragment }
            Screens.waitForText(scenario, "Espresso")
            scenario.onActivity {
                val texts = Screens.texts(it)
                // The name, percent, description and both offers of this promotion must all show.
                listOf("Morning coffee", "15%", "15% off the coffee of the morning.", "Flat white", "Espresso")
                    .forEach { text -> assertTrue("$text in $texts", text in texts) }
                // offers of other promotions are not the promotion's
                assertFalse(texts.toString(), "Cinnamon roll" in texts)
            }
            // Each tap on the plus adds one, so the counter reads 1 and then 2, each time with its
            // minus showing.
            Screens.waitForText(scenario, "+")
            scenario.onActivity { Screens.click(it, "+") }
            scenario.waitForCounter("1")
            scenario.onActivity { Screens.click(it, "+") }
            scenario.waitForCounter("2")
        }
    }

    @Test
    fun aPromotionThatHasEndedSaysSo() {
        Screens.onMain(Screens.signIn(app, server, PROMOTION_GONE)) { scenario ->
            scenario.openPromotions()
            Screens.waitUntil { "Morning coffee" in scenario.viewTexts() }
            // the promotion ends while the list still shows it
            server.state.removePromotion(1)
            try {
                scenario.onActivity { Screens.card(it.window.decorView, "Morning coffee")!!.performClick() }
                Screens.waitUntil { scenario.destination() == R.id.promotionFragment }
                Screens.waitForText(scenario, app.getString(R.string.TRY_MORE_TITLE))
                scenario.onActivity {
                    val texts = Screens.texts(it)
                    assertTrue(texts.toString(), app.getString(R.string.UNKNOWN_ERROR) in texts)
                    assertFalse(texts.toString(), "Flat white" in texts)
                }
            } finally {
                // Puts the removed promotion back for the tests that follow.
                server.state.restorePromotions()
            }
        }
    }

    @Test
    fun theFilterPicksTheKindAndOrderOfTheList() {
        Screens.onMain(Screens.signIn(app, server, FILTER)) { scenario ->
            scenario.openPromotions()
            Screens.waitUntil { "Morning coffee" in scenario.viewTexts() }
            scenario.onActivity { it.findViewById<View>(R.id.filter_button)!!.performClick() }
            Screens.waitUntil { scenario.destination() == R.id.promotionsFilterFragment }
            scenario.onActivity {
                // Picks offers with cash back and the second order tab, which the check below
                // shows as soonest end first.
                it.findViewById<View>(R.id.offer_cash_back_radio_button)!!.performClick()
                it.findViewById<TabLayout>(R.id.promotion_tab_layout)!!.getTabAt(1)!!.select()
                it.findViewById<View>(R.id.apply_button)!!.performClick()
            }
            Screens.waitUntil { scenario.destination() == R.id.promotionsFragment }
            // The list is rebuilt when a cash-back name shows and the discount one is gone.
            Screens.waitUntil { "Bakery cashback" in scenario.viewTexts() && "Morning coffee" !in scenario.viewTexts() }
            val texts = scenario.viewTexts()
            // the offers' cash back only, the soonest end first
            val names = listOf("Croissant cashback", "Kyiv cake week", "Bakery cashback")
            // Winter receipt joins the filter set so that the equality fails if it shows; the
            // check is that only the three cash-back names appear, in this order.
            assertEquals(texts.toString(), names, texts.filter { it in names + "Winter receipt" })
        }
    }

    @Test
    fun theRetailPromosTabListsThePromotionsOfEveryKind() = retail {
        Screens.onMain(Screens.signIn(app, server, RETAIL)) { scenario ->
            scenario.openRetailPromos()
            Screens.waitUntil { "Kyiv cake week" in scenario.viewTexts() }
            val texts = scenario.viewTexts()
            // the highest percent first, discounts and cash back alike
            val names = listOf("Morning coffee", "Winter receipt", "Kyiv cake week")
            // The retail tab's first page orders every kind by percent, like the plain list.
            assertEquals(texts.toString(), names, texts.filter { it in names })
            assertTrue(texts.toString(), app.getString(R.string.CASH_BACK) in texts && app.getString(R.string.DISCOUNT) in texts)
        }
    }

    @Test
    fun theRetailPromosTabPagesThePromotionsByKind() = retail {
        Screens.onMain(Screens.signIn(app, server, RETAIL_KINDS)) { scenario ->
            scenario.openRetailPromos()
            val kinds = listOf(R.string.PROMOTIONS_ALL_TYPES, R.string.DISCOUNT, R.string.CASH_BACK).map { app.getString(it) }
            var tabs = emptyList<String>()
            // Reads every tab title in order, expected as all kinds, discount and cash back.
            scenario.onActivity { it.findViewById<TabLayout>(R.id.tab_layout)!!.let { t -> tabs = (0 until t.tabCount).map { i -> t.getTabAt(i)!!.text.toString() } } }
            assertEquals(kinds, tabs)
            scenario.onActivity { it.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)!!.select() }
            // Each page holds its own list; pageTexts reads only the page at the given position,
            // so neighbours do not mix in.
            Screens.waitUntil { "Bakery cashback" in scenario.pageTexts(2) }
            val cashBack = scenario.pageTexts(2)
            // Kyiv cake week is a cash back and Morning coffee a discount, so each kind's page
            // holds one and not the other.
            assertTrue(cashBack.toString(), "Kyiv cake week" in cashBack && "Morning coffee" !in cashBack)
            scenario.onActivity { it.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select() }
            Screens.waitUntil { "Winter receipt" in scenario.pageTexts(1) }
            val discounts = scenario.pageTexts(1)
            assertTrue(discounts.toString(), "Morning coffee" in discounts && "Kyiv cake week" !in discounts)
        }
    }

    @Test
    fun theRetailFilterPicksTheOverallKindAndOrderOfThePage() = retail {
        Screens.onMain(Screens.signIn(app, server, RETAIL_FILTER)) { scenario ->
            scenario.openRetailPromos()
            Screens.waitUntil { "Morning coffee" in scenario.pageTexts(0) }
            // The filter button lives inside the page rather than the activity, so it is looked up
            // in page 0.
            scenario.onActivity { page(it, 0)!!.findViewById<View>(R.id.filter_button)!!.performClick() }
            Screens.waitUntil { scenario.destination() == R.id.promotionsFilterFragment }
            scenario.onActivity {
                // The retail filter's cash-back choice is a different radio button from the plain
                // list's offer cash back.
                it.findViewById<View>(R.id.cash_back_radio_button)!!.performClick()
                it.findViewById<TabLayout>(R.id.promotion_tab_layout)!!.getTabAt(1)!!.select()
                it.findViewById<View>(R.id.apply_button)!!.performClick()
            }
            // Applying returns to the retail pages, where page 0 now holds the filtered list.
            Screens.waitUntil { scenario.destination() == R.id.promotionsRetailFragment }
            Screens.waitUntil { "Bakery cashback" in scenario.pageTexts(0) && "Morning coffee" !in scenario.pageTexts(0) }
            val texts = scenario.pageTexts(0)
            // every cash back, the soonest end first
            val names = listOf("Croissant cashback", "Kyiv cake week", "Bakery cashback")
            // As in the plain filter test, Winter receipt in the set makes the equality fail if it
            // shows.
            assertEquals(texts.toString(), names, texts.filter { it in names + "Winter receipt" })
        }
    }

    @Test
    fun retailPromotionsThatCannotLoadShowTheFailure() = retail {
        Screens.onMain(Screens.signIn(app, server, RETAIL_FAILURE)) { scenario ->
            server.state.setPromotionsUnavailable(true)
            try {
                scenario.openRetailPromos()
                val failures = listOf(R.string.NO_CONNECTION_DESCRIPTION, R.string.SERVER_UPDATE_DESCRIPTION)
                    .map { app.getString(it) }
                Screens.waitUntil { scenario.viewTexts().any { it in failures } }
                assertFalse("Morning coffee" in scenario.viewTexts())
            } finally {
                server.state.setPromotionsUnavailable(false)
            }
        }
    }

    /** Runs [body] with the program's template setting at RETAIL (read when the graph first asks). */
    private fun retail(body: () -> Unit) {
        // Set before body so the first read of the template sees RETAIL; cleared afterwards so
        // later tests run without it.
        System.setProperty("wl.template", "RETAIL")
        try {
            body()
        } finally {
            System.clearProperty("wl.template")
        }
    }

    /** Selects the promos tab, which starts with the retail promotions' pages for RETAIL. */
    private fun ActivityScenario<MainActivity>.openRetailPromos() {
        onActivity {
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_promos
        }
        // Under RETAIL the promos tab opens on the retail promotions' pages rather than on the
        // rubrics screen that openPromotions goes through.
        Screens.waitUntil { destination() == R.id.promotionsRetailFragment }
    }

    /** The shown texts of the retail promotions' page at [position] (its neighbours stay attached). */
    private fun ActivityScenario<MainActivity>.pageTexts(position: Int): List<String> {
        var texts = emptyList<String>()
        // A page not bound yet gives no texts instead of failing, so waits on it keep polling.
        onActivity { texts = page(it, position)?.let { page -> Screens.viewTexts(page) } ?: emptyList() }
        return texts
    }

    /**
     * ViewPager2's first child is its inner RecyclerView; a page is the item view at that adapter
     * position, or null while it is not bound.
     */
    private fun page(activity: MainActivity, position: Int): View? =
        (activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(position)?.itemView

    /** Opens the promos tab's menu, then its toolbar's promotions item. */
    private fun ActivityScenario<MainActivity>.openPromotions() {
        // at once: the Other tab (after picking a shop) animates forever while it shows
        onActivity {
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_promos
        }
        // The promos tab lands on the rubrics screen; the promotions list is one step further
        // through its toolbar menu.
        Screens.waitUntil { destination() == R.id.rubricsFragment }
        Screens.waitUntil {
            var found = false
            // The promotions item joins the toolbar menu after the screen shows, so it is polled
            // for before it is invoked.
            onActivity { found = it.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.menu_item_promotions) != null }
            found
        }
        // performIdentifierAction runs the item's action as if it were chosen from the menu.
        onActivity { it.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_promotions, 0) }
        Screens.waitUntil { destination() == R.id.promotionsFragment }
    }

    /** Waits until a counter shows its minus and the quantity [count]. */
    private fun ActivityScenario<MainActivity>.waitForCounter(count: String) {
        var texts = emptyList<String>()
        try {
            Screens.waitUntil {
                // The texts are read anew on every poll, so the failure message reports the last
                // ones seen.
                onActivity { texts = Screens.texts(it) }
                "−" in texts && count in texts
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from the wait becomes an assertion failure that names the
            // count and the texts last seen.
            throw AssertionError("no counter $count in $texts", e)
        }
    }

    private companion object {
        /** Seeded consumers of this test (800-803), all of Lviv. */
        const val LIST = "+380507778000"
        const val LIST_FAILURE = "+380507778001"
        const val PROMOTION = "+380507778002"
        const val PROMOTION_GONE = "+380507778003"
        /** Seeded consumers of the filter and the retail promotions (810-815), of Lviv. */
        const val FILTER = "+380507778010"
        const val RETAIL = "+380507778012"
        const val RETAIL_FAILURE = "+380507778013"
        const val RETAIL_KINDS = "+380507778014"
        const val RETAIL_FILTER = "+380507778015"
    }
}
