/*
 * Checks, under Robolectric, the settings screen that the Other tab opens in MainActivity, with a
 * StubServer behind it. The test signs in, waits for the activity to resume, pauses Choreographer
 * frames and switches the bottom navigation to the Other tab. It then opens settings and checks
 * four texts there and that the main toolbar is hidden. Each tapped row is checked only through
 * the next Intent recorded by the shadow application. The @After hook unpauses frames, so a failed
 * test still hands frames back.
 */
package ua.com.wl

import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.Screens.destination
import ua.com.wl.stub.StubServer

/** The settings opened from the Other tab's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SettingsTest {

    /**
     * The application under test, typed as App because its workManagerConfiguration is needed for
     * the WorkManager delegate set before each test.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Started when each test instance is built, on the port that signIn is then given through this
     * object.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Installs a WorkManagerImpl built from the app's own configuration as the delegate, so
     * WorkManager calls made while the activity runs use this app's configuration.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @After
    fun framesAgain() = ShadowChoreographer.setPaused(false)

    private fun text(id: Int) = app.getString(id)

    @Test
    fun settingsListTheThemeAndNotificationsAndOpenTheSystemSettings() {
        val main = Screens.signIn(app, server, PHONE)
        ActivityScenario.launch<MainActivity>(main).use { scenario ->
            Screens.waitUntil { scenario.state == Lifecycle.State.RESUMED }
            // Frames are paused before the Other tab opens; after this, they advance only as the
            // looper clock moves.
            ShadowChoreographer.setPaused(true)
            scenario.onActivity {
                // Setting the selected item id switches the tab as a tap on that item would.
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
            }
            Screens.waitForText(scenario, text(R.string.SETTINGS))
            scenario.onActivity { Screens.click(it, text(R.string.SETTINGS)) }
            // Waiting on the destination ensures that the texts checked below come from the
            // settings fragment and not from the Other tab.
            Screens.waitUntil { scenario.destination() == R.id.settingsFragment }
            Screens.waitForText(scenario, text(R.string.APP_THEME))
            scenario.onActivity {
                val texts = Screens.texts(it)
                listOf(R.string.APP_THEME, R.string.APP_THEME_SETTINGS, R.string.NOTIFICATIONS_SOUND_TITLE,
                    R.string.NOTIFICATIONS_SOUND_MESSAGE).forEach { id -> assertTrue(text(id) in texts) }
                // the screen has its own bar: the main toolbar hides
                assertEquals(View.GONE, it.findViewById<Toolbar>(R.id.toolbar)!!.visibility)
                Screens.click(it, text(R.string.NOTIFICATIONS_SOUND_TITLE))
            }
            // nextStartedActivity takes the earliest recorded Intent, so this reads the one the
            // notifications row started, and the later call reads the theme row's.
            val notifications = shadowOf(app).nextStartedActivity
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.action)
            assertEquals(app.packageName, notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE))
            scenario.onActivity { Screens.click(it, text(R.string.APP_THEME)) }
            assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(app).nextStartedActivity.action)
        }
    }

    private companion object {
        const val PHONE = "+380501112233"
    }
}
