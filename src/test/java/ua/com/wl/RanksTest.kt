/*
 * Signs the seeded consumer in, makes a shop current, and opens the ranks screen by tapping the
 * current rank on the home tab. It then checks the order of rank names and the markers beside
 * them. WorkManager is rebound to this test's App before each test, so the app's background work
 * runs through it.
 */
package ua.com.wl

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.core.App
import ua.com.wl.Screens.homeOfShop
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.onMain
import ua.com.wl.stub.StubServer

/** The ranks screen, opened from the home tab's rank block. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class RanksTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun ranksShowWhichArePassedHeldAndNext() {
        val main = Screens.signIn(app, server, PHONE)
        onMain(main) { scenario ->
            scenario.homeOfShop()
            // The home tab's rank block shows the consumer's current rank once the shop's data has
            // loaded; tapping that text opens the ranks screen.
            Screens.waitForText(scenario, "Silver")
            scenario.onActivity { Screens.click(it, "Silver") }
            Screens.waitUntil { scenario.destination() == R.id.ranksFragment }
            // Platinum is the last rank in the expected list, so once it shows, the whole list has
            // been composed.
            Screens.waitForText(scenario, "Platinum")
            var texts: List<String> = emptyList()
            // The block runs on the main thread and returns nothing, so the texts are copied out
            // through the var. dropWhile drops whatever comes before the first rank, such as a
            // title, so the comparison starts at Bronze.
            scenario.onActivity { texts = Screens.texts(it) }
            // in order: Bronze passed, Silver hers, Gold the next one, Platinum not marked
            assertEquals(
                listOf("Bronze", app.getString(R.string.ranks_passed), "Silver",
                    app.getString(R.string.ranks_current), "Gold", app.getString(R.string.ranks_next),
                    "Platinum"),
                texts.dropWhile { it != "Bronze" }
            )
        }
    }

    private companion object {
        /** The consumer in the stand-in server's seed.json: Silver, working toward Gold. */
        const val PHONE = "+380501112233"
    }
}
