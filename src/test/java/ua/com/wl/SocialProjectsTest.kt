/*
 * Tests of the social projects reached from MainActivity's Other tab. Each test signs in a seeded
 * consumer and opens a project with openProject, which pauses Choreographer frames; framesAgain
 * resumes them after each test. takePart waits until the participate screen shows the expected
 * balance, and give taps an amount and then the participate button. The tests then compare the
 * server's consumer and project records, the toolbar balance and the thanks dialog. Helpers walk
 * the view tree (row, all) and read views only inside onActivity, so every view access runs on the
 * main thread.
 */
package ua.com.wl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import io.uployal.tride.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.Screens.viewTexts
import ua.com.wl.Screens.destination
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** The social projects from the Other tab: the list, one project, and giving bonuses to it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SocialProjectsTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * WorkManagerImpl.setDelegate makes WorkManager hand out this instance, which is built from
     * the app's own configuration.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** The Other tab's invite banner animates forever: frames come as the clock moves on. */
    @After
    fun framesAgain() = ShadowChoreographer.setPaused(false)

    /** The row of the innermost list (the pager's page holds the list) that shows [text]. */
    private fun row(view: View, text: String): View? {
        // The search is depth first, and children are tried before the current group's own match.
        // For example, a pager's RecyclerView holds a page, and the page holds the list's
        // RecyclerView; the outer match would give the whole page, but the inner list's row is
        // found first and returned. A view that is not a ViewGroup gives null.
        if (view !is ViewGroup) return null
        val children = (0 until view.childCount).map { view.getChildAt(it) }
        return children.firstNotNullOfOrNull { row(it, text) }
            ?: children.firstOrNull { view is RecyclerView && text in viewTexts(it) }
    }

    private fun toolbarBalance(scenario: ActivityScenario<MainActivity>): CharSequence? {
        var balance: CharSequence? = null
        // The value is null when the current layout has no balance_text_view.
        scenario.onActivity { balance = it.findViewById<TextView>(R.id.balance_text_view)?.text }
        return balance
    }

    /** Opens the Other tab's social projects, then [project] from the active ones' list. */
    private fun ActivityScenario<MainActivity>.openProject(
        project: String,
        opened: ((ActivityScenario<MainActivity>) -> Unit)? = null
    ) {
        Screens.waitUntil { state == Lifecycle.State.RESUMED }
        // The Other tab's banner animates forever, so frames are paused before that tab opens.
        ShadowChoreographer.setPaused(true)
        onActivity {
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
        }
        Screens.waitForText(this, app.getString(R.string.SOCIAL_PROJECTS))
        // The callback runs while the Other tab is still shown; the first test uses it to wait
        // there for the toolbar balance.
        opened?.invoke(this)
        onActivity { Screens.click(it, app.getString(R.string.SOCIAL_PROJECTS)) }
        Screens.waitUntil { destination() == R.id.socialProjectsFragment }
        Screens.waitUntil { project in viewTexts() }
        // The !! fails the test when no row of an inner list shows the project's name.
        onActivity { row(it.window.decorView, project)!!.performClick() }
        Screens.waitUntil { destination() == R.id.socialProjectDetailFragment }
        Screens.waitForText(this, project)
    }

    /** From the project's screen, the screen of taking part, once it shows the consumer's balance. */
    private fun ActivityScenario<MainActivity>.takePart(balance: Long) {
        onActivity { Screens.click(it, app.getString(R.string.SOCIAL_PROJECT_PARTICIPATE)) }
        Screens.waitUntil { destination() == R.id.toParticipateInSocialProjectFragment }
        // The bonuses string is formatted with the balance as text, for example "300" for the
        // donor. It appears only once the screen has the consumer's balance.
        Screens.waitUntil { app.getString(R.string.SOCIAL_PROJECT_BONUSES, "$balance") in viewTexts() }
    }

    private fun ActivityScenario<MainActivity>.button(text: String): TextView {
        var button: TextView? = null
        onActivity { activity ->
            button = all(activity.window.decorView).filterIsInstance<MaterialButton>().first { it.text == text }
        }
        return button!!
    }

    /** Taps the amount [amount] and, once the screen takes it, the participate button. */
    private fun ActivityScenario<MainActivity>.give(amount: String) {
        val picked = button(amount)
        onActivity { picked.performClick() }
        val participate = button(app.getString(R.string.SOCIAL_PROJECT_PARTICIPATE))
        // The participate button is looked up after the amount is tapped, and the test waits until
        // it is enabled before clicking it.
        Screens.waitUntil { participate.isEnabled }
        onActivity { participate.performClick() }
    }

    /**
     * Returns the view followed by all its descendants, in depth-first order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    @Test
    fun theListShowsTheProjectsAndGivingBonusesLowersTheBalance() {
        Screens.onMain(Screens.signIn(app, server, DONOR)) { scenario ->
            // the Other tab's toolbar shows the balance of the stored profile
            scenario.openProject("Animal shelter") { Screens.waitUntil { toolbarBalance(it) == "300" } }
            Screens.waitForText(scenario, "Food and care for the city shelter's animals.")
            scenario.takePart(300)
            scenario.give("50")
            // the server took the bonuses; the profile was loaded again, so the balances follow
            Screens.waitUntil { server.state.consumer(DONOR).get("balance").asLong == 250L }
            assertEquals(2550L, server.state.socialProject(1).get("bonuses").asLong)
            Screens.waitUntil { app.getString(R.string.SOCIAL_PROJECT_BONUSES, "250") in scenario.viewTexts() }
            // The latest dialog is the thanks sheet that opened after the gift.
            val sheet = ShadowDialog.getLatestDialog()
            assertEquals(app.getString(R.string.SOCIAL_PROJECT_DONATED, "50"),
                sheet.findViewById<TextView>(R.id.donated_sum)!!.text.toString())
            // closing the thanks goes back to the project, which shows the new sum
            scenario.onActivity { sheet.findViewById<View>(R.id.close)!!.performClick() }
            Screens.waitUntil { scenario.destination() == R.id.socialProjectDetailFragment }
            // The first back goes from the project to the list, the second from the list to the
            // Other tab.
            scenario.pressBack()
            scenario.pressBack()
            Screens.waitUntil { scenario.destination() == R.id.otherFragment }
            Screens.waitUntil { toolbarBalance(scenario) == "250" }
        }
    }

    @Test
    fun theListLeavesTheFinishedProjectsToTheirTab() {
        // Opening a project proves the list is shown. Going back to it, the test checks that an
        // active project is listed and a finished one is not.
        Screens.onMain(Screens.signIn(app, server, "+380501112233")) { scenario ->
            scenario.openProject("Park trees")
            scenario.pressBack()
            Screens.waitUntil { scenario.destination() == R.id.socialProjectsFragment }
            Screens.waitUntil { "Animal shelter" in scenario.viewTexts() }
            assertFalse("School library" in scenario.viewTexts())
        }
    }

    @Test
    fun givingMoreThanTheServerHoldsSaysNotEnoughBonuses() {
        // The test changes this record while the app still shows the balance it loaded, so the app
        // and the server disagree.
        val consumer = server.state.consumer(SHORT)
        Screens.onMain(Screens.signIn(app, server, SHORT)) { scenario ->
            scenario.openProject("Animal shelter")
            scenario.takePart(80)
            // spent elsewhere since the profile was loaded
            consumer.addProperty("balance", 30)
            try {
                scenario.give("50")
                Screens.waitUntil {
                    // Waits for a showing dialog whose message is the not-enough-bonuses error.
                    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                        ?.findViewById<TextView>(android.R.id.message)?.text ==
                        app.getString(R.string.dlp_error_social_project_not_enough_money)
                }
                // A refused gift takes nothing, so the balance stays at 30.
                assertEquals(30L, consumer.get("balance").asLong)
            } finally {
                // The finally block puts back the seeded 80 even when the test fails.
                consumer.addProperty("balance", 80)
            }
        }
    }

    /**
     * Going through the back-pressed dispatcher lets the fragments' back callbacks handle the
     * press, as they would a real back press.
     */
    private fun ActivityScenario<MainActivity>.pressBack() =
        onActivity { it.onBackPressedDispatcher.onBackPressed() }

    private companion object {
        /** Seeded consumers of this test: 300 and 80 bonuses. */
        const val DONOR = "+380507774001"
        const val SHORT = "+380507774002"
    }
}
