/*
 * Signs a seeded consumer in through the stub server, waits on the main screen for the
 * personal-info dialog, fills the missing last name and checks the server's consumer record, then
 * reopens the main screen to check that the dialog stays away though the gender is still unset.
 * The stub server's consumer JsonObject is shared with the app, so assertions read it directly.
 * The finally block writes the last name back so later tests see the seeded profile. WorkManager
 * is pointed at this app's configuration before each test.
 */
package ua.com.wl

import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.Screens.onMain
import ua.com.wl.core.App
import ua.com.wl.dlp.databinding.DialogPersonalInfoBinding
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog
import ua.com.wl.stub.StubServer

/** The personal-info reminder that the main screen shows a consumer whose profile lacks it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PersonalInfoTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * StubServer.start runs for each test method, since JUnit builds a new test instance per
     * method.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Installs a WorkManagerImpl built from the app's own configuration as the process-wide
     * instance, so work the app schedules during the test has a WorkManager to go to.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun theReminderAsksOnceThenWaitsForItsDay() {
        val consumer = server.state.consumer(PHONE)
        val main = Screens.signIn(app, server, PHONE)
        try {
            onMain(main) { scenario ->
                var dialog: PersonalInfoDialog? = null
                // The dialog is looked up by tag on every poll because it is added after the main
                // screen starts; the wait ends only once its Dialog is actually showing.
                Screens.waitUntil {
                    scenario.onActivity {
                        dialog = it.supportFragmentManager.findFragmentByTag(PersonalInfoDialog.TAG) as PersonalInfoDialog?
                    }
                    dialog?.dialog?.isShowing == true
                }
                // Both !! fail the test at once if the dialog has no view or its view carries no
                // data binding.
                val binding = DataBindingUtil.getBinding<DialogPersonalInfoBinding>(dialog!!.requireView())!!
                // The first name comes from the server's profile, so the button is judged only
                // after the seeded name has filled in.
                Screens.waitUntil { binding.inputOneEditText.text.toString() == "Oksana" }
                // no last name yet: saving is not offered
                assertFalse(binding.submitButton.isEnabled)
                binding.inputTwoEditText.setText("Lysenko")
                Screens.waitUntil { binding.submitButton.isEnabled }
                binding.submitButton.performClick()
                // The fragment's dialog turns null once it is dismissed after the save, and only
                // then is the server record read.
                Screens.waitUntil { dialog!!.dialog == null }
                assertEquals("Lysenko", consumer.get("last_name").asString)
            }
            // the gender is still missing, but the answer put the reminder off
            onMain(main) { scenario ->
                Screens.waitUntil { scenario.onActivity { it.supportFragmentManager.executePendingTransactions() }; true }
                // After pending fragment transactions run, two seconds of wall-clock time pass, so
                // a reminder that came late would have had time to appear.
                val end = System.currentTimeMillis() + 2_000
                Screens.waitUntil { System.currentTimeMillis() > end }
                scenario.onActivity { assertNull(it.supportFragmentManager.findFragmentByTag(PersonalInfoDialog.TAG)) }
                // A gender that is absent from the record and one stored as JSON null both count
                // as still missing.
                assertTrue(consumer.get("gender") == null || consumer.get("gender").isJsonNull)
            }
        } finally {
            // Runs whatever the outcome, because the consumer object is the server's shared state
            // and the seed has no last name.
            consumer.addProperty("last_name", "")
        }
    }

    private companion object {
        /** Seeded consumer 303: a first name, no last name or gender. */
        const val PHONE = "+380507773003"
    }
}
