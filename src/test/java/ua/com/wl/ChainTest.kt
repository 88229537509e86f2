package ua.com.wl

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** A chain opened from the establishments list: its shops in every city, and its info. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ChainTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun aChainShowsAllItsShopsAndItsInfo() {
        onEstablishments { scenario ->
            scenario.onActivity { Screens.click(it, "Coffee Point") }
            // the chain's shops in Kyiv too, not only those of Olena's city
            Screens.waitForText(scenario, "Coffee Point Khreshchatyk")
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
            try {
                scenario.onActivity { Screens.click(it, "Bakery Corner") }
                Screens.waitForText(scenario, app.getString(R.string.TRY_MORE_TITLE))
            } finally {
                server.state.setReachable(true)
            }
            scenario.onActivity { Screens.click(it, it.getString(R.string.TRY_MORE_TITLE)) }
            Screens.waitForText(scenario, "Bakery Corner Podil")
            scenario.onActivity { assertFalse(Screens.texts(it).contains(it.getString(R.string.TRY_MORE_TITLE))) }
        }
    }

    /** Signs Olena in (Lviv), opens the Other tab's establishments and waits for its chains. */
    private fun onEstablishments(block: (ActivityScenario<MainActivity>) -> Unit) {
        val main: Intent = Screens.signIn(app, server, ShopTest.PHONE)
        ActivityScenario.launch<MainActivity>(main).use { scenario ->
            Screens.waitUntil { scenario.state == Lifecycle.State.RESUMED }
            // the Other tab's invite banner animates forever: frames come as the clock moves on
            ShadowChoreographer.setPaused(true)
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
            }
            Screens.waitForText(scenario, app.getString(R.string.MAP_ITEM_TITLE))
            scenario.onActivity { Screens.click(it, it.getString(R.string.MAP_ITEM_TITLE)) }
            Screens.waitForText(scenario, "Coffee Point Rynok")
            try {
                block(scenario)
            } finally {
                ShadowChoreographer.setPaused(false)
            }
        }
    }
}
