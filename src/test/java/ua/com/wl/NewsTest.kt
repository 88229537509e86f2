package ua.com.wl

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.onMain
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** The news feed (from the Other tab and from the home tab's news block) and an article. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class NewsTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** The Other tab's invite banner animates forever: frames come as the clock moves on. */
    @After
    fun framesAgain() = ShadowChoreographer.setPaused(false)

    private fun texts(scenario: ActivityScenario<MainActivity>): List<String> {
        var texts = emptyList<String>()
        scenario.onActivity { texts = Screens.texts(it) }
        return texts
    }

    /** Signs [phone] in and opens the news feed from the Other tab's news item. */
    private fun onNewsFeed(
        phone: String,
        unreachable: Boolean = false,
        block: (ActivityScenario<MainActivity>) -> Unit
    ) {
        val main = Screens.signIn(app, server, phone)
        onMain(main) { scenario ->
            ShadowChoreographer.setPaused(true)
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
            }
            Screens.waitForText(scenario, app.getString(R.string.ALL_ARTICLES))
            if (unreachable) server.state.setReachable(false)
            scenario.onActivity { Screens.click(it, app.getString(R.string.ALL_ARTICLES)) }
            Screens.waitUntil { scenario.destination() == R.id.newsFeedFragment }
            block(scenario)
        }
    }

    @Test
    fun theFeedListsTheArticlesOfTheConsumersCity() {
        onNewsFeed(LVIV) { scenario ->
            Screens.waitForText(scenario, "New opening hours")
            Screens.waitForText(scenario, "Summer menu")
            val texts = texts(scenario)
            assertTrue(texts.toString(), texts.containsAll(listOf("Card bonuses",
                "The Lviv shops open at 8:00 from Monday.", "How bonuses are counted on the loyalty card.")))
            assertFalse(texts.toString(), "A new shop in Kyiv" in texts)
        }
    }

    @Test
    fun aFeedThatCannotLoadOffersToTryAgain() {
        try {
            onNewsFeed(KYIV, unreachable = true) { scenario ->
                Screens.waitForText(scenario, app.getString(R.string.LIST_LOAD_ERROR))
                server.state.setReachable(true)
                scenario.onActivity { Screens.click(it, app.getString(R.string.TRY_MORE_TITLE)) }
                Screens.waitForText(scenario, "A new shop in Kyiv")
                assertFalse("New opening hours" in texts(scenario))
            }
        } finally {
            server.state.setReachable(true)
        }
    }

    private companion object {
        /** Consumers of the stand-in's seed.json: one in Lviv, one in Kyiv. */
        const val LVIV = "+380507776000"
        const val KYIV = "+380507776001"
    }
}
