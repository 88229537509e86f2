/*
 * Signs in seeded consumers and opens the home tab through homeOfShop, then reads its texts. For
 * the birthday consumer, the test opens the birthday story and its reward sheet. It waits for the
 * reward texts and checks that the confetti element's bounds overlap none of them. For the
 * consumer without a birth date, the test checks that the welcome story is shown and the birthday
 * story is not. Before each test, WorkManager is given an instance built from the app's
 * configuration.
 */
package ua.com.wl

import androidx.compose.ui.geometry.Rect
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import io.uployal.tride.R
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.onMain
import ua.com.wl.core.App
import ua.com.wl.Screens.homeOfShop
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** The consumer's stories: the home tab's row and the story screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class StoriesTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /**
     * The texts are copied out inside onActivity, so they are read on the main thread.
     */
    private fun texts(scenario: ActivityScenario<MainActivity>): List<String> {
        var texts = emptyList<String>()
        scenario.onActivity { texts = Screens.texts(it) }
        return texts
    }

    @Test
    fun theBirthdayStoryOpensFromHomeWithItsReward() {
        onMain(Screens.signIn(app, server, BIRTHDAY)) { scenario ->
            scenario.homeOfShop()
            val title = app.getString(R.string.STORY_HAPPY_BIRTHDAY_TITLE)
            Screens.waitForText(scenario, title)
            scenario.onActivity { Screens.click(it, title) }
            Screens.waitUntil { scenario.destination() == R.id.storyFragment }
            // The consumer is born on 8 March, which the story text shows as "08.03".
            Screens.waitForText(scenario, app.getString(R.string.STORY_HAPPY_BIRTHDAY_TEXT, "08.03"))
            // the business's birthday reward (seed.json) in the sheet
            scenario.onActivity { Screens.click(it, it.getString(R.string.STORY_REWARD)) }
            Screens.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val reward = listOf(
                app.getString(R.string.STORY_REWARD_BONUSES, 100),
                app.getString(R.string.STORY_REWARD_CASHBACK, 10),
                app.getString(R.string.STORY_REWARD_DAYS, 3, 3))
            // the business info may still be on its way when the sheet opens
            Screens.waitUntil { Screens.texts(ShadowDialog.getLatestDialog()).containsAll(reward) }
            // the confetti placeholder, once loaded, lies over none of the sheet's texts
            val dialog = ShadowDialog.getLatestDialog()
            var confetti = emptyList<Rect>()
            // Polls until the Lottie size element has bounds; also keeps the last result for the
            // checks that follow.
            Screens.waitUntil { Screens.layoutBounds(dialog, "LottieAnimationSizeElement").also { confetti = it }.isNotEmpty() }
            // single() fails if there is more than one confetti element. Each text's bounds must
            // not overlap it, and the text itself is the failure message.
            for (text in reward) assertFalse(text, confetti.single().overlaps(Screens.bounds(dialog, text)))
        }
    }

    @Test
    fun aConsumerWithoutABirthDateHasTheWelcomeStoryAndNoBirthdayStory() {
        onMain(Screens.signIn(app, server, NO_BIRTH_DATE)) { scenario ->
            scenario.homeOfShop()
            // reaching the main screen stores the welcome story
            Screens.waitForText(scenario, app.getString(R.string.STORY_WELCOME_TITLE))
            // the profile has loaded once the balance (100 bonuses) shows
            Screens.waitForText(scenario, app.getString(R.string.ARTICLES))
            // Waiting for the articles text first means the profile has loaded, so a missing
            // birthday title is not just early.
            assertFalse(app.getString(R.string.STORY_HAPPY_BIRTHDAY_TITLE) in texts(scenario))
        }
    }

    private companion object {
        /** Consumers of the stand-in's seed.json: one born on 8 March, one without a birth date. */
        const val BIRTHDAY = "+380507776002"
        const val NO_BIRTH_DATE = "+380507776000"
    }
}
