/*
 * Exercises the shop and chain selector reached from the Other tab, against a StubServer: a city's
 * shops, the current-shop mark, the name search and switching cities. onSelector signs in, runs
 * MainActivity through Screens.onMain, pauses frames, selects the Other tab and opens the selector
 * before it hands the scenario to a test. Frames are unpaused in a finally block. The current shop
 * is read by position, as the text two places before the CURRENT_SHOP label in Screens.texts. A
 * test that changes a consumer's city_id on the server sets it back in finally.
 */
package ua.com.wl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.Screens.destination
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/**
 * The Other tab's city item: the shop and chain selector (the city's shops, the shop search, the
 * current shop) and its city selector.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShopChainSelectorTest {

    /**
     * Typed as App so that its workManagerConfiguration can build the WorkManager delegate.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Installs a WorkManagerImpl built from this app's configuration as the delegate before each
     * test, so that WorkManager calls made by the screens use it.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    private fun text(id: Int) = app.getString(id)

    /** Signs [phone] in, opens the Other tab and there the city item (the shop selector). */
    private fun onSelector(phone: String, block: (ActivityScenario<MainActivity>) -> Unit) {
        // The Intent returned by the sign-in is what Screens.onMain launches MainActivity with.
        val main: Intent = Screens.signIn(app, server, phone)
        Screens.onMain(main) { scenario ->
            // the Other tab's invite banner animates forever: frames come as the clock moves on
            ShadowChoreographer.setPaused(true)
            // The finally block unpauses frames even when an assertion in block fails, before
            // Screens.onMain returns.
            try {
                scenario.onActivity {
                    it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
                }
                // Every test's block therefore starts with the scenario already on
                // shopChainSelectorFragment.
                openSelector(scenario)
                block(scenario)
            } finally {
                ShadowChoreographer.setPaused(false)
            }
        }
    }

    /**
     * Also reused after the selector has closed back to the Other tab: it waits for the CITY item,
     * taps it, and returns only once navigation reaches the selector fragment.
     */
    private fun openSelector(scenario: ActivityScenario<MainActivity>) {
        Screens.waitForText(scenario, text(R.string.CITY))
        scenario.onActivity { Screens.click(it, text(R.string.CITY)) }
        Screens.waitUntil { scenario.destination() == R.id.shopChainSelectorFragment }
    }

    /** Waits for [text], saying what the screen shows when it does not come. */
    private fun waitForText(scenario: ActivityScenario<MainActivity>, text: String) = try {
        Screens.waitForText(scenario, text)
    } catch (e: IllegalStateException) {
        throw AssertionError("No \"$text\" among ${texts(scenario)}", e)
    }

    /** Replaces the text [current] of a field (its placeholder gone) with [value]. */
    private fun retype(activity: Activity, current: String, value: String) {
        // Compose hosts are found by walking the view tree depth first: a ViewRootForTest is taken
        // as it is, a ViewGroup's children are searched, and any other view yields nothing.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Each root is measured and laid out first, so that its semantics tree is current, and
        // then read merged. first throws NoSuchElementException when no node's editable text
        // equals current exactly, so "Ly" matches only a field that holds just "Ly".
        val field = roots(activity.window.decorView)
            .flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == current }
        // SetText replaces the whole text rather than appending to it. Idling the main looper then
        // lets the change be handled before the next wait.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    /**
     * onActivity runs the block on the main thread and returns after it, so texts is set by the
     * time it is returned.
     */
    private fun texts(scenario: ActivityScenario<MainActivity>): List<String> {
        var texts = emptyList<String>()
        scenario.onActivity { texts = Screens.texts(it) }
        return texts
    }

    @Test
    fun aPickedShopIsTheCurrentOneWhenTheSelectorOpensAgain() {
        onSelector(OLENA) { scenario ->
            // Olena lives in Lviv: its three shops, none current yet
            waitForText(scenario, "Coffee Point Svobody")
            // Waiting for all three names together lets the list finish loading after its first
            // row appears.
            Screens.waitUntil { texts(scenario).containsAll(listOf("Lviv", "Coffee Point Rynok", "Bakery Corner Lychakiv")) }
            // Khreshchatyk is in the name of a Kyiv shop in the last test, so no such name may be
            // listed for a Lviv consumer.
            assertFalse(texts(scenario).any { "Khreshchatyk" in it })
            // Before any pick, no shop carries the CURRENT_SHOP mark.
            assertFalse(text(R.string.CURRENT_SHOP) in texts(scenario))
            scenario.onActivity { Screens.click(it, "Coffee Point Svobody") }
            // Picking a shop closes the selector back to the Other tab, so the selector has to be
            // opened again to see the mark.
            Screens.waitUntil { scenario.destination() == R.id.otherFragment }
            openSelector(scenario)
            waitForText(scenario, text(R.string.CURRENT_SHOP))
            // the list may still be settling: wait for the mark to sit under the picked shop
            val current = { texts(scenario).let { shown -> shown.getOrNull(shown.indexOf(text(R.string.CURRENT_SHOP)) - 2) } }
            // A failed wait is swallowed so that the assertion below reports the name actually
            // found, not a timeout.
            runCatching { Screens.waitUntil { current() == "Coffee Point Svobody" } }
            assertEquals("Coffee Point Svobody", current())
        }
    }

    @Test
    fun theSearchFindsAShopByNameFromThreeLettersOn() {
        onSelector(OLENA) { scenario ->
            waitForText(scenario, "Coffee Point Rynok")
            // The search runs on its own fragment, and the wait below checks that navigation
            // reached it.
            scenario.onActivity { Screens.click(it, text(R.string.SEARCH_SHOP)) }
            Screens.waitUntil { scenario.destination() == R.id.searchShopFragment }
            // nothing typed: the stub that asks for a name
            waitForText(scenario, text(R.string.SEARCH_ESTABLISHMENTS_EMPTY_TITLE))
            // two letters are not searched for
            scenario.onActivity { Screens.type(it, text(R.string.SEARCH_SHOP), "Ly") }
            // Below three letters the search shows SEARCH_NO_ITEMS, and no Lychakiv shop is
            // listed.
            waitForText(scenario, text(R.string.SEARCH_NO_ITEMS))
            assertFalse(texts(scenario).any { "Lychakiv" in it })
            // The field now holds exactly "Ly", so retype finds it by that text and sets the four
            // letters "Lych".
            scenario.onActivity { retype(it, "Ly", "Lych") }
            waitForText(scenario, "Bakery Corner Lychakiv")
            // Only the matching shop is listed, so no Coffee Point name remains.
            assertFalse(texts(scenario).any { "Coffee Point" in it })
            // the found shop becomes the current one, back on the selector
            scenario.onActivity { Screens.click(it, "Bakery Corner Lychakiv") }
            Screens.waitUntil { scenario.destination() == R.id.shopChainSelectorFragment }
            waitForText(scenario, text(R.string.CURRENT_SHOP))
            val shown = texts(scenario)
            // The name is read at the same position as in the first test. Here a missing label
            // gives index -3, and the list access throws.
            assertEquals("Bakery Corner Lychakiv", shown[shown.indexOf(text(R.string.CURRENT_SHOP)) - 2])
        }
    }

    @Test
    fun aNewCityIsTheConsumersAndTheListsFollowIt() = try {
        onSelector(MYKOLA) { scenario ->
            waitForText(scenario, "Coffee Point Rynok")
            // the city he has already: the city selector just closes
            Screens.waitUntil { "Lviv" in texts(scenario) }
            // Tapping the city name on the shop selector opens the city selector.
            scenario.onActivity { Screens.click(it, "Lviv") }
            Screens.waitUntil { scenario.destination() == R.id.citySelectorFragment }
            waitForText(scenario, "Kyiv")
            // Picking the city the consumer already has returns to the shop selector and leaves
            // city_id at 2.
            scenario.onActivity { Screens.click(it, "Lviv") }
            Screens.waitUntil { scenario.destination() == R.id.shopChainSelectorFragment }
            Screens.waitUntil { "Lviv" in texts(scenario) }
            // The consumer's city_id is 2 for Lviv here and 1 once Kyiv is picked below; it is
            // read from the server's consumer JSON as an Int.
            assertEquals(2, server.state.consumer(MYKOLA).get("city_id").asInt)
            // a new one
            scenario.onActivity { Screens.click(it, "Lviv") }
            Screens.waitUntil { scenario.destination() == R.id.citySelectorFragment }
            // the whole city list, not only the current city that shows first
            Screens.clickWhenShown(scenario, "Kyiv")
            // the server keeps the new city, and the selector lists its shops
            Screens.waitUntil { scenario.destination() == R.id.shopChainSelectorFragment }
            waitForText(scenario, "Coffee Point Khreshchatyk")
            // The pick reached the server: the consumer now holds city_id 1.
            assertEquals(1, server.state.consumer(MYKOLA).get("city_id").asInt)
            assertFalse(texts(scenario).any { "Coffee Point Rynok" in it })
            // the Other tab shows it, and its establishments are Kyiv's
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            Screens.waitUntil { scenario.destination() == R.id.otherFragment }
            waitForText(scenario, "Kyiv")
            // MAP_ITEM_TITLE opens the establishments list, which must show Kyiv's Bakery Corner
            // Podil and no Lviv shop.
            scenario.onActivity { Screens.click(it, text(R.string.MAP_ITEM_TITLE)) }
            waitForText(scenario, "Bakery Corner Podil")
            assertFalse(texts(scenario).any { "Coffee Point Rynok" in it })
        }
    } finally {
        // the server's state outlives this test: Mykola lives in Lviv again
        server.state.consumer(MYKOLA).addProperty("city_id", 2)
    }

    private companion object {
        /**
         * Both phones are accounts the StubServer signs in; the tests expect both to start in Lviv
         * with three shops.
         */
        const val OLENA = "+380501112233"
        const val MYKOLA = "+380507771000"
    }
}
