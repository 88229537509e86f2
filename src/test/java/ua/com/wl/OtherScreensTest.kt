/*
 * Drives the Other tab of MainActivity under Robolectric against a StubServer: the feedback form,
 * FAQ, privacy policy, about screen, choosing a city and a shop, and what a guest is offered. Most
 * tests go through onOtherItem, which launches MainActivity from a signed-in or guest intent,
 * pauses frames, switches to the Other tab and taps a menu item by its text; framesAgain lets
 * frames run again after each test. Values are read inside onActivity into local variables, and
 * Screens.waitUntil polls because navigation and server replies come later. Guest intents come
 * from enterAsGuest, which taps the no-registration button on the authentication screen and takes
 * the MainActivity intent it starts.
 */
package ua.com.wl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.core.App
import ua.com.wl.core.di.modules.presentation.MainFragmentsModule_Companion_ProvideUpdateManagerFactory
import ua.com.wl.dlp.databinding.FragmentFeedbackBinding
import ua.com.wl.presentation.screens.feedback.FeedbackFragment
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.Screens.destination
import ua.com.wl.stub.StubServer

/** The Other tab's questions, feedback, privacy policy and about screens, opened from its menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OtherScreensTest {

    /**
     * Typed as App through the generic getApplicationContext.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * A new test instance is made for each test, so this runs once per test on the default port.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Before each test, WorkManager is backed by an instance built from the app's own
     * configuration, so the app's scheduled work runs under it.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** The Other tab's invite banner animates forever: frames come as the clock moves on. */
    @After
    fun framesAgain() = ShadowChoreographer.setPaused(false)

    /**
     * Resource text looked up by id; menu items, titles and dialog texts are all found by these
     * strings.
     */
    private fun text(id: Int) = app.getString(id)

    /** Opens the Other tab of [main] and taps its item [item]; [block] runs on the screen it opens. */
    private fun onOtherItem(main: Intent, item: Int, block: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch<MainActivity>(main).use { scenario ->
            Screens.waitUntil { scenario.state == Lifecycle.State.RESUMED }
            // Frames are paused only after the activity is resumed. Without the pause, the Other
            // tab's endless banner animation would keep producing frames during every wait.
            ShadowChoreographer.setPaused(true)
            scenario.onActivity {
                // Selecting the item switches tabs just as a tap would; the !! fails early if
                // there is no navigation view.
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
            }
            // The Other tab's menu appears later, so the item's text is waited for before it is
            // tapped.
            Screens.waitForText(scenario, text(item))
            scenario.onActivity { Screens.click(it, text(item)) }
            // Runs inside use, so the scenario is closed once [block] returns or throws.
            block(scenario)
        }

    /**
     * The NavHostFragment's primary fragment is the current destination's fragment; the cast fails
     * if the activity's primary fragment is not a NavHostFragment.
     */
    private fun ActivityScenario<MainActivity>.shown(): Fragment? {
        // Assigned inside onActivity, which finishes before returning, so the value is set by the
        // time it is returned.
        var shown: Fragment? = null
        onActivity {
            val host = it.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            shown = host.childFragmentManager.primaryNavigationFragment
        }
        return shown
    }

    private fun ActivityScenario<MainActivity>.toolbarTitle(): CharSequence? {
        var title: CharSequence? = null
        // Gives null when the layout has no toolbar, so a title assert fails instead of throwing.
        onActivity { title = it.findViewById<Toolbar>(R.id.toolbar)?.title }
        return title
    }

    /** The feedback form's binding, once the screen is shown. */
    private fun ActivityScenario<MainActivity>.feedbackForm(): FragmentFeedbackBinding {
        // Waits until the shown fragment is FeedbackFragment, because the casts below would
        // otherwise throw.
        Screens.waitUntil { shown() is FeedbackFragment }
        // binding is cast to FragmentFeedbackBinding to reach the form's fields.
        return (shown() as FeedbackFragment).binding as FragmentFeedbackBinding
    }

    private fun ActivityScenario<MainActivity>.sendEnabled(): Boolean {
        var enabled = false
        // Calls feedbackForm from inside onActivity, so its wait runs on the main thread; it
        // returns at once when the form is already shown.
        onActivity { enabled = feedbackForm().sendButton.isEnabled }
        return enabled
    }

    /**
     * Only a dialog that is still showing counts, so one that was already dismissed reads as none.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Enters the main screen without an account, as the authentication screen offers. */
    private fun enterAsGuest(): Intent {
        var main: Intent? = null
        Screens.onAuthentication(app) { scenario ->
            scenario.onActivity { Screens.click(it, text(R.string.LOGIN_WITHOUT_REGISTRATION)) }
            // also stores the intent while the same expression tests it for null, so the poll ends
            // as soon as MainActivity has been started.
            Screens.waitUntil { Screens.startedMainActivity(app).also { main = it } != null }
        }
        // The !! holds because the wait above ends only once main has been set.
        return main!!
    }

    @Test
    fun feedbackReachesTheServerAndShowsTheSentDialog() {
        // signIn gives the intent that opens MainActivity as the signed-in consumer.
        val main = Screens.signIn(app, server, PHONE)
        // The count is taken first, and later checks compare against it, so earlier feedback
        // stored on the server does not matter.
        val before = server.state.feedback().size
        onOtherItem(main, R.string.FEEDBACK) { scenario ->
            Screens.waitUntil { scenario.destination() == R.id.feedbackFragment }
            assertEquals(text(R.string.FEEDBACK), scenario.toolbarTitle())
            // the name and address come from her profile
            Screens.waitUntil {
                var email = ""
                scenario.onActivity { email = scenario.feedbackForm().emailNameInput.text.toString() }
                // The profile loads after the form is shown, so the field is polled until it holds
                // the profile's address.
                email == "olena.koval@example.com"
            }
            scenario.onActivity { assertEquals("Olena", scenario.feedbackForm().nameInput.text.toString()) }
            scenario.onActivity { scenario.feedbackForm().emailInput.setText("The new menu is great") }
            // The send button is enabled only after the form's validation has seen the message.
            Screens.waitUntil { scenario.sendEnabled() }
            scenario.onActivity { scenario.feedbackForm().sendButton.performClick() }
            // Exactly one new entry means the tap sent the form once.
            Screens.waitUntil { server.state.feedback().size == before + 1 }
            val sent = server.state.feedback().last()
            assertEquals("The new menu is great", sent.get("message").asString)
            assertEquals("olena.koval@example.com", sent.get("email").asString)
            assertEquals(PHONE, sent.get("mobile_phone").asString)
            // The form sends the app version as "App version: " followed by the version name, here
            // 1.0.0.
            assertEquals("App version: 1.0.0", sent.get("app_version").asString)
            Screens.waitUntil {
                // Success is shown in a custom dialog, recognised by the text of its title view.
                dialog()?.findViewById<TextView>(R.id.title_text_view)?.text == text(R.string.feedback_sent)
            }
            // the screen closes with the dialog
            dialog()!!.dismiss()
            // Dismissing the dialog returns to the Other tab.
            Screens.waitUntil { scenario.destination() == R.id.otherFragment }
        }
    }

    @Test
    fun feedbackIsNotSentWithoutAMessageOrWithAWrongAddress() {
        val main = Screens.signIn(app, server, PHONE)
        val before = server.state.feedback().size
        onOtherItem(main, R.string.FEEDBACK) { scenario ->
            Screens.waitUntil {
                var email = ""
                scenario.onActivity { email = scenario.feedbackForm().emailNameInput.text.toString() }
                // Waits for the profile to fill the form first, so a disabled button afterwards is
                // due to validation and not to loading.
                email.isNotEmpty()
            }
            // no message: sending is off
            assertFalse(scenario.sendEnabled())
            // A message alone, with the profile's address, is enough to enable sending.
            scenario.onActivity { scenario.feedbackForm().emailInput.setText("Hello") }
            Screens.waitUntil { scenario.sendEnabled() }
            // an address without a domain: off again
            scenario.onActivity { scenario.feedbackForm().emailNameInput.setText("olena@") }
            // Changing only the address to one without a domain disables sending again.
            Screens.waitUntil { !scenario.sendEnabled() }
            // Nothing was sent during these changes.
            assertEquals(before, server.state.feedback().size)
        }
    }

    @Test
    fun aGuestsFeedbackShowsTheServersError() {
        val before = server.state.feedback().size
        // The guest intent is built before onOtherItem launches MainActivity with it.
        onOtherItem(enterAsGuest(), R.string.FEEDBACK) { scenario ->
            val form = scenario.feedbackForm()
            // nothing is stored of a guest: the form starts empty
            scenario.onActivity { assertEquals("", form.nameInput.text.toString()) }
            scenario.onActivity {
                form.nameInput.setText("Guest")
                form.emailNameInput.setText("guest@example.com")
                form.emailInput.setText("Hello")
            }
            // All three fields are filled, so validation lets the guest send.
            Screens.waitUntil { scenario.sendEnabled() }
            scenario.onActivity { form.sendButton.performClick() }
            // the server takes feedback from signed-in consumers only (NOT_AUTHENTICATED)
            Screens.waitUntil {
                // The failure appears as a standard alert, whose message view has the platform id.
                dialog()?.findViewById<TextView>(android.R.id.message)?.text == text(R.string.UNKNOWN_ERROR)
            }
            // The rejected feedback was not stored, and the form stays open.
            assertEquals(before, server.state.feedback().size)
            assertEquals(R.id.feedbackFragment, scenario.destination())
        }
    }

    @Test
    fun aGuestsCardTabAsksToSignIn() {
        // Opened without onOtherItem, because this test starts on the card tab.
        Screens.onMain(enterAsGuest()) { scenario ->
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_card
            }
            Screens.waitForText(scenario, text(R.string.ONLY_LOGINED_AVAILABLE))
            // The sign-in button in place of the card leads to the authentication screen.
            scenario.onActivity { Screens.click(it, text(R.string.SIGN_IN)) }
            Screens.waitUntil {
                // nextStartedActivity removes each intent it returns, so the poll reads the
                // started activities one by one until AuthActivity is among them.
                shadowOf(app).nextStartedActivity?.component?.className == AuthActivity::class.java.name
            }
        }
    }

    @Test
    fun aGuestsOtherTabOffersToRegisterInPlaceOfTheProfile() {
        onOtherItem(enterAsGuest(), R.string.REGISTER) { scenario ->
            // registering leads to authentication; a guest has no profile block and no signing out
            Screens.waitUntil {
                // Tapping REGISTER starts the authentication screen.
                shadowOf(app).nextStartedActivity?.component?.className == AuthActivity::class.java.name
            }
            // The guest's Other tab has no sign-out item.
            scenario.onActivity { assertFalse(text(R.string.LOGOUT) in Screens.texts(it)) }
        }
    }

    @Test
    fun aGuestChoosesACityAndAShopAndHomeShowsItsBlocks() {
        onOtherItem(enterAsGuest(), R.string.CITY) { scenario ->
            Screens.waitUntil { scenario.destination() == R.id.shopChainSelectorFragment }
            // The shop chooser leads to the city chooser first.
            scenario.onActivity { Screens.click(it, text(R.string.CHOOSE_CITY)) }
            Screens.waitUntil { scenario.destination() == R.id.citySelectorFragment }
            // clickWhenShown waits for Lviv to appear before tapping it.
            Screens.clickWhenShown(scenario, "Lviv")
            // the city stays on the device (a guest has no profile on the server): Lviv's shops
            Screens.waitUntil { scenario.destination() == R.id.shopChainSelectorFragment }
            Screens.waitForText(scenario, "Coffee Point Rynok")
            scenario.onActivity { Screens.click(it, "Coffee Point Rynok") }
            // Picking a shop returns to the Other tab.
            Screens.waitUntil { scenario.destination() == R.id.otherFragment }
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_home
            }
            // home's blocks (a guest has no coupons): Lviv's news and the shop's novelties
            Screens.waitForText(scenario, "New opening hours")
            // The shop's novelties may come after the news, so each text is waited for separately.
            Screens.waitForText(scenario, "Flat white")
        }
    }

    @Test
    fun faqShowsEachQuestionsAnswerWhenTapped() {
        onOtherItem(Screens.signIn(app, server, PHONE), R.string.FAQ) { scenario ->
            Screens.waitUntil { scenario.destination() == R.id.faqFragment }
            assertEquals(text(R.string.FAQ), scenario.toolbarTitle())
            val questions = app.resources.getStringArray(R.array.faq_questions)
            val answers = app.resources.getStringArray(R.array.faq_answers)
            // At least two questions are needed, so the test can tap the second one and check that
            // the first answer stays hidden.
            assertTrue(questions.size > 1)
            scenario.onActivity { activity ->
                val shown = Screens.texts(activity)
                assertTrue(questions.all { it in shown })
                // All answers start hidden.
                assertFalse(answers.any { it in shown })
            }
            scenario.onActivity { Screens.click(it, questions[1]) }
            Screens.waitForText(scenario, answers[1])
            // Tapping one question opens only its own answer.
            scenario.onActivity { assertFalse(answers[0] in Screens.texts(it)) }
        }
    }

    @Test
    fun privacyPolicyShowsThePolicyAndGoesBack() {
        onOtherItem(Screens.signIn(app, server, PHONE), R.string.PRIVACY_POLICY) { scenario ->
            Screens.waitUntil { scenario.destination() == R.id.privacyPolicyFragment }
            // The policy text is waited for before the title is checked.
            Screens.waitForText(scenario, text(R.string.privacy_policy_text))
            assertEquals(text(R.string.PRIVACY_POLICY), scenario.toolbarTitle())
            // the toolbar's back icon leads back to the Other tab
            scenario.onActivity { toolbarNavigation(it).performClick() }
            // The back icon returns to the Other tab.
            Screens.waitUntil { scenario.destination() == R.id.otherFragment }
        }
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheDevelopersSite() {
        onOtherItem(Screens.signIn(app, server, PHONE), R.string.ABOUT_DEVELOPER) { scenario ->
            Screens.waitUntil { scenario.destination() == R.id.aboutDeveloperFragment }
            // The about screen shows the version name, here 1.0.0.
            Screens.waitForText(scenario, "Version 1.0.0")
            Screens.waitForText(scenario, text(R.string.ABOUT_DEVELOPER_MESSAGE))
            // the order button, with its label, opens the developer's site for projects in Ukraine
            Screens.clickWhenShown(scenario, text(R.string.ABOUT_DEVELOPER_ORDER))
            // Reads started intents until there are none left; first throws if none of them is a
            // VIEW intent, which fails the test.
            val opened = generateSequence { shadowOf(app).nextStartedActivity }
                .first { it.action == Intent.ACTION_VIEW }
            // The VIEW intent's data must be the link from resources.
            assertEquals(text(R.string.other_text_about_developer_ukrainian_project_link), opened.dataString)
            // the store's update check (Play in-app updates): with no store here it finds no update
            var found: Boolean? = null
            // The update manager is built through the generated factory, as the app would get it,
            // and asked for an update.
            scenario.onActivity { activity ->
                MainFragmentsModule_Companion_ProvideUpdateManagerFactory().get().checkForUpdate(activity) { found = it }
            }
            // The check answers through a callback, so the test waits until the callback has set
            // found.
            Screens.waitUntil { found != null }
            // With no store in this setup, the check reports no update.
            assertEquals(false, found)
        }
    }

    /** The toolbar's navigation (back) button. */
    private fun toolbarNavigation(activity: Activity): View {
        // The !! fails the test if the screen has no toolbar.
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)!!
        // The navigation button is taken to be the toolbar's first ImageButton child; first throws
        // if it has none.
        return (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }
    }

    /**
     * PHONE signs in every test here that uses a signed-in consumer and is checked as the sender's
     * mobile_phone in the feedback test.
     */
    private companion object {
        /** The consumer in the stand-in server's seed.json. */
        const val PHONE = "+380501112233"
    }
}
