package ua.com.wl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import ua.com.wl.Screens.destination
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** The offers: the home tab's novelties and all of them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OffersTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun theHomeTabShowsTheCitysNoveltiesAndAllOfThemOpenFromIt() {
        Screens.onMain(Screens.signIn(app, server, NOVELTIES)) { scenario ->
            // Lviv's novelties (the consumer's city), not Kyiv's nor the offers that are not new
            Screens.waitForText(scenario, "Lviv croissant")
            scenario.onActivity {
                val texts = Screens.texts(it)
                listOf(app.getString(R.string.NOVELTIES), "Flat white", "Cinnamon roll", "40.00 UAH")
                    .forEach { text -> assertTrue("$text in $texts", texts.any { shown -> text in shown }) }
                assertFalse(texts.toString(), "Kyiv cake" in texts || "Espresso" in texts)
                Screens.click(it, app.getString(R.string.SHOW_ALL))
            }
            Screens.waitUntil { scenario.destination() == R.id.noveltyOffersFragment }
            Screens.waitForText(scenario, "Lviv croissant")
            scenario.onActivity {
                val texts = Screens.texts(it)
                assertTrue(texts.toString(), listOf("Flat white", "Cinnamon roll").all { name -> name in texts })
                assertFalse(texts.toString(), "Kyiv cake" in texts)
            }
        }
    }

    @Test
    fun theNoveltiesThatCannotLoadShowTheFailure() {
        Screens.onMain(Screens.signIn(app, server, NOVELTIES_OFFLINE)) { scenario ->
            Screens.waitForText(scenario, "Lviv croissant")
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

    /** The shown text views of the activity's window. */
    private fun ActivityScenario<MainActivity>.viewTexts(): List<String> {
        var shown = emptyList<String>()
        onActivity { shown = texts(it.window.decorView) }
        return shown
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        /** Seeded consumers of this test (500-509), all of Lviv. */
        const val NOVELTIES = "+380507775000"
        const val NOVELTIES_OFFLINE = "+380507775001"
    }
}
