/*
 * Checks the news feed and articles, reached through the Other tab, the home tab and the city
 * selector, against the shared StubServer. onNewsFeed signs a consumer in, pauses frames, and
 * opens the Other tab and then the feed. It can cut the server off just before the feed loads.
 * Tests then poll for texts and destinations. Article views credit bonuses on the server, so tests
 * measure the change from a balance read at their start. Anything they switch off or move on the
 * server is restored in a finally.
 */
package ua.com.wl

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterViewFlipper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.After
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
import ua.com.wl.Screens.onMain
import ua.com.wl.core.App
import ua.com.wl.Screens.homeOfShop
import ua.com.wl.presentation.screens.image.ImageFragment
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

    /**
     * Collects the activity's texts through onActivity into a local, so waits and assertions can
     * read them outside the activity block.
     */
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
            // The server is cut off after the Other tab has loaded but before the click, so only
            // the feed's own load fails.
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
            // Besides the titles, the texts of the city's articles must be shown.
            assertTrue(texts.toString(), texts.containsAll(listOf("Card bonuses",
                "The Lviv shops open at 8:00 from Monday.", "How bonuses are counted on the loyalty card.")))
            assertFalse(texts.toString(), "A new shop in Kyiv" in texts)
        }
    }

    @Test
    fun aFeedThatCannotLoadOffersToTryAgain() {
        // Reachability is restored in the finally even if the retry fails, since later tests share
        // the server.
        try {
            onNewsFeed(KYIV, unreachable = true) { scenario ->
                Screens.waitForText(scenario, app.getString(R.string.LIST_LOAD_ERROR))
                // The server is reachable again before the retry, so only the retry can load the
                // feed.
                server.state.setReachable(true)
                scenario.onActivity { Screens.click(it, app.getString(R.string.TRY_MORE_TITLE)) }
                Screens.waitForText(scenario, "A new shop in Kyiv")
                // The Kyiv consumer's feed must not contain the Lviv article.
                assertFalse("New opening hours" in texts(scenario))
            }
        } finally {
            server.state.setReachable(true)
        }
    }

    @Test
    fun theHomeFeedShowsTheNewsOfTheCurrentShop() {
        onMain(Screens.signIn(app, server, LVIV)) { scenario ->
            // the Other tab's shop selector makes Coffee Point Rynok (shop 1) the current shop: home
            // shows nothing before, so the feed opens from home with a current shop only
            scenario.homeOfShop()
            // the news block's whole feed (its "show all" is the lowest, under the novelties')
            Screens.waitForText(scenario, app.getString(R.string.SHOW_ALL))
            // clickLast picks the lowest of the repeated labels, which belongs to the news block.
            scenario.onActivity { Screens.clickLast(it, app.getString(R.string.SHOW_ALL)) }
            Screens.waitUntil { scenario.destination() == R.id.newsFeedFragment }
            Screens.waitForText(scenario, "Summer menu")
            // The feed opened from home holds the current shop's news, so the other article must
            // not appear.
            assertFalse("New opening hours" in texts(scenario))
        }
    }

    @Test
    fun homesNewsFollowTheCityTheConsumerMovesTo() = try {
        onMain(Screens.signIn(app, server, LVIV)) { scenario ->
            scenario.homeOfShop()
            Screens.waitForText(scenario, "New opening hours")
            // the Other tab's city item: Kyiv becomes his city, and a shop there the current one
            ShadowChoreographer.setPaused(true)
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
            }
            Screens.waitForText(scenario, app.getString(R.string.CITY))
            scenario.onActivity { Screens.click(it, app.getString(R.string.CITY)) }
            // The CITY item shows the current city, and clicking that city opens the city
            // selector.
            Screens.waitUntil { "Lviv" in texts(scenario) }
            scenario.onActivity { Screens.click(it, "Lviv") }
            Screens.waitUntil { scenario.destination() == R.id.citySelectorFragment }
            // Choosing a city then asks for a shop in it. Each click waits until its text is
            // shown.
            Screens.clickWhenShown(scenario, "Kyiv")
            Screens.clickWhenShown(scenario, "Coffee Point Khreshchatyk")
            Screens.waitUntil { scenario.destination() == R.id.otherFragment }
            // Frames run again once the Other tab is left behind.
            ShadowChoreographer.setPaused(false)
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_home }
            Screens.waitForText(scenario, "A new shop in Kyiv")
            assertFalse("New opening hours" in texts(scenario))
        }
    } finally {
        // the server's state outlives this test: he lives in Lviv again
        server.state.consumer(LVIV).addProperty("city_id", 2)
    }

    /**
     * Reads the live record on every call, so polls see the server's credit as soon as it lands.
     */
    private fun balance(phone: String) = server.state.consumer(phone).get("balance").asLong

    /** From the feed, opens the article [title] once it shows [text]. */
    private fun ActivityScenario<MainActivity>.openArticle(title: String, text: String) {
        Screens.waitForText(this, title)
        onActivity { Screens.click(it, title) }
        Screens.waitUntil { destination() == R.id.articleFragment }
        Screens.waitForText(this, text)
    }

    @Test
    fun anArticleShowsItsTextAndPicturesAndGivesItsBonusesOnce() {
        // the stand-in runs once for all the tests: balances are counted from here
        val before = balance(LVIV)
        onNewsFeed(LVIV) { scenario ->
            scenario.openArticle("Summer menu", "Until the end of August")
            // The first view of this article credits 15 bonuses.
            Screens.waitUntil { balance(LVIV) == before + 15 }
            var flipper: AdapterViewFlipper? = null
            // The article's pictures live in its single AdapterViewFlipper, found by walking the
            // whole view tree.
            scenario.onActivity { flipper = all(it.window.decorView).filterIsInstance<AdapterViewFlipper>().single() }
            // Two pictures; the second one's URL must end in its path on the server.
            assertEquals(2, flipper!!.adapter.count)
            assertTrue((flipper!!.adapter.getItem(1) as String).endsWith("/media/news/4-2.png"))
            // the shown picture opens in the image viewer
            scenario.onActivity { flipper!!.performItemClick(flipper!!.currentView, 0, 0) }
            Screens.waitUntil { scenario.destination() == R.id.imageFragment }
            scenario.onActivity {
                // The viewer is the primary fragment of the nav host's child manager.
                val viewer = (it.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
                    .childFragmentManager.primaryNavigationFragment as ImageFragment
                assertTrue(viewer.binding!!.item!!.endsWith("/media/news/4-1.png"))
            }
            // back to the feed and into the article again: no second bonus
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            Screens.waitUntil { scenario.destination() == R.id.newsFeedFragment }
            scenario.openArticle("Summer menu", "Until the end of August")
            // the second view's call has time to reach the server
            val end = System.currentTimeMillis() + 1_000
            Screens.waitUntil { System.currentTimeMillis() > end }
            assertEquals(before + 15, balance(LVIV))
        }
    }

    @Test
    fun anArticleThatCannotLoadOffersToTryAgain() {
        // Only the load after the retry may credit this article's 10 bonuses.
        val before = balance(LVIV)
        try {
            onNewsFeed(LVIV) { scenario ->
                Screens.waitForText(scenario, "Card bonuses")
                // The server is cut off after the feed has shown, so only the article's load
                // fails.
                server.state.setReachable(false)
                scenario.onActivity { Screens.click(it, "Card bonuses") }
                Screens.waitForText(scenario, app.getString(R.string.TRY_MORE_TITLE))
                server.state.setReachable(true)
                scenario.onActivity { Screens.click(it, app.getString(R.string.TRY_MORE_TITLE)) }
                Screens.waitForText(scenario, "Each purchase adds bonuses to the card")
                Screens.waitUntil { balance(LVIV) == before + 10 }
            }
        } finally {
            server.state.setReachable(true)
        }
    }

    /**
     * Depth-first, with each parent before its children. The list includes the starting view
     * itself.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private companion object {
        /** Consumers of the stand-in's seed.json: one in Lviv, one in Kyiv. */
        const val LVIV = "+380507776000"
        // Only the failing-feed test signs in as this consumer.
        const val KYIV = "+380507776001"
    }
}
