/*
 * Drives MainActivity under Robolectric against a StubServer, signing in a separate seeded
 * consumer in each test so that balances and favourites kept on the server never mix between
 * tests. Each test enters through Screens.onMain and Screens.signIn, moves by the bottom
 * navigation, rubric tabs or offer cards, and then polls both the view tree and server.state with
 * Screens.waitUntil or waitForText. The private helpers find item_offer cards by walking every
 * view of the window and reading its data binding, so only cards on screen are found.
 * openBakeryOffer must bring up the Bakery page before openOffer can find a card there.
 */
package ua.com.wl

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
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
import org.robolectric.shadows.ShadowToast
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.pickShop
import ua.com.wl.core.App
import ua.com.wl.Screens.homeOfShop
import ua.com.wl.dlp.databinding.ItemOfferBinding
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** One offer, opened from the menu's rubric or the home tab's novelties: its content, bonuses and favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OfferTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new test instance for each test method, so this start call runs once per
     * test.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Before each test, makes a WorkManagerImpl built from the app's own configuration the one
     * WorkManager hands out, so work the app enqueues during the test runs with that
     * configuration.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun anOfferShowsItsPriceVariantsAndPromosAndGivesItsBonusesForViewingOnce() {
        // VIEWER is used only by this test, so its balance and its OFFER_VIEW history start from
        // the seeded state.
        Screens.onMain(Screens.signIn(app, server, VIEWER)) { scenario ->
            scenario.openBakeryOffer("Cinnamon roll")
            // The description text appears only once the offer's details have loaded, not just
            // when the fragment opens, so the text checks below see the full content.
            Screens.waitForText(scenario, "Baked every morning.")
            scenario.onActivity {
                // Matching is on whole strings, because `in` tests list membership, so every
                // expected line must equal a shown text exactly, including its currency and
                // percent formatting.
                val texts = Screens.texts(it)
                listOf(
                    "Cinnamon roll", "40.00 UAH", "45.00 UAH", app.getString(R.string.OFFER_VARIANTS),
                    "Cinnamon roll with raisins: 42.00 UAH", "Box of six rolls: 230.00 UAH",
                    "Discount Morning pastry: 11.00%", "From 2026-01-01 to 2026-12-31",
                    "Cash back Bakery week: 5.00%", "From 2026-12-01 to 2026-12-31",
                ).forEach { text -> assertTrue("$text in $texts", text in texts) }
            }
            // the offer's 5 bonuses for viewing, on the server and on the screen
            Screens.waitUntil { balance(VIEWER) == 105L }
            // The server already reached 105 on the line above, so the screen must show that same
            // figure, formatted into the OFFER_BONUSES_BALANCE string.
            Screens.waitForText(scenario, app.getString(R.string.OFFER_BONUSES_BALANCE, 105L))
            // The success toast shows that the collection call returned normally rather than
            // failing.
            Screens.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.OFFER_BONUSES_COLLECTED) }
            // back to the rubric and into the offer again: no second call for its bonuses
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The test waits for the back navigation to settle on the rubrics before tapping
            // again, because openOffer looks only at cards currently shown.
            Screens.waitUntil { scenario.destination() == R.id.rubricsFragment }
            scenario.openOffer("Cinnamon roll")
            Screens.waitForText(scenario, "Baked every morning.")
            // The test then waits a full second of wall time, so that any second bonus request has
            // time to reach the server before the checks below run; otherwise they could pass
            // before a late call arrived.
            val end = System.currentTimeMillis() + 1_000
            Screens.waitUntil { System.currentTimeMillis() > end }
            assertEquals(105L, balance(VIEWER))
            // The test counts the consumer's balance changes whose operation_type is OFFER_VIEW;
            // exactly one shows that opening the offer again made no second claim.
            assertEquals(1, server.state.balanceChanges(id(VIEWER)).count { change ->
                change.getAsJsonObject("transaction_details").get("operation_type").asString == "OFFER_VIEW"
            })
        }
    }

    @Test
    fun anOfferIsAddedToTheFavouritesAndTakenOut() {
        // FAVOURITES reaches the offer from the home tab's novelties, not from the menu.
        Screens.onMain(Screens.signIn(app, server, FAVOURITES)) { scenario ->
            scenario.homeOfShop()
            // the home tab's novelties: Flat white
            Screens.waitForText(scenario, "Flat white")
            scenario.onActivity { Screens.click(it, "Flat white") }
            Screens.waitUntil { scenario.destination() == R.id.offerFragment }
            Screens.waitForText(scenario, "Double espresso with steamed milk.")
            scenario.onActivity { Screens.click(it, app.getString(R.string.OFFER_ADD_TO_FAVOURITES)) }
            // The server's record is checked first, since a label could change before the request
            // lands; 1 is the offer id the test expects for this offer.
            Screens.waitUntil { 1 in server.state.favouriteOffers(id(FAVOURITES)) }
            // The label switching to "remove" is awaited separately, so both the request and the
            // screen state are covered.
            Screens.waitForText(scenario, app.getString(R.string.OFFER_REMOVE_FROM_FAVOURITES))
            scenario.onActivity { Screens.click(it, app.getString(R.string.OFFER_REMOVE_FROM_FAVOURITES)) }
            // The removal is checked the same way: the server's set loses id 1, then the label
            // returns to "add".
            Screens.waitUntil { 1 !in server.state.favouriteOffers(id(FAVOURITES)) }
            Screens.waitForText(scenario, app.getString(R.string.OFFER_ADD_TO_FAVOURITES))
        }
    }

    @Test
    fun bonusesTheServerGaveBeforeAreRefusedAndTheScreenSaysSo() {
        // VIEWED_BEFORE is seeded as having collected this offer's bonuses already.
        Screens.onMain(Screens.signIn(app, server, VIEWED_BEFORE)) { scenario ->
            scenario.openBakeryOffer("Cinnamon roll")
            Screens.waitForText(scenario, "Baked every morning.")
            // the server answers BONUSES_ALREADY_COLLECTED: the failure's text, the balance as it was
            Screens.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.UNKNOWN_ERROR) }
            // Both the screen and the server keep the balance of 100, so no bonuses were added on
            // the client side either.
            Screens.waitForText(scenario, app.getString(R.string.OFFER_BONUSES_BALANCE, 100L))
            assertEquals(100L, balance(VIEWED_BEFORE))
        }
    }

    @Test
    fun anOffersPlusAndMinusCountItIntoTheCurrentShopsCart() {
        Screens.onMain(Screens.signIn(app, server, COUNTER)) { scenario ->
            scenario.pickShop("Coffee Point Rynok")
            scenario.onActivity {
                // Setting selectedItemId switches tabs the same way a tap on the home item would.
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_home
            }
            Screens.waitForText(scenario, "Flat white")
            scenario.onActivity { Screens.click(it, "Flat white") }
            Screens.waitUntil { scenario.destination() == R.id.offerFragment }
            Screens.waitForText(scenario, "Double espresso with steamed milk.")
            // The test waits for the plus to be shown so that the first click lands on a loaded
            // counter.
            Screens.waitForText(scenario, "+")
            // The steps go 0 → 1 → 2 → 1: plus, plus, then minus.
            scenario.onActivity { Screens.click(it, "+") }
            scenario.waitForCounter("1")
            scenario.onActivity { Screens.click(it, "+") }
            scenario.waitForCounter("2")
            // This is the minus sign U+2212, not a hyphen; texts are compared whole, so the
            // character must match exactly.
            scenario.onActivity { Screens.click(it, "−") }
            scenario.waitForCounter("1")
            // the stored cart: the home tab's novelty card of the same offer counts the same
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The home tab's novelty card for the same offer must show 1, which proves the count
            // is read from the stored cart and not kept by the offer screen.
            Screens.waitUntil { scenario.destination() == R.id.homeFragment }
            scenario.waitForCounter("1")
        }
    }

    /** Waits until a counter shows its minus and the quantity [count] (texts compared whole). */
    private fun ActivityScenario<MainActivity>.waitForCounter(count: String) = Screens.waitUntil {
        // onActivity takes a lambda that cannot return a value, so the texts are copied out
        // through this local.
        var texts = emptyList<String>()
        onActivity { texts = Screens.texts(it) }
        "−" in texts && count in texts
    }

    /**
     * Reads the consumer's balance from the server's own record as a Long, to match the 105L and
     * 100L literals.
     */
    private fun balance(phone: String) = server.state.consumer(phone).get("balance").asLong

    /**
     * The consumer's server id is the key for balanceChanges and favouriteOffers.
     */
    private fun id(phone: String) = server.state.consumer(phone).get("id").asInt

    /** Opens the menu, its Bakery rubric and the offer [name] there. */
    private fun ActivityScenario<MainActivity>.openBakeryOffer(name: String) {
        // The test waits for RESUMED before touching the bottom navigation, so that the navigation
        // host is ready to switch.
        Screens.waitUntil { state == androidx.lifecycle.Lifecycle.State.RESUMED }
        onActivity {
            // The promos item leads to rubricsFragment, which the next line waits for.
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_promos
        }
        Screens.waitUntil { destination() == R.id.rubricsFragment }
        // The Espresso card shows the first rubric page has loaded, so the tabs exist before the
        // test looks for Bakery.
        Screens.waitUntil { card("Espresso") != null }
        onActivity {
            // Tabs are searched for from the decor view down; `first` throws
            // NoSuchElementException if no tab reads "Bakery".
            val tabLayout = tabs(it.window.decorView)
            (0 until tabLayout.tabCount).map { i -> tabLayout.getTabAt(i)!! }.first { tab -> tab.text == "Bakery" }.select()
        }
        openOffer(name)
    }

    /** Taps the rubric page's item_offer card of [name]. */
    private fun ActivityScenario<MainActivity>.openOffer(name: String) {
        // Polling until the card appears covers the Bakery page loading after its tab is selected.
        Screens.waitUntil { card(name) != null }
        // performClick on the card's root is the same as tapping the whole card.
        onActivity { card(name)!!.root.performClick() }
        // The helper returns only once navigation has reached the offer screen, so callers can
        // wait for its texts at once.
        Screens.waitUntil { destination() == R.id.offerFragment }
    }

    /** The shown item_offer card of [name], or null. */
    private fun ActivityScenario<MainActivity>.card(name: String): ItemOfferBinding? {
        // Flattens the tree depth-first with each parent before its children: a decor view with
        // two leaf children gives a list of three views.
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        var card: ItemOfferBinding? = null
        onActivity {
            // isShown drops cards on pages the user cannot see; getBinding is null for views that
            // are not a binding's root, and `as?` drops bindings of other layouts.
            card = views(it.window.decorView).filter { view -> view.isShown }
                .mapNotNull { view -> DataBindingUtil.getBinding<ViewDataBinding>(view) as? ItemOfferBinding }
                .firstOrNull { binding -> binding.nameTextView.text.toString() == name }
        }
        // The result is null while no matching card is shown, which lets callers poll it with
        // waitUntil.
        return card
    }

    /**
     * Depth-first search for the first TabLayout. A leaf throws through error, and an empty group
     * throws through firstNotNullOf; each parent's runCatching turns that into null and moves to
     * the next child. Only the topmost call lets the failure escape, when the whole tree has no
     * TabLayout.
     */
    private fun tabs(view: View): TabLayout = when (view) {
        is TabLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { tabs(view.getChildAt(it)) }.getOrNull() }
        else -> error("no tabs")
    }

    /**
     * One consumer per test keeps server-side balances, favourites and carts from leaking between
     * tests.
     */
    private companion object {
        /** Seeded consumers of this test (520-523), all of Lviv; 522 got the Cinnamon roll's bonuses before. */
        const val VIEWER = "+380507775020"
        const val FAVOURITES = "+380507775021"
        const val VIEWED_BEFORE = "+380507775022"
        const val COUNTER = "+380507775023"
    }
}
