/*
 * Drives MainActivity under Robolectric against the stub server, signing in one seeded consumer
 * per test, picking a shop, opening the menu and then tapping the plus and minus on offer cards
 * and cart rows. Menu cards and cart rows are read from their data-binding views, and the home
 * tab's card from Compose semantics nodes. Every read runs on the main thread inside onActivity
 * and is polled with Screens.waitUntil until it equals the expected value. A tap idles the main
 * looper, and the next tap on the same card must wait until the previous count is bound. A wait
 * that gives up with IllegalStateException is rethrown as an AssertionError that quotes what the
 * screen showed.
 */
package ua.com.wl

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.Screens.bindings
import ua.com.wl.Screens.cartBar
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.pickShop
import ua.com.wl.core.App
import ua.com.wl.dlp.databinding.FragmentCartBindingImpl
import ua.com.wl.dlp.databinding.FragmentRubricsBinding
import ua.com.wl.dlp.databinding.ItemCartBindingImpl
import ua.com.wl.dlp.databinding.ItemOfferBinding
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/**
 * The cart counter on the offer cards (item_offer) of the menu (and the home tab's novelties, which
 * read the same cart), and the cart screen that the menu's cart bar opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CartTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance starts the stub server on its default port, and signIn takes the server
     * from here.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Before each test, installs a WorkManagerImpl built on this App and its own configuration as
     * the delegate that WorkManager hands out.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun thePlusOnTwoOffersOfARubricCountsThemIntoTheCurrentShopsCart() {
        // Each test signs in its own consumer, so the cart starts as that consumer's seed has it.
        Screens.onMain(Screens.signIn(app, server, COUNTS)) { scenario ->
            scenario.pickShop("Coffee Point Rynok")
            scenario.openMenu()
            // nothing in the cart yet: each item_offer card shows only its plus
            scenario.waitForCardCounter("Flat white", listOf("+"))
            // The first plus turns the lone plus into minus, 1 and plus; the second plus makes 2,
            // and the minus below brings it back to 1.
            scenario.tapOnCard("Flat white", "+")
            scenario.waitForCardCounter("Flat white", listOf("−", "1", "+"))
            scenario.tapOnCard("Flat white", "+")
            // the list binds the new count before the next tap (a tap on a card being rebound is lost)
            scenario.waitForCardCounter("Flat white", listOf("−", "2", "+"))
            scenario.tapOnCard("Espresso", "+")
            scenario.waitForCardCounter("Espresso", listOf("−", "1", "+"))
            // A minus on a count of 2 leaves 1, so the card keeps all three parts.
            scenario.tapOnCard("Flat white", "−")
            scenario.waitForCardCounter("Flat white", listOf("−", "1", "+"))

            // the stored cart: the home tab's novelty card of the same offer counts the same
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_home
            }
            // The home tab's card is a Compose node, so it is read with waitForCounter rather than
            // waitForCardCounter.
            Screens.waitUntil { scenario.destination() == R.id.homeFragment }
            scenario.waitForCounter("Flat white", listOf("−", "1", "+"))
        }
    }

    @Test
    fun theMinusOnTheLastPieceTakesItOutAndAnOfferNotForPreOrderHasNoCounter() {
        Screens.onMain(Screens.signIn(app, server, LAST_PIECE)) { scenario ->
            scenario.pickShop("Coffee Point Rynok")
            scenario.openMenu()
            scenario.waitForCardCounter("Espresso", listOf("+"))
            // the Americano is sold at the bar only: no counter on its card
            assertEquals(emptyList<String>(), scenario.cardCounter("Americano"))
            scenario.tapOnCard("Espresso", "+")
            scenario.waitForCardCounter("Espresso", listOf("−", "1", "+"))
            // A minus on a quantity of 1 takes the offer out, so the counter falls back to the
            // plus alone.
            scenario.tapOnCard("Espresso", "−")
            scenario.waitForCardCounter("Espresso", listOf("+"))
        }
    }

    @Test
    fun theCartBarOpensTheCartWhoseRowsCountSumAndTakeOffersOut() {
        Screens.onMain(Screens.signIn(app, server, CART)) { scenario ->
            scenario.pickShop("Coffee Point Rynok")
            scenario.openMenu()
            scenario.waitForCardCounter("Flat white", listOf("+"))
            // nothing in the cart: no cart bar
            assertEquals(false, scenario.cartBar()?.cartMotionLayout?.isShown)
            scenario.tapOnCard("Flat white", "+")
            scenario.waitForCardCounter("Flat white", listOf("−", "1", "+"))
            scenario.tapOnCard("Flat white", "+")
            // the list binds the new count before the next tap (a tap on a card being rebound is lost)
            scenario.waitForCardCounter("Flat white", listOf("−", "2", "+"))
            scenario.tapOnCard("Espresso", "+")
            scenario.waitForCardCounter("Espresso", listOf("−", "1", "+"))
            Screens.waitUntil { scenario.cartBar()?.cartMotionLayout?.isShown == true }
            // Two pieces at 55.00 plus one at 35.00 make 3 offers and 110.00 + 35.00 = 145.00 UAH.
            assertEquals("Cart: 3 offers, 145.00 UAH", scenario.cartBar()!!.cartText.text.toString())

            // The click runs inside onActivity so it happens on the main thread.
            scenario.onActivity { scenario.cartBar()!!.cartLayout.performClick() }
            Screens.waitUntil { scenario.destination() == R.id.cartFragment }
            // the rows by name, each with its pieces and their sum; the cart's pieces and sum
            scenario.waitForCart(
                listOf("Espresso" to "1 35.00 UAH 35.00 UAH", "Flat white" to "2 55.00 UAH 110.00 UAH"),
                "Offers: 3 offers", "145.00 UAH"
            )
            // One more 35.00 piece: that row becomes 2 × 35.00 = 70.00, the cart 4 pieces and
            // 70.00 + 110.00 = 180.00.
            scenario.tapInCart("Espresso", "+")
            scenario.waitForCart(
                listOf("Espresso" to "2 35.00 UAH 70.00 UAH", "Flat white" to "2 55.00 UAH 110.00 UAH"),
                "Offers: 4 offers", "180.00 UAH"
            )
            // One 55.00 piece less: that row becomes 55.00, the cart 3 pieces and 125.00.
            scenario.tapInCart("Flat white", "−")
            scenario.waitForCart(
                listOf("Espresso" to "2 35.00 UAH 70.00 UAH", "Flat white" to "1 55.00 UAH 55.00 UAH"),
                "Offers: 3 offers", "125.00 UAH"
            )
            // the minus on the last pieces takes the offer out
            scenario.tapInCart("Espresso", "−")
            scenario.waitForCart(
                listOf("Espresso" to "1 35.00 UAH 35.00 UAH", "Flat white" to "1 55.00 UAH 55.00 UAH"),
                "Offers: 2 offers", "90.00 UAH"
            )
            // A minus on a row of 1 drops the row, leaving one row, 1 offer in the singular, and
            // 55.00.
            scenario.tapInCart("Espresso", "−")
            scenario.waitForCart(listOf("Flat white" to "1 55.00 UAH 55.00 UAH"), "Offers: 1 offer", "55.00 UAH")

            // back on the menu, the card and the bar count the same cart
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Back leaves the cart for the menu's rubricsFragment.
            Screens.waitUntil { scenario.destination() == R.id.rubricsFragment }
            scenario.waitForCardCounter("Flat white", listOf("−", "1", "+"))
            scenario.waitForCardCounter("Espresso", listOf("+"))
            // The bar's text is polled because it may update after the menu's cards do.
            Screens.waitUntil { scenario.cartBar()?.cartText?.text.toString() == "Cart: 1 offer, 55.00 UAH" }
        }
    }

    @Test
    fun aClearedCartShowsTheEmptyStubWhoseButtonGoesBackToTheMenu() {
        Screens.onMain(Screens.signIn(app, server, CLEARED)) { scenario ->
            scenario.pickShop("Coffee Point Rynok")
            scenario.openMenu()
            scenario.waitForCardCounter("Espresso", listOf("+"))
            // These two taps hit two different cards, and the cart check below confirms that both
            // were counted.
            scenario.tapOnCard("Espresso", "+")
            scenario.tapOnCard("Flat white", "+")
            Screens.waitUntil { scenario.cartBar()?.cartMotionLayout?.isShown == true }
            scenario.onActivity { scenario.cartBar()!!.cartLayout.performClick() }
            Screens.waitUntil { scenario.destination() == R.id.cartFragment }
            scenario.waitForCart(
                listOf("Espresso" to "1 35.00 UAH 35.00 UAH", "Flat white" to "1 55.00 UAH 55.00 UAH"),
                "Offers: 2 offers", "90.00 UAH"
            )
            // the toolbar's clear item asks first; confirmed, every offer goes out
            scenario.onActivity { cartScreen(it)!!.toolbar.menu.performIdentifierAction(R.id.menu_item_clear, 0) }
            // ShadowDialog hands back the last dialog shown, which is the clear item's AppCompat
            // confirmation; its first text has to be the question.
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertEquals(app.getString(R.string.CART_CLEAR_QUESTION), Screens.viewTexts(dialog.window!!.decorView).first())
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            // The cart counts as empty only when the stub is shown and the content is hidden, and
            // both are read in the same onActivity pass.
            Screens.waitUntil {
                var empty = false
                scenario.onActivity { activity ->
                    val cart = cartScreen(activity)!!
                    empty = cart.emptyCartStub.root.isShown && !cart.contentLayout.isShown
                }
                empty
            }
            scenario.onActivity {
                assertEquals(listOf(app.getString(R.string.CART_EMPTY), app.getString(R.string.CART_TO_OFFERS)),
                    Screens.viewTexts(cartScreen(it)!!.emptyCartStub.root))
            }
            // The stub's button goes back to the menu, where the cleared cart leaves only the plus
            // on each card and hides the bar.
            scenario.onActivity { cartScreen(it)!!.emptyCartStub.actionButton.performClick() }
            Screens.waitUntil { scenario.destination() == R.id.rubricsFragment }
            scenario.waitForCardCounter("Espresso", listOf("+"))
            Screens.waitUntil { scenario.cartBar()?.cartMotionLayout?.isShown == false }
        }
    }

    /**
     * Picks the first FragmentCartBindingImpl among the activity's bindings whose root is on
     * screen; null while the cart is not shown.
     */
    private fun cartScreen(activity: Activity): FragmentCartBindingImpl? =
        bindings(activity).filterIsInstance<FragmentCartBindingImpl>().firstOrNull { it.root.isShown }

    /** The cart's rows (name to "pieces price sum"), its pieces and its sum as the screen shows them. */
    private fun ActivityScenario<MainActivity>.cart(): Triple<List<Pair<String, String>>, String, String> {
        // The default is overwritten inside onActivity, which returns only after its block has
        // run; error() inside it comes out as IllegalStateException.
        var shown = Triple(emptyList<Pair<String, String>>(), "", "")
        onActivity { activity ->
            val cart = cartScreen(activity) ?: error("No cart")
            // Only rows on screen count, and each row joins its visible quantity, currency and
            // price texts with spaces, e.g. "2 55.00 UAH 110.00 UAH".
            val rows = bindings(activity).filterIsInstance<ItemCartBindingImpl>().filter { it.root.isShown }
                .map { row ->
                    row.nameText.text.toString() to listOf(row.quantityText, row.currencyText, row.priceText)
                        .filter { it.isShown }.joinToString(" ") { it.text.toString() }
                }
            shown = Triple(rows, cart.offersCountText.text.toString(), cart.totalPriceText.text.toString())
        }
        return shown
    }

    /**
     * Polls until rows, count and sum all match; the rows are compared as an ordered list, so the
     * screen's row order matters, and runCatching turns a missing cart into null so that polling
     * goes on.
     */
    private fun ActivityScenario<MainActivity>.waitForCart(
        rows: List<Pair<String, String>>, count: String, sum: String
    ) = try {
        Screens.waitUntil { runCatching { cart() }.getOrNull() == Triple(rows, count, sum) }
    } catch (e: IllegalStateException) {
        throw AssertionError("The cart: ${runCatching { cart() }}, not ${Triple(rows, count, sum)}", e)
    }

    /** Taps the plus ([sign] "+") or minus of [name]'s cart row. */
    private fun ActivityScenario<MainActivity>.tapInCart(name: String, sign: String) {
        onActivity { activity ->
            val row = bindings(activity).filterIsInstance<ItemCartBindingImpl>()
                .firstOrNull { it.root.isShown && it.nameText.text.toString() == name } ?: error("No row of $name")
            (if (sign == "+") row.incTextView else row.decTextView).performClick()
            // Runs the work that the click has posted before leaving onActivity.
            ShadowLooper.idleMainLooper()
        }
        // the row's clicks wait out a double tap
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
    }

    /**
     * Selecting the promos item leads to rubricsFragment; the second wait then holds until the
     * first tab of the first TabLayout in the window reads "Coffee", so that rubric's cards can be
     * looked up.
     */
    private fun ActivityScenario<MainActivity>.openMenu() {
        onActivity {
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_promos
        }
        Screens.waitUntil { destination() == R.id.rubricsFragment }
        Screens.waitUntil {
            var coffee = false
            onActivity { coffee = tabs(it.window.decorView)?.getTabAt(0)?.text == "Coffee" }
            coffee
        }
    }

    /**
     * Depth-first search of the view tree that returns the first TabLayout it finds, or null.
     */
    private fun tabs(view: View): TabLayout? = when (view) {
        is TabLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tabs(view.getChildAt(it)) }
        else -> null
    }

    /** The item_offer card of the lists that shows [name], or null. */
    private fun offerCard(activity: Activity, name: String): ItemOfferBinding? {
        // Flattens the tree, listing each ViewGroup before its children.
        fun views(view: View): List<View> = when (view) {
            is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
            else -> listOf(view)
        }
        // Keeps only views on screen whose binding is an ItemOfferBinding and returns the first
        // whose name text matches, so a card that has been scrolled out of view is skipped.
        return views(activity.window.decorView)
            .filter { it.isShown }
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemOfferBinding }
            .firstOrNull { it.nameTextView.text.toString() == name }
    }

    /** What the counter of [name]'s item_offer card shows (minus, quantity, plus; only the plus while it is not in the cart). */
    private fun ActivityScenario<MainActivity>.cardCounter(name: String): List<String> {
        var shown = emptyList<String>()
        onActivity { activity ->
            val card = offerCard(activity, name) ?: error("No card of $name")
            // A hidden cartLayout gives an empty list, as for an offer sold at the bar only;
            // otherwise each part is listed only if shown, e.g. just "+" for an offer that is not
            // yet in the cart.
            shown = if (!card.cartLayout.isShown) emptyList() else listOfNotNull(
                "−".takeIf { card.decreaseButton.isShown },
                card.quantityTextView.text.toString().takeIf { card.quantityTextView.isShown },
                "+".takeIf { card.increaseButton.isShown },
            )
        }
        return shown
    }

    /**
     * Polls the card's counter, with runCatching turning a missing card into null; if the wait
     * ends with IllegalStateException, the AssertionError shows the last reading or why it failed.
     */
    private fun ActivityScenario<MainActivity>.waitForCardCounter(name: String, expected: List<String>) = try {
        Screens.waitUntil { runCatching { cardCounter(name) }.getOrNull() == expected }
    } catch (e: IllegalStateException) {
        throw AssertionError("$name's counter: ${runCatching { cardCounter(name) }}, not $expected", e)
    }

    /** Taps the increase ([sign] "+") or decrease button of [name]'s item_offer card. */
    private fun ActivityScenario<MainActivity>.tapOnCard(name: String, sign: String) {
        onActivity { activity ->
            val card = offerCard(activity, name) ?: error("No card of $name")
            (if (sign == "+") card.increaseButton else card.decreaseButton).performClick()
            // Runs the click's posted work before leaving onActivity; this helper adds no further
            // delay after the tap.
            ShadowLooper.idleMainLooper()
        }
    }

    /** The offer card that shows [name]: the semantics node that holds the name. */
    private fun card(activity: Activity, name: String): SemanticsNode? {
        // Collects every Compose root in the tree; the search does not go below a ViewRootForTest.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // measureAndLayoutForTest brings each shown root's semantics up to date before they are
        // read, and getAllSemanticsNodes(true) gives merged nodes, so the first node whose texts
        // hold the name is taken as the card.
        return roots(activity.window.decorView)
            .filter { (it as View).isShown }
            .flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(true) }
            .firstOrNull { node -> name in node.texts() }
    }

    /**
     * Empty when the node has no Text property.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Depth-first, with each child listed before its own descendants.
     */
    private fun SemanticsNode.descendants(): List<SemanticsNode> = children.flatMap { listOf(it) + it.descendants() }

    /** What the counter of [name]'s card shows (minus, quantity, plus; only the plus while it is not in the cart). */
    private fun ActivityScenario<MainActivity>.counter(name: String): List<String> {
        var shown = emptyList<String>()
        onActivity { activity ->
            val card = card(activity, name) ?: error("No card of $name among ${Screens.texts(activity)}")
            // The plus and minus come from the card's children, while the quantity's digits are
            // merged into the card's own texts.
            val signs = card.descendants().flatMap { it.texts() }.filter { it == "+" || it == "−" }
            // the quantity sits between the signs, merged into the card
            val quantity = card.texts().filter { it.all(Char::isDigit) }
            // With a minus present, the result is rebuilt as minus, then the all-digit texts, then
            // plus; otherwise it is the signs as found, e.g. just "+".
            shown = if ("−" in signs) listOf("−") + quantity + "+" else signs
        }
        return shown
    }

    /**
     * Polls the Compose counter until it equals expected, with a missing card counting as no
     * match.
     */
    private fun ActivityScenario<MainActivity>.waitForCounter(name: String, expected: List<String>) = try {
        Screens.waitUntil { runCatching { counter(name) }.getOrNull() == expected }
    } catch (e: IllegalStateException) {
        throw AssertionError("$name's counter: ${counter(name)}, not $expected", e)
    }

    /**
     * Phone numbers that Screens.signIn takes to pick a seeded consumer, one per test.
     */
    private companion object {
        /** Seeded consumers of this test (510-519), both of Lviv. */
        const val COUNTS = "+380507775010"
        const val LAST_PIECE = "+380507775011"
        /** Seeded consumers of the cart screen's tests (820-829), of Lviv. */
        const val CART = "+380507778020"
        const val CLEARED = "+380507778021"
    }
}
