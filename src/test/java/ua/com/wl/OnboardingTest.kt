/*
 * Checks the onboarding shown on a first start. The app is launched through the package's own
 * launcher intent, the main looper is idled past SplashFragment.SPLASH_MILLIS, and the test checks
 * that AuthActivity's navigation has reached the onboarding. The tests then step through the pager
 * with the next button, answer or inspect permission requests through Robolectric's shadows, and
 * check where navigation ends. A stored preference, written before launch, changes what the
 * location page's button does. Every click is followed by idling the main looper so page changes
 * and navigation settle before the assertions.
 */
package ua.com.wl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import io.uployal.tride.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.auth.splash.SplashFragment

/** The onboarding as the first start shows it: from the launcher, past the splash, to authentication. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * No App cast is needed here; the context only serves resources, the package manager and
     * preferences.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Both location permissions are expected in a single request, in this order, because the
     * comparison below is list equality.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Starts the launcher, waits out the splash and gives [block] the activity on the onboarding. */
    private fun onOnboarding(block: (AuthActivity) -> Unit) {
        // The launch intent comes from the manifest's launcher entry; the !! fails the test if the
        // package has none.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // use closes the scenario after the block, even when an assertion inside it fails.
        ActivityScenario.launch<AuthActivity>(launcher).use { scenario ->
            ShadowLooper.idleMainLooper(SplashFragment.SPLASH_MILLIS + 100, TimeUnit.MILLISECONDS)
            // The assertion runs before the block, so every test starts from the onboarding itself
            // and not from a later screen.
            scenario.onActivity { activity ->
                assertEquals(R.id.onboardingFragment, activity.destination())
                block(activity)
            }
        }
    }

    /**
     * The result is null while the navigation controller has no current destination.
     */
    private fun AuthActivity.destination() = findNavController(R.id.fragment_container_auth).currentDestination?.id

    private fun AuthActivity.pager() = requireViewById<ViewPager2>(R.id.onboarding_view_pager)

    private fun AuthActivity.next() = requireViewById<MaterialButton>(R.id.further_btn)

    /**
     * Idling after the click lets the pager's page change or the navigation it starts finish
     * before the next assertion.
     */
    private fun AuthActivity.clickNext() {
        next().performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun nextButtonGoesThroughThePagesToAuthentication() = onOnboarding { activity ->
        assertEquals(5, activity.requireViewById<TabLayout>(R.id.tab_layout_pager).tabCount)
        activity.clickNext()
        activity.clickNext()
        // Two clicks from page 0 land on page 2, the location page, whose button reads
        // ENABLE_LOCATION.
        assertEquals(2, activity.pager().currentItem)
        assertEquals(context.getString(R.string.ENABLE_LOCATION), activity.next().text.toString())

        // The location page asks for the permission and stays until the answer comes.
        activity.clickNext()
        // The shadow keeps the last request; its permissions must equal the location pair exactly.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(location.toList(), request.requestedPermissions.toList())
        // The pager stays on page 2 until a result arrives.
        assertEquals(2, activity.pager().currentItem)
        // Granting in the shadow application and then delivering the result by hand stands for the
        // user accepting the system dialog.
        shadowOf(activity.application).grantPermissions(*location)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED)
        )
        ShadowLooper.idleMainLooper()
        // The granted result moves the pager on to page 3.
        assertEquals(3, activity.pager().currentItem)

        activity.clickNext()
        assertEquals(4, activity.pager().currentItem)
        // Page 4, the last one, asks for notifications.
        assertEquals(context.getString(R.string.ENABLE_NOTIFICATIONS), activity.next().text.toString())
        // The push page asks for the notification permission; its answer closes the onboarding.
        activity.clickNext()
        // The request must hold only POST_NOTIFICATIONS.
        assertEquals(
            listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )
        assertEquals(R.id.authenticationFragment, activity.destination())
    }

    @Test
    fun closeButtonGoesStraightToAuthentication() = onOnboarding { activity ->
        activity.requireViewById<View>(R.id.close_onboarding_btn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.authenticationFragment, activity.destination())
    }

    @Test
    fun locationPageSaysNextOnceItsPromptWasShown() {
        // Writing the flag before launch means the onboarding reads it when it starts; the key
        // must match the one the app reads.
        AppPreferences(context).putBoolean("show_location_permission", false)
        onOnboarding { activity ->
            activity.clickNext()
            activity.clickNext()
            // With the flag false, page 2's button reads NEXT and has no icon.
            assertEquals(context.getString(R.string.NEXT), activity.next().text.toString())
            assertNull(activity.next().icon)
            activity.clickNext()
            // The click then requests nothing and simply moves to page 3.
            assertNull(shadowOf(activity).lastRequestedPermission)
            assertEquals(3, activity.pager().currentItem)
        }
    }
}
