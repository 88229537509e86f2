/*
 * Launches AuthActivity with the manifest's launch intent and reads the auth navigation
 * destination twice: at launch, and after the main looper's clock moves on a given time. The tests
 * pick that time around SplashFragment.SPLASH_MILLIS to tell a waiting splash from one that has
 * moved on. A second launch in the same test shows where later starts lead, and the skip_splash
 * extra shows a start that skips the wait.
 */
package ua.com.wl

import android.content.Context
import android.content.Intent
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.uployal.tride.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.auth.splash.SplashFragment

/** The program's start: the launcher from the manifest shows the splash, then the next screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun launcher(): Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!

    /**
     * Returns the destination ids at launch and after waitMillis; either is null when the
     * controller has no current destination.
     */
    private fun destinationAfterSplash(intent: Intent, waitMillis: Long): Pair<Int?, Int?> =
        ActivityScenario.launch<AuthActivity>(intent).use { scenario ->
            var first: Int? = null
            var next: Int? = null
            scenario.onActivity { first = it.findNavController(R.id.fragment_container_auth).currentDestination?.id }
            ShadowLooper.idleMainLooper(waitMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
            scenario.onActivity { next = it.findNavController(R.id.fragment_container_auth).currentDestination?.id }
            first to next
        }

    @Test
    fun firstStartShowsSplashThenOnboarding() {
        // The application context being App proves the manifest's application class was created.
        assertTrue(context is App)
        // Waiting 100 ms past the splash time lets the splash's move to the next screen run.
        val (first, next) = destinationAfterSplash(launcher(), SplashFragment.SPLASH_MILLIS + 100)
        assertEquals(R.id.splashFragment, first)
        assertEquals(R.id.onboardingFragment, next)
    }

    @Test
    fun laterStartsGoToAuthentication() {
        // The first launch runs through the splash, so the second launch is a later start.
        destinationAfterSplash(launcher(), SplashFragment.SPLASH_MILLIS + 100)
        val (_, next) = destinationAfterSplash(launcher(), SplashFragment.SPLASH_MILLIS + 100)
        assertEquals(R.id.authenticationFragment, next)
    }

    @Test
    fun splashWaitsUnlessSkipped() {
        // At half the splash time the splash has not yet moved on.
        val (_, waiting) = destinationAfterSplash(launcher(), SplashFragment.SPLASH_MILLIS / 2)
        assertEquals(R.id.splashFragment, waiting)
        val skipping = launcher().putExtra("skip_splash", true)
        // With skip_splash set, the next screen comes without the clock moving at all.
        val (_, next) = destinationAfterSplash(skipping, 0)
        assertEquals(R.id.onboardingFragment, next)
    }
}
