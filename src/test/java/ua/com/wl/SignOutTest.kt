/*
 * Signs a seeded consumer in through Screens.signIn against the StubServer, launches MainActivity
 * with the returned intent, moves its bottom navigation to the Other tab and taps the logout text.
 * After the tap, the stored token must be gone, an AuthActivity start must carry skip_splash, and
 * MainActivity must be finishing. Choreographer frames are paused only while MainActivity is open
 * and resume before the second sign-in, which must store a token again.
 */
package ua.com.wl

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** Signing out from the Other tab of the main screen, and signing in again after it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SignOutTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Reads the session token from the auth_data_store preferences, where null means no session is
     * stored; sign-out is judged only by this value.
     */
    private fun storedToken(): String? =
        app.getSharedPreferences("auth_data_store", Context.MODE_PRIVATE).getString("token", null)

    private fun signIn(): Intent = Screens.signIn(app, server, PHONE)

    @Test
    fun logoutOnTheOtherTabOpensAuthentication() {
        val main = signIn()
        // A token stored before launch is what lets the null after logout prove that logout
        // removed it.
        assertNotNull(storedToken())
        ActivityScenario.launch<MainActivity>(main).use { scenario ->
            Screens.waitUntil { scenario.state == Lifecycle.State.RESUMED }
            // The invite banner's animation runs forever: frames come only as the test's clock
            // moves on.
            ShadowChoreographer.setPaused(true)
            // Setting selectedItemId selects the item as a tap would, so the Other tab's screen
            // opens.
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
            }
            val logout = app.getString(R.string.LOGOUT)
            // The texts are read again on the main thread at each poll, until the logout text is
            // among them.
            Screens.waitUntil {
                var shown = false
                scenario.onActivity { shown = logout in Screens.texts(it) }
                shown
            }
            scenario.onActivity { Screens.click(it, logout) }
            var auth: Intent? = null
            Screens.waitUntil {
                // Each poll takes the next started intent off the queue; takeIf drops intents for
                // other activities, and polling goes on until AuthActivity's turns up.
                auth = shadowOf(app).nextStartedActivity
                    ?.takeIf { it.component?.className == AuthActivity::class.java.name }
                auth != null
            }
            assertNull(storedToken())
            assertTrue(auth!!.getBooleanExtra("skip_splash", false))
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
        // Frames come at once again; the one still due comes as the clock moves on to it.
        ShadowChoreographer.setPaused(false)
        // Runs the frame and main-looper work that falls due within the next 100 ms, before the
        // second sign-in starts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // the next session starts as the first did
        signIn()
        assertNotNull(storedToken())
    }

    private companion object {
        /** The consumer in the stand-in server's seed.json. */
        const val PHONE = "+380501112233"
    }
}
