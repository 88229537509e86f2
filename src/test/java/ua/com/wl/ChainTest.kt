/*
 * Opens the establishments list through ShopTest.onEstablishments, taps a chain, and checks the
 * shops and info that load from the stub server. The second test makes the server unreachable
 * while the chain opens, so the retry title appears. It then restores reachability and taps retry
 * to load the shops.
 */
package ua.com.wl

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import io.uployal.tride.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** A chain opened from the establishments list: its shops in every city, and its info. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ChainTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance starts the stub server on its default port and hands it to ShopTest's
     * setup.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Installs this App's WorkManagerImpl as WorkManager's delegate before each test.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun aChainShowsAllItsShopsAndItsInfo() {
        onEstablishments { scenario ->
            scenario.onActivity { Screens.click(it, "Coffee Point") }
            // the chain's shops in Kyiv too, not only those of Olena's city
            Screens.waitForText(scenario, "Coffee Point Khreshchatyk")
            // Screens.texts holds every text on screen: this chain's shop has to be there and the
            // other chain's shops absent.
            scenario.onActivity {
                val texts = Screens.texts(it)
                assertTrue(texts.toString(), texts.contains("Coffee Point Rynok"))
                assertFalse(texts.toString(), texts.any { text -> "Bakery" in text })
                Screens.click(it, it.getString(R.string.CHAIN_INFO))
            }
            Screens.waitForText(scenario, "Coffee shops in Lviv and Kyiv")
        }
    }

    @Test
    fun aChainThatCannotLoadOffersToTryAgain() {
        onEstablishments { scenario ->
            server.state.setReachable(false)
            // finally sets the server reachable again even if the wait fails, so the retry below
            // and later steps can reach it.
            try {
                scenario.onActivity { Screens.click(it, "Bakery Corner") }
                Screens.waitForText(scenario, app.getString(R.string.TRY_MORE_TITLE))
            } finally {
                server.state.setReachable(true)
            }
            scenario.onActivity { Screens.click(it, it.getString(R.string.TRY_MORE_TITLE)) }
            Screens.waitForText(scenario, "Bakery Corner Podil")
            // Once the shops have loaded, the retry title has to be gone.
            scenario.onActivity { assertFalse(Screens.texts(it).contains(it.getString(R.string.TRY_MORE_TITLE))) }
        }
    }

    /**
     * Reuses ShopTest's setup with this test's app and server.
     */
    private fun onEstablishments(block: (ActivityScenario<MainActivity>) -> Unit) =
        ShopTest.onEstablishments(app, server, block)
}
