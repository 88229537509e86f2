/*
 * Signs in a seeded consumer and opens the Other tab's establishments item. It checks that the
 * consumer's city's shops come grouped under their chains, that the cities filter switches the
 * list, and that a city without shops shows the empty title. It also checks that the filter lists
 * every city each time it is reopened. onEstablishments owns the scenario and the Choreographer
 * pause, lifting the pause in finally, and filterBy opens the filter, picks a city and applies it.
 */
package ua.com.wl

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** The establishments of the Other tab: the consumer's city's shops by chain, and the cities filter. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class EstablishmentsTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance starts the stub server on its default port for signIn.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** Signs Olena in, opens the Other tab and its establishments item. */
    private fun onEstablishments(block: (ActivityScenario<MainActivity>) -> Unit) {
        // signIn gives the intent that opens MainActivity for this phone, and use closes the
        // scenario once the block is done.
        val main: Intent = Screens.signIn(app, server, PHONE)
        ActivityScenario.launch<MainActivity>(main).use { scenario ->
            Screens.waitUntil { scenario.state == Lifecycle.State.RESUMED }
            // the Other tab's invite banner animates forever: frames come as the clock moves on
            ShadowChoreographer.setPaused(true)
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
            }
            // The Other tab's items load after the tab is selected, so the map item's text is
            // awaited before it is clicked.
            Screens.waitForText(scenario, app.getString(R.string.MAP_ITEM_TITLE))
            scenario.onActivity { Screens.click(it, it.getString(R.string.MAP_ITEM_TITLE)) }
            try {
                block(scenario)
            } finally {
                ShadowChoreographer.setPaused(false)
            }
        }
    }

    /** Picks [city] on the cities filter and applies it. */
    private fun filterBy(scenario: ActivityScenario<MainActivity>, city: String) {
        scenario.onActivity { Screens.click(it, it.getString(R.string.CITIES_FILTER)) }
        // clickWhenShown waits for the city to appear in the filter before tapping it.
        Screens.clickWhenShown(scenario, city)
        scenario.onActivity { Screens.click(it, it.getString(R.string.APPLY)) }
    }

    @Test
    fun showsTheShopsOfHerCityByChainAndTheFilterChangesTheCity() {
        onEstablishments { scenario ->
            // Olena lives in Lviv: its three shops under their two chains
            Screens.waitForText(scenario, "Lviv")
            Screens.waitForText(scenario, "Coffee Point Rynok")
            // Each expected text's index in screen order; all have to be present (no -1) and
            // ascending, so each chain comes before its own shops.
            scenario.onActivity {
                val texts = Screens.texts(it)
                val order = listOf("Coffee Point", "Coffee Point Rynok", "Coffee Point Svobody",
                    "Bakery Corner", "Bakery Corner Lychakiv").map(texts::indexOf)
                assert(order.none { index -> index < 0 } && order == order.sorted()) { texts.toString() }
                // No shop of another city is listed.
                assertFalse(texts.any { "Khreshchatyk" in it })
            }
            filterBy(scenario, "Kyiv")
            Screens.waitForText(scenario, "Coffee Point Khreshchatyk")
            Screens.waitForText(scenario, "Bakery Corner Podil")
            // After filtering, the first city's shops are gone.
            scenario.onActivity { assertFalse(Screens.texts(it).any { "Coffee Point Rynok" in it }) }
        }
    }

    @Test
    fun aCityWithoutShopsSaysSo() {
        onEstablishments { scenario ->
            Screens.waitForText(scenario, "Coffee Point Rynok")
            filterBy(scenario, "Dnipro")
            // The empty-search title stands in for the list.
            Screens.waitForText(scenario, app.getString(R.string.SEARCH_ESTABLISHMENTS_EMPTY_TITLE))
            scenario.onActivity { assertFalse(Screens.texts(it).any { "Coffee Point" in it }) }
        }
    }

    @Test
    fun theFilterOpenedAgainListsEveryCity() {
        // Every city that the filter has to list on each opening.
        val cities = listOf("Dnipro", "Kharkiv", "Kyiv", "Lviv", "Odesa", "Vinnytsia")
        onEstablishments { scenario ->
            Screens.waitForText(scenario, "Coffee Point Rynok")
            // each opening loads the cities' first page again (six: a list left with the kept city alone came on some openings only)
            repeat(6) {
                // the filter opens on the city that the screen shows, once it shows it again
                Screens.waitUntil {
                    // Waits until the filter button is back and the city picker's title is gone,
                    // so the previous apply has closed the picker.
                    var shown = emptyList<String>()
                    scenario.onActivity { shown = Screens.texts(it) }
                    app.getString(R.string.CITIES_FILTER) in shown && app.getString(R.string.CHOOSE_CITY) !in shown
                }
                scenario.onActivity { Screens.click(it, it.getString(R.string.CITIES_FILTER)) }
                // Twenty steps of 50 ms of looper time, each followed by 20 ms of real sleep, give
                // the cities' page time to load before the poll.
                repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }
                Screens.waitUntil {
                    var all = false
                    scenario.onActivity { all = Screens.texts(it).containsAll(cities) }
                    all
                }
                // Applying closes the picker for the next round.
                scenario.onActivity { Screens.click(it, it.getString(R.string.APPLY)) }
            }
        }
    }

    private companion object {
        const val PHONE = "+380501112233"
    }
}
