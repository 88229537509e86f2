/*
 * Signs seeded consumers in, opens the profile form from the Other tab, and checks three things.
 * Edits must reach the stub server's consumer record and the profile block, invalid input must be
 * refused, and the two-step account deletion must either delete the account and open
 * authentication or, with a wrong code, end the session. onProfile launches the main screen,
 * pauses Choreographer frames before the animating Other tab shows, taps the profile block and
 * hands the scenario to the test; the @After hook resumes frames. The helpers read the current
 * navigation destination, the latest showing dialog, and view plus field texts. The test that
 * changes the server's shared consumer restores it in finally.
 */
package ua.com.wl

import android.content.Context
import android.content.Intent
import android.widget.NumberPicker
import android.widget.TextView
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.com.wl.core.App
import ua.com.wl.dlp.databinding.FragmentDeleteAccountFirstStepBinding
import ua.com.wl.dlp.databinding.FragmentDeleteAccountSecondStepBinding
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountFirstStepFragment
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment
import ua.com.wl.Screens.destination
import ua.com.wl.stub.StubServer

/** The profile opened from the Other tab: its form saved to the server, and deleting the account. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ProfileTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** The Other tab's invite banner animates forever: frames come as the clock moves on. */
    @After
    fun framesAgain() = ShadowChoreographer.setPaused(false)

    private fun text(id: Int) = app.getString(id)

    /** Opens the Other tab of [main], taps the profile block ([name]); [block] runs on the profile. */
    private fun onProfile(main: Intent, name: String, block: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch<MainActivity>(main).use { scenario ->
            Screens.waitUntil { scenario.state == Lifecycle.State.RESUMED }
            // Frames are paused before the Other tab is selected, so its endless animation does
            // not run frame after frame while the waits poll; @After undoes this even when the
            // test fails.
            ShadowChoreographer.setPaused(true)
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
            }
            // The block's text is the stored first and last name, which is why the first test
            // later waits for the new one.
            Screens.waitForText(scenario, name)
            scenario.onActivity { Screens.click(it, name) }
            Screens.waitUntil { scenario.destination() == R.id.profileFragment }
            // The Save text marks the form as shown; block runs only then, and use closes the
            // scenario whether block returns or throws.
            Screens.waitForText(scenario, text(R.string.SAVE))
            block(scenario)
        }

    private fun ActivityScenario<MainActivity>.shown(): Any? {
        var shown: Any? = null
        onActivity {
            // The activity's primary navigation fragment is the NavHostFragment, and its child
            // manager's primary fragment is the destination now on screen; the deletion tests tell
            // their steps apart this way.
            val host = it.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            shown = host.childFragmentManager.primaryNavigationFragment
        }
        return shown
    }

    /**
     * Only the most recent dialog counts, and only while it shows, so a dismissed one reads as
     * none.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun dialogMessage(): CharSequence? = dialog()?.findViewById<TextView>(android.R.id.message)?.text

    private fun texts(scenario: ActivityScenario<MainActivity>): List<String> {
        var texts = emptyList<String>()
        // Field contents are added to the shown texts because the form's loaded values, like the
        // email, are awaited through this list.
        scenario.onActivity { texts = Screens.texts(it) + Screens.fieldTexts(it) }
        return texts
    }

    private fun waitForField(scenario: ActivityScenario<MainActivity>, text: String) =
        Screens.waitUntil { text in texts(scenario) }

    @Test
    fun profileEditsReachTheServerAndTheStoredProfile() {
        val consumer = server.state.consumer(PHONE)
        // A deep copy, because the test changes the live record that the server keeps and serves.
        val saved = consumer.deepCopy()
        try {
            onProfile(Screens.signIn(app, server, PHONE), "Olena Koval") { scenario ->
                // the form starts with the stored profile
                waitForField(scenario, "olena.koval@example.com")
                // The stored birth date 1990-05-14 shows in the form as 14.05.1990.
                assertTrue("14.05.1990" in texts(scenario))
                assertTrue(text(R.string.FEMALE) in texts(scenario))
                scenario.onActivity {
                    Screens.type(it, text(R.string.FIRST_NAME), "Oksana")
                    Screens.type(it, text(R.string.LAST_NAME), "Bondar")
                    Screens.type(it, text(R.string.EMAIL), "oksana.bondar@example.com")
                    // Tapping the gender field opens a sheet whose number picker sits in a dialog.
                    Screens.click(it, text(R.string.GENDER))
                }
                // the gender sheet lists both genders
                Screens.waitUntil { dialog()?.findViewById<NumberPicker>(R.id.picker) != null }
                val picker = dialog()!!.findViewById<NumberPicker>(R.id.picker)!!
                // The values run male then female, so setting value 0 below picks male.
                assertEquals(listOf(text(R.string.MALE), text(R.string.FEMALE)), picker.displayedValues.toList())
                picker.value = 0
                dialog()!!.findViewById<TextView>(R.id.continue_button)!!.performClick()
                Screens.waitForText(scenario, text(R.string.MALE))
                scenario.onActivity { Screens.click(it, text(R.string.SAVE)) }
                // The save is asynchronous; the first name changing marks the request as handled,
                // and the other fields went with it.
                Screens.waitUntil { consumer.get("first_name").asString == "Oksana" }
                assertEquals("Bondar", consumer.get("last_name").asString)
                assertEquals("oksana.bondar@example.com", consumer.get("email").asString)
                assertEquals("MALE", consumer.get("gender").asString)
                // The birth date was never edited and is sent back unchanged as 1990-05-14.
                assertEquals("1990-05-14", consumer.get("birth_date").asString)
                Screens.waitUntil { ShadowToast.getTextOfLatestToast() == text(R.string.PROFILE_SAVED) }
                // the stored profile follows: back on the Other tab the block shows the new name
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                Screens.waitForText(scenario, "Oksana Bondar")
            }
        } finally {
            // Writes every saved key back into the live record, restoring the seeded profile for
            // later tests even when an assertion failed.
            saved.entrySet().forEach { (key, value) -> consumer.add(key, value) }
        }
    }

    @Test
    fun anEmptyNameOrAWrongEmailIsNotSaved() {
        val consumer = server.state.consumer(PHONE)
        onProfile(Screens.signIn(app, server, PHONE), "Olena Koval") { scenario ->
            waitForField(scenario, "olena.koval@example.com")
            // an empty first name is refused before any call
            scenario.onActivity {
                Screens.type(it, text(R.string.FIRST_NAME), "")
                Screens.click(it, text(R.string.SAVE))
            }
            Screens.waitForText(scenario, text(R.string.NAME_INVALID))
            // The server still holds the seeded first name, so nothing was sent.
            assertEquals("Olena", consumer.get("first_name").asString)
            // an address without a domain is refused by the server (EMAIL_INVALID, a type that the
            // profile call does not map): the error dialog
            scenario.onActivity {
                Screens.type(it, text(R.string.FIRST_NAME), "Olena")
                Screens.type(it, text(R.string.EMAIL), "olena@example")
                Screens.click(it, text(R.string.SAVE))
            }
            // Its message is the generic error, since that error type has no text of its own here.
            Screens.waitUntil { dialogMessage() == text(R.string.UNKNOWN_ERROR) }
            assertEquals("olena.koval@example.com", consumer.get("email").asString)
        }
    }

    @Test
    fun deletingTheAccountWithTheSentCodeOpensAuthentication() {
        // The consumer that this test really removes from the server state.
        val main = Screens.signIn(app, server, DELETED_PHONE)
        onProfile(main, "Taras Melnyk") { scenario ->
            scenario.onActivity { Screens.click(it, text(R.string.DELETE_ACCOUNT)) }
            Screens.waitUntil { scenario.shown() is DeleteAccountFirstStepFragment }
            scenario.onActivity {
                // The step's binding is cast to its generated binding class to reach the continue
                // button.
                val first = (scenario.shown() as DeleteAccountFirstStepFragment).binding as FragmentDeleteAccountFirstStepBinding
                first.continueButton.performClick()
            }
            Screens.waitUntil { scenario.shown() is DeleteAccountSecondStepFragment }
            val form = (scenario.shown() as DeleteAccountSecondStepFragment).binding as FragmentDeleteAccountSecondStepBinding
            // the server sent a code for the deletion
            Screens.waitUntil { server.state.lastCode(DELETED_PHONE) != null }
            val code = server.state.lastCode(DELETED_PHONE)!!
            // confirming waits for a code of the whole length
            scenario.onActivity { form.passwordField.setText("12") }
            // Two digits are short of the whole length, so the button turns disabled.
            Screens.waitUntil { !form.confirmButton.isEnabled }
            // a code that is not all digits is refused before any call
            scenario.onActivity { form.passwordField.setText("12a4") }
            // Four characters fill the length, so the button enables although 'a' is not a digit;
            // the digit check happens on click.
            Screens.waitUntil { form.confirmButton.isEnabled }
            scenario.onActivity { form.confirmButton.performClick() }
            Screens.waitUntil { dialogMessage() == text(R.string.CODE_INVALID) }
            // The consumer still exists, so the refused code never reached a deletion.
            assertNotNull(server.state.consumer(DELETED_PHONE))
            // Dismissed so that the later checks do not read this dialog again.
            dialog()!!.dismiss()
            scenario.onActivity {
                form.passwordField.setText(code)
                form.confirmButton.performClick()
            }
            var auth: Intent? = null
            Screens.waitUntil {
                // nextStartedActivity hands out each started intent once; intents for other
                // activities are passed over until one targets AuthActivity.
                auth = shadowOf(app).nextStartedActivity
                    ?.takeIf { it.component?.className == AuthActivity::class.java.name }
                auth != null
            }
            // After deletion the consumer is gone from the server, the stored token is cleared,
            // authentication opens without its splash, and the main screen finishes.
            assertNull(server.state.consumer(DELETED_PHONE))
            assertNull(app.getSharedPreferences("auth_data_store", Context.MODE_PRIVATE).getString("token", null))
            assertTrue(auth!!.getBooleanExtra("skip_splash", false))
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }

    @Test
    fun aRefusedCodeEndsTheSessionAndOpensAuthentication() {
        onProfile(Screens.signIn(app, server, PHONE), "Olena Koval") { scenario ->
            scenario.onActivity { Screens.click(it, text(R.string.DELETE_ACCOUNT)) }
            Screens.waitUntil { scenario.shown() is DeleteAccountFirstStepFragment }
            scenario.onActivity {
                ((scenario.shown() as DeleteAccountFirstStepFragment).binding as FragmentDeleteAccountFirstStepBinding)
                    .continueButton.performClick()
            }
            Screens.waitUntil { scenario.shown() is DeleteAccountSecondStepFragment }
            val form = (scenario.shown() as DeleteAccountSecondStepFragment).binding as FragmentDeleteAccountSecondStepBinding
            Screens.waitUntil { server.state.lastCode(PHONE) != null }
            // a code of digits that is not the sent one: the server refuses it, the device's session is gone
            val wrong = server.state.lastCode(PHONE)!!.map { if (it == '9') '0' else it + 1 }.joinToString("")
            scenario.onActivity {
                form.passwordField.setText(wrong)
                form.confirmButton.performClick()
            }
            Screens.waitUntil {
                // Unlike the deletion test, only the start of authentication matters here, not its
                // extras.
                shadowOf(app).nextStartedActivity?.component?.className == AuthActivity::class.java.name
            }
            scenario.onActivity { assertTrue(it.isFinishing) }
            // The account survives: only the device's session ended.
            assertNotNull(server.state.consumer(PHONE))
        }
    }

    private companion object {
        /** The consumers in the stand-in server's seed.json; the second one is deleted. */
        const val PHONE = "+380501112233"
        const val DELETED_PHONE = "+380501112277"
    }
}
