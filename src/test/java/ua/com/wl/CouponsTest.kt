/*
 * Signs in a seeded consumer, opens Other, then My coupons, and checks the list, the empty stub,
 * one coupon's detail with its QR dialog, and the wallet action. Choreographer frames stay paused
 * while the Other tab is open because its banner never stops animating, and @After unpauses them.
 * Texts are read on the main thread through onActivity. The wallet test turns on the business's
 * save_to_google_pay permission in the stub server's state and turns it off again in finally.
 */
package ua.com.wl

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import ua.com.wl.Screens.viewTexts
import ua.com.wl.Screens.destination
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** The coupons from the Other tab: the list, one coupon with its QR code, and the wallet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CouponsTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance starts the stub server on its default port for signIn.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** The Other tab's invite banner animates forever: frames come as the clock moves on. */
    @After
    fun framesAgain() = ShadowChoreographer.setPaused(false)

    /**
     * Copies the screen's texts out of onActivity so they can be asserted outside it.
     */
    private fun ActivityScenario<MainActivity>.composeTexts(): List<String> {
        var shown = emptyList<String>()
        onActivity { shown = Screens.texts(it) }
        return shown
    }

    /** Opens the Other tab's coupons. */
    private fun ActivityScenario<MainActivity>.openCoupons() {
        // Waits for RESUMED before touching views, then pauses frames so that the banner stops
        // producing them as the clock moves on.
        Screens.waitUntil { state == Lifecycle.State.RESUMED }
        ShadowChoreographer.setPaused(true)
        onActivity {
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
        }
        Screens.waitForText(this, app.getString(R.string.MY_COUPONS))
        onActivity { Screens.click(it, app.getString(R.string.MY_COUPONS)) }
        // The click on the My coupons text has to lead to couponsFragment before any coupon is
        // looked up.
        Screens.waitUntil { destination() == R.id.couponsFragment }
    }

    /** From the list, the coupon [name]. */
    private fun ActivityScenario<MainActivity>.openCoupon(name: String) {
        // Waits for the name first because the click needs the text on screen.
        Screens.waitForText(this, name)
        onActivity { Screens.click(it, name) }
        Screens.waitUntil { destination() == R.id.couponFragment }
    }

    @Test
    fun theListShowsTheCouponsWithTheirUse() {
        Screens.onMain(Screens.signIn(app, server, WITH_COUPONS)) { scenario ->
            scenario.openCoupons()
            // Waits for one coupon, then checks the rest against a single snapshot of texts.
            Screens.waitForText(scenario, "Autumn croissant")
            val shown = scenario.composeTexts()
            // The expected strings are formatted from the same resources, e.g. 2 of 5 uses, 50.00
            // of 200.00 spent, and the validity date.
            listOf("Five cappuccinos", "Bakery 200", app.getString(R.string.COUPON_USED_OF, 2, 5),
                app.getString(R.string.COUPON_SPENT_OF, "50.00", "200.00"), app.getString(R.string.COUPON_USED),
                app.getString(R.string.COUPON_VALID_UNTIL, "31.03.2027")).forEach {
                assertTrue("$it in $shown", it in shown)
            }
        }
    }

    @Test
    fun aConsumerWithoutCouponsSeesTheEmptyStub() {
        Screens.onMain(Screens.signIn(app, server, WITHOUT_COUPONS)) { scenario ->
            scenario.openCoupons()
            // The empty stub's text is read from plain views with viewTexts.
            Screens.waitUntil {
                var shown = emptyList<String>()
                scenario.onActivity { shown = viewTexts(it.window.decorView) }
                app.getString(R.string.NO_COUPONS) in shown
            }
        }
    }

    @Test
    fun aCouponShowsItsQrCode() {
        Screens.onMain(Screens.signIn(app, server, WITH_COUPONS)) { scenario ->
            scenario.openCoupons()
            scenario.openCoupon("Five cappuccinos")
            Screens.waitForText(scenario, "A cappuccino at any Coffee Point, five times.")
            Screens.waitForText(scenario, app.getString(R.string.COUPON_VALID_UNTIL, "31.03.2027"))
            scenario.onActivity { Screens.click(it, app.getString(R.string.COUPON_SHOW_QR)) }
            // The QR click shows a dialog at once, and ShadowDialog hands back the latest one.
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // The dialog has to hold exactly one ImageView, whose content description is the
            // coupon code and whose drawable is set.
            val image = all(dialog.window!!.decorView).filterIsInstance<ImageView>().single()
            assertEquals("CPN-704-0001", image.contentDescription)
            assertNotNull(image.drawable)
        }
    }

    @Test
    fun addingToTheWalletOpensTheServersAddressOrSaysWhyNot() {
        // The business JSON of the stub's state; the test changes it in place and expects the next
        // click to see the change.
        val permissions = server.state.business().getAsJsonObject("permissions")
        Screens.onMain(Screens.signIn(app, server, WITH_COUPONS)) { scenario ->
            scenario.openCoupons()
            scenario.openCoupon("Bakery 200")
            Screens.waitForText(scenario, app.getString(R.string.COUPON_ADD_TO_WALLET))
            // the business does not save coupons to the wallet
            scenario.onActivity { Screens.click(it, app.getString(R.string.COUPON_ADD_TO_WALLET)) }
            // With the permission off, the click only shows the unsupported-config toast.
            Screens.waitUntil {
                ShadowToast.getTextOfLatestToast() == app.getString(R.string.dlp_error_coupon_unsupported_config)
            }
            try {
                permissions.addProperty("save_to_google_pay", true)
                scenario.onActivity { Screens.click(it, app.getString(R.string.COUPON_ADD_TO_WALLET)) }
                var opened: Intent? = null
                // nextStartedActivity takes each started intent in turn; the poll ends at the
                // first VIEW intent.
                Screens.waitUntil {
                    opened = shadowOf(app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }
                    opened != null
                }
                // The VIEW intent has to carry the stub server's wallet address for this coupon's
                // code.
                assertEquals("http://127.0.0.1:8089/wallet/coupons/CPN-704-0002/", opened!!.dataString)
            } finally {
                // Turns the permission off again even on failure, so later tests see it off.
                permissions.addProperty("save_to_google_pay", false)
            }
        }
    }

    /**
     * The view and all its descendants, depth-first, with parents first.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * Phone numbers that Screens.signIn takes to pick the seeded consumers.
     */
    private companion object {
        /** Seeded consumers of this test: 704 has three coupons, 705 none. */
        const val WITH_COUPONS = "+380507777004"
        const val WITHOUT_COUPONS = "+380507777005"
    }
}
