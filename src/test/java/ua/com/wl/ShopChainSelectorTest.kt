package ua.com.wl

import android.content.Intent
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

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    private fun text(id: Int) = app.getString(id)

    /** Signs [phone] in, opens the Other tab and there the city item (the shop selector). */
    private fun onSelector(phone: String, block: (ActivityScenario<MainActivity>) -> Unit) {
        val main: Intent = Screens.signIn(app, server, phone)
        Screens.onMain(main) { scenario ->
            // the Other tab's invite banner animates forever: frames come as the clock moves on
            ShadowChoreographer.setPaused(true)
            try {
                scenario.onActivity {
                    it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
                }
                openSelector(scenario)
                block(scenario)
            } finally {
                ShadowChoreographer.setPaused(false)
            }
        }
    }

    private fun openSelector(scenario: ActivityScenario<MainActivity>) {
        Screens.waitForText(scenario, text(R.string.CITY))
        scenario.onActivity { Screens.click(it, text(R.string.CITY)) }
        Screens.waitUntil { scenario.destination() == R.id.shopChainSelectorFragment }
    }

    private fun texts(scenario: ActivityScenario<MainActivity>): List<String> {
        var texts = emptyList<String>()
        scenario.onActivity { texts = Screens.texts(it) }
        return texts
    }

    @Test
    fun aPickedShopIsTheCurrentOneWhenTheSelectorOpensAgain() {
        onSelector(OLENA) { scenario ->
            // Olena lives in Lviv: its three shops, none current yet
            Screens.waitForText(scenario, "Coffee Point Svobody")
            assertTrue(texts(scenario).containsAll(listOf("Lviv", "Coffee Point Rynok", "Bakery Corner Lychakiv")))
            assertFalse(texts(scenario).any { "Khreshchatyk" in it })
            assertFalse(text(R.string.CURRENT_SHOP) in texts(scenario))
            scenario.onActivity { Screens.click(it, "Coffee Point Svobody") }
            Screens.waitUntil { scenario.destination() == R.id.otherFragment }
            openSelector(scenario)
            Screens.waitForText(scenario, text(R.string.CURRENT_SHOP))
            val shown = texts(scenario)
            assertEquals("Coffee Point Svobody", shown[shown.indexOf(text(R.string.CURRENT_SHOP)) - 2])
        }
    }

    @Test
    fun theSearchFindsAShopByNameFromThreeLettersOn() {
        onSelector(OLENA) { scenario ->
            Screens.waitForText(scenario, "Coffee Point Rynok")
            scenario.onActivity { Screens.click(it, text(R.string.SEARCH_SHOP)) }
            Screens.waitUntil { scenario.destination() == R.id.searchShopFragment }
            // nothing typed: the stub that asks for a name
            Screens.waitForText(scenario, text(R.string.SEARCH_ESTABLISHMENTS_EMPTY_TITLE))
            // two letters are not searched for
            scenario.onActivity { Screens.type(it, text(R.string.SEARCH_SHOP), "Ly") }
            Screens.waitForText(scenario, text(R.string.SEARCH_NO_ITEMS))
            assertFalse(texts(scenario).any { "Lychakiv" in it })
            scenario.onActivity { Screens.type(it, "Ly", "Lych") }
            Screens.waitForText(scenario, "Bakery Corner Lychakiv")
            assertFalse(texts(scenario).any { "Coffee Point" in it })
            // the found shop becomes the current one, back on the selector
            scenario.onActivity { Screens.click(it, "Bakery Corner Lychakiv") }
            Screens.waitUntil { scenario.destination() == R.id.shopChainSelectorFragment }
            Screens.waitForText(scenario, text(R.string.CURRENT_SHOP))
            val shown = texts(scenario)
            assertEquals("Bakery Corner Lychakiv", shown[shown.indexOf(text(R.string.CURRENT_SHOP)) - 2])
        }
    }

    @Test
    fun aNewCityIsTheConsumersAndTheListsFollowIt() {
        onSelector(MYKOLA) { scenario ->
            Screens.waitForText(scenario, "Coffee Point Rynok")
            scenario.onActivity { Screens.click(it, "Lviv") }
            Screens.waitUntil { scenario.destination() == R.id.citySelectorFragment }
            Screens.waitForText(scenario, "Kyiv")
            scenario.onActivity { Screens.click(it, "Kyiv") }
            // the server keeps the new city, and the selector lists its shops
            Screens.waitUntil { scenario.destination() == R.id.shopChainSelectorFragment }
            Screens.waitForText(scenario, "Coffee Point Khreshchatyk")
            assertEquals(1, server.state.consumer(MYKOLA).get("city_id").asInt)
            assertFalse(texts(scenario).any { "Coffee Point Rynok" in it })
            // the Other tab shows it, and its establishments are Kyiv's
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            Screens.waitUntil { scenario.destination() == R.id.otherFragment }
            Screens.waitForText(scenario, "Kyiv")
            scenario.onActivity { Screens.click(it, text(R.string.MAP_ITEM_TITLE)) }
            Screens.waitForText(scenario, "Bakery Corner Podil")
            assertFalse(texts(scenario).any { "Coffee Point Rynok" in it })
        }
    }

    private companion object {
        const val OLENA = "+380501112233"
        const val MYKOLA = "+380507771000"
    }
}
