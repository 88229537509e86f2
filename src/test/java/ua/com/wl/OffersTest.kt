/*
 * Drives the offer lists of MainActivity under Robolectric against a StubServer: the home tab's
 * novelties and their full list, the menu's rubric tabs with their item_offer cards, and the
 * search screen. Each test signs in its own seeded consumer, navigates with the private helpers,
 * and then polls the texts of shown views until the expected ones appear. openSearch builds on
 * openMenu and waits for the toolbar's search item; search only sets the query field's text and
 * leaves the screen's reaction to be polled. Two tests switch the server to unreachable, and they
 * turn it back in finally blocks.
 */
package ua.com.wl

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import androidx.work.impl.WorkManagerImpl
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ua.com.wl.Screens.viewTexts
import ua.com.wl.Screens.destination
import ua.com.wl.core.App
import ua.com.wl.Screens.homeOfShop
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** The offers: the home tab's novelties and all of them, the menu's rubrics and their offers (item_offer cards), the search. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OffersTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a fresh instance for each test, so this start call runs before every test
     * method.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Makes a WorkManagerImpl with the app's configuration the one WorkManager returns while the
     * test runs.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun theHomeTabShowsTheCurrentShopsNoveltiesAndAllOfThemOpenFromIt() {
        // NOVELTIES sees only the current shop's new offers on the home tab.
        Screens.onMain(Screens.signIn(app, server, NOVELTIES)) { scenario ->
            scenario.homeOfShop()
            // Coffee Point Rynok's novelties (the current shop), not another shop's (the Lviv croissant
            // of Lychakiv, Kyiv's cake) nor the offers that are not new
            Screens.waitForText(scenario, "Cinnamon roll")
            // The presence checks match substrings (text in shown), so a price can sit inside a
            // longer label. The absence checks match whole texts only.
            scenario.onActivity {
                val texts = Screens.texts(it)
                listOf(app.getString(R.string.NOVELTIES), "Flat white", "Cinnamon roll", "40.00 UAH")
                    .forEach { text -> assertTrue("$text in $texts", texts.any { shown -> text in shown }) }
                assertFalse(texts.toString(), "Lviv croissant" in texts || "Kyiv cake" in texts || "Espresso" in texts)
                // SHOW_ALL is tapped in the same onActivity, after the checks, so the list page
                // opens from the verified home state.
                Screens.click(it, app.getString(R.string.SHOW_ALL))
            }
            // The full list must keep to the same shop: it holds both novelties and neither of the
            // other shops' offers.
            Screens.waitUntil { scenario.destination() == R.id.noveltyOffersFragment }
            Screens.waitForText(scenario, "Cinnamon roll")
            scenario.onActivity {
                val texts = Screens.texts(it)
                assertTrue(texts.toString(), listOf("Flat white", "Cinnamon roll").all { name -> name in texts })
                assertFalse(texts.toString(), "Lviv croissant" in texts || "Kyiv cake" in texts)
            }
        }
    }

    @Test
    fun theNoveltiesThatCannotLoadShowTheFailure() {
        // The home tab loads first while the server is still reachable, so only the later request
        // fails.
        Screens.onMain(Screens.signIn(app, server, NOVELTIES_OFFLINE)) { scenario ->
            scenario.homeOfShop()
            Screens.waitForText(scenario, "Cinnamon roll")
            // The finally block makes the server reachable again whatever happens, so the failure
            // does not carry into the next test.
            server.state.setReachable(false)
            try {
                scenario.onActivity { Screens.click(it, app.getString(R.string.SHOW_ALL)) }
                Screens.waitUntil { scenario.destination() == R.id.noveltyOffersFragment }
                // the failure stub says what went wrong instead of the list
                val failures = listOf(R.string.NO_CONNECTION_DESCRIPTION, R.string.SERVER_UPDATE_DESCRIPTION)
                    .map { app.getString(it) }
                Screens.waitUntil { scenario.viewTexts().any { it in failures } }
            } finally {
                server.state.setReachable(true)
            }
        }
    }

    @Test
    fun theMenuListsTheCitysRubricsAndEachRubricsOffers() {
        // RUBRICS sees Lviv's rubrics; the first tab's page loads on its own.
        Screens.onMain(Screens.signIn(app, server, RUBRICS)) { scenario ->
            scenario.openMenu()
            // the rubrics sold in Lviv's shops, as tabs; the first one's offers in item_offer cards
            scenario.waitForViewText("Espresso")
            scenario.onActivity {
                // The tab order must be exactly Coffee, Bakery, Desserts; a list equality fails on
                // any extra, missing or reordered tab.
                assertEquals(listOf("Coffee", "Bakery", "Desserts"), tabs(it.window.decorView).tabTexts())
                val texts = viewTexts(it.window.decorView)
                // The price check matches whole texts, so "35.00 UAH" must be a text view of its
                // own.
                assertTrue(texts.toString(), listOf("Flat white", "35.00 UAH").all { text -> text in texts })
            }
            scenario.selectTab("Bakery")
            scenario.waitForViewText("Rye bread")
            scenario.onActivity {
                val texts = viewTexts(it.window.decorView)
                // the roll's price to pay beside the one before the discount
                assertTrue(texts.toString(), listOf("Cinnamon roll", "Lviv croissant", "40.00 UAH", "45.00 UAH").all { name -> name in texts })
                // Kyiv's cake must not appear on the Bakery page, since rubric offers are limited
                // to the consumer's city.
                assertFalse(texts.toString(), "Kyiv cake" in texts)
            }
            // the third page, laid out beside Bakery while it loaded, shows its offer once selected
            scenario.selectTab("Desserts")
            // Polling for "Honey cake" covers a page that was laid out while not selected and
            // fills in only after its tab is chosen.
            scenario.waitForViewText("Honey cake")
        }
    }

    @Test
    fun aRubricWithoutOffersShowsTheEmptyStub() {
        // RUBRICS_EMPTY still gets a Desserts tab; selectTab throws if none exists.
        Screens.onMain(Screens.signIn(app, server, RUBRICS_EMPTY)) { scenario ->
            scenario.openMenu()
            scenario.waitForViewText("Espresso")
            scenario.selectTab("Desserts")
            // The NO_OFFERS stub must replace the cards on that page.
            Screens.waitUntil { app.getString(R.string.NO_OFFERS) in scenario.viewTexts() }
        }
    }

    @Test
    fun theSearchFindsTheCitysOffersByName() {
        // SEARCH sees results for Lviv only.
        Screens.onMain(Screens.signIn(app, server, SEARCH)) { scenario ->
            scenario.openSearch()
            scenario.search("cinnamon")
            // "Cinnamon bun" appearing shows the results arrived; the roll must be listed with it.
            scenario.waitForViewText("Cinnamon bun")
            scenario.onActivity {
                val texts = viewTexts(it.window.decorView)
                assertTrue(texts.toString(), "Cinnamon roll" in texts)
                // Kyiv's latte is not sold in the consumer's city
                assertFalse(texts.toString(), "Cinnamon latte" in texts || "Rye bread" in texts)
            }
        }
    }

    @Test
    fun aQueryShorterThanThreeLettersSearchesNothing() {
        // SEARCH_SHORT is kept apart, so nothing it searched before can show up in its list.
        Screens.onMain(Screens.signIn(app, server, SEARCH_SHORT)) { scenario ->
            scenario.openSearch()
            scenario.search("ci")
            // the prompt stays and no offer is listed
            Screens.waitUntil { app.getString(R.string.SEARCH_OFFERS_HINT) in scenario.viewTexts() }
            // past the search's debounce: still nothing asked for
            repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
            // After that time the roll is still absent, so the two-letter query never reached the
            // server.
            scenario.onActivity { assertFalse(scenario.viewTexts().toString(), "Cinnamon roll" in scenario.viewTexts()) }
        }
    }

    @Test
    fun aQueryMatchingNothingShowsTheEmptyStubBelowTheQueryAndResultsNoPrompt() {
        // Both strings are read once, outside the scenario, and reused for all three query states.
        val hint = app.getString(R.string.SEARCH_OFFERS_HINT)
        val nothing = app.getString(R.string.NOTHING_FOUND)
        Screens.onMain(Screens.signIn(app, server, SEARCH)) { scenario ->
            scenario.openSearch()
            // Three letters that match nothing must bring up the NOTHING_FOUND stub in place of
            // the prompt.
            scenario.search("zzz")
            scenario.waitForViewText(nothing)
            scenario.onActivity {
                assertFalse(scenario.viewTexts().toString(), hint in scenario.viewTexts())
                // the stub's icon leaves the typed query readable
                val query = android.graphics.Rect().also { r -> it.findViewById<View>(R.id.search_edit_text)!!.getGlobalVisibleRect(r) }
                val icon = android.graphics.Rect().also { r -> it.findViewById<View>(R.id.icon_image_view)!!.getGlobalVisibleRect(r) }
                assertFalse("$query $icon", android.graphics.Rect.intersects(query, icon))
            }
            // shortened below three letters: the prompt is back, the stub gone
            scenario.search("zz")
            Screens.waitUntil { hint in scenario.viewTexts() && nothing !in scenario.viewTexts() }
            // A matching query afterwards shows results with neither the prompt nor the stub.
            scenario.search("cinnamon")
            scenario.waitForViewText("Cinnamon bun")
            scenario.onActivity { assertFalse(scenario.viewTexts().toString(), hint in scenario.viewTexts() || nothing in scenario.viewTexts()) }
        }
    }

    /**
     * Search is reached from the menu's toolbar, so the menu must be open and loaded first.
     */
    private fun ActivityScenario<MainActivity>.openSearch() {
        openMenu()
        waitForViewText("Espresso")
        // The toolbar's menu may be filled after the fragment appears, so the test waits until the
        // search item exists.
        Screens.waitUntil {
            var found = false
            onActivity { found = it.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.menu_item_search) != null }
            found
        }
        // performIdentifierAction triggers the item as if it had been chosen in the menu.
        onActivity { it.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_item_search, 0) }
        Screens.waitUntil { destination() == R.id.searchOffersFragment }
    }

    /**
     * Only sets the text; whatever the app does with it (the length rule, the request) is left for
     * the caller to poll.
     */
    private fun ActivityScenario<MainActivity>.search(query: String) =
        onActivity { it.findViewById<EditText>(R.id.search_edit_text)!!.setText(query) }

    private fun ActivityScenario<MainActivity>.openMenu() {
        // The test waits for RESUMED before switching tabs, so the navigation host is ready.
        Screens.waitUntil { state == androidx.lifecycle.Lifecycle.State.RESUMED }
        onActivity {
            // The promos item leads to rubricsFragment, which the next line waits for.
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_promos
        }
        Screens.waitUntil { destination() == R.id.rubricsFragment }
    }

    /**
     * `first` throws NoSuchElementException when no tab has exactly this text.
     */
    private fun ActivityScenario<MainActivity>.selectTab(name: String) = onActivity {
        val tabLayout = tabs(it.window.decorView)
        (0 until tabLayout.tabCount).map { i -> tabLayout.getTabAt(i)!! }.first { tab -> tab.text == name }.select()
    }

    /**
     * Depth-first search for the first TabLayout. A failure below any child becomes null through
     * runCatching, and the search moves to the next child; only the top call fails when the window
     * has none.
     */
    private fun tabs(view: View): TabLayout = when (view) {
        is TabLayout -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { tabs(view.getChildAt(it)) }.getOrNull() }
        else -> error("no tabs")
    }

    /**
     * getTabAt is non-null for every index below tabCount, so the !! cannot fail here.
     */
    private fun TabLayout.tabTexts() = (0 until tabCount).map { getTabAt(it)!!.text.toString() }

    /** Waits until a shown text view of the window shows [text]. */
    private fun ActivityScenario<MainActivity>.waitForViewText(text: String) = Screens.waitUntil { text in viewTexts() }

    /**
     * Each test gets its own consumer, so searches and server state stay separate.
     */
    private companion object {
        /** Seeded consumers of this test (500-509), all of Lviv but RUBRICS_EMPTY, of Kyiv (no desserts there). */
        const val NOVELTIES = "+380507775000"
        const val NOVELTIES_OFFLINE = "+380507775001"
        const val RUBRICS = "+380507775002"
        const val RUBRICS_EMPTY = "+380507775003"
        const val SEARCH = "+380507775004"
        const val SEARCH_SHORT = "+380507775005"
    }
}
