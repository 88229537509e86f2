/*
 * Checks the map reached from the shop selector, under Robolectric. The test signs in, opens the
 * selector from the Other tab and taps ON_MAP on the first row to reach ShopMapFragment. It reads
 * the fragment's clusterItems to count three distinct markers and finds which Lviv shop the shown
 * card names. Tapping that card must return to the selector with that shop marked current. Frames
 * stay paused while the Other tab is open and are unpaused in a finally block.
 */
package ua.com.wl

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ua.com.wl.Screens.destination
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragment
import ua.com.wl.stub.StubServer

/** The selector's map: the city's shops as markers, the picked shop's card, which makes it current. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShopMapTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    private fun text(id: Int) = app.getString(id)

    private fun texts(scenario: ActivityScenario<MainActivity>): List<String> {
        var texts = emptyList<String>()
        scenario.onActivity { texts = Screens.texts(it) }
        return texts
    }

    /**
     * Searches one level down, among the child fragments of each top-level fragment. single()
     * throws if none, or more than one, is a ShopMapFragment.
     */
    private fun mapFragment(scenario: ActivityScenario<MainActivity>): ShopMapFragment {
        var found: ShopMapFragment? = null
        scenario.onActivity { activity ->
            found = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ShopMapFragment>().single()
        }
        // onActivity has run its block before returning, so found is set here; otherwise single()
        // would already have thrown.
        return found!!
    }

    @Test
    fun theMapsCardMakesTheShopCurrent() {
        val main: Intent = Screens.signIn(app, server, OLENA)
        Screens.onMain(main) { scenario ->
            ShadowChoreographer.setPaused(true)
            try {
                scenario.onActivity {
                    it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
                }
                Screens.waitForText(scenario, text(R.string.CITY))
                scenario.onActivity { Screens.click(it, text(R.string.CITY)) }
                Screens.waitUntil { scenario.destination() == R.id.shopChainSelectorFragment }
                // the first row is Olena's city's first shop: its "on the map"
                Screens.waitForText(scenario, "Coffee Point Rynok")
                scenario.onActivity { Screens.click(it, text(R.string.ON_MAP)) }
                Screens.waitUntil { scenario.destination() == R.id.shopMapFragment }
                // The wait lasts until all three markers are loaded, before the card is read.
                Screens.waitUntil { mapFragment(scenario).clusterItems.size == 3 }
                // one marker for each of Lviv's shops, the card with the shop the map opened for
                val lviv = listOf("Coffee Point Svobody", "Coffee Point Rynok", "Bakery Corner Lychakiv")
                try {
                    Screens.waitUntil { texts(scenario).any { it in lviv } }
                } catch (e: IllegalStateException) {
                    throw AssertionError("No card among ${texts(scenario)}", e)
                }
                val shown = texts(scenario)
                // single() throws if no Lviv name, or more than one, is shown, so exactly one card
                // is accepted.
                val name = lviv.single { it in shown }
                // Counting distinct itemTag values shows three separate shops rather than one shop
                // added three times.
                assertEquals(3, mapFragment(scenario).clusterItems.map { it.itemTag }.toSet().size)
                assertFalse(shown.any { "Khreshchatyk" in it })
                scenario.onActivity { Screens.click(it, name) }
                Screens.waitUntil { scenario.destination() == R.id.shopChainSelectorFragment }
                Screens.waitForText(scenario, text(R.string.CURRENT_SHOP))
                val selector = texts(scenario)
                // The current mark sits two texts after the picked shop's name, as on the selector
                // in the other tests.
                assertEquals(name, selector[selector.indexOf(text(R.string.CURRENT_SHOP)) - 2])
            } finally {
                ShadowChoreographer.setPaused(false)
            }
        }
    }

    private companion object {
        const val OLENA = "+380501112233"
    }
}
