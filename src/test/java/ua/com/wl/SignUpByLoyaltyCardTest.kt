/*
 * Sign-up tests that run while the StubServer's registration way is LOYALTY_CARD. The extension
 * helpers walk AuthActivity from the phone through the code and first name to the card screen,
 * then fake the scanner's answer. They tap and read views only inside onActivity, so every view
 * access runs on the main thread. Each test ends by reading the server's state to see which card,
 * if any, was tied to the new consumer.
 */
package ua.com.wl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.client.android.Intents
import io.uployal.tride.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.enterPhone
import ua.com.wl.core.App
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.stub.StubServer

/**
 * Sign-up by loyalty card against the stand-in server switched to that registration way: the
 * sign-up form goes on to the card screen, where a scanned card is checked and tied to the account.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpByLoyaltyCardTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * The auth routes report this value as registration_way when a phone is looked up, so the app
     * takes the card path after the sign-up form.
     */
    @Before
    fun byLoyaltyCard() = server.state.setRegistrationWay("LOYALTY_CARD")

    @After
    fun byPhone() = server.state.setRegistrationWay("PHONE")

    /** Authentication, then the sign-up form (code and name), then the loyalty-card screen. */
    private fun ActivityScenario<AuthActivity>.toLoyaltyCard(phone: String) {
        enterPhone(phone, R.id.signUpFragment)
        // The code typed in is the last one the server sent to this phone when it was looked up,
        // so no message needs to be read.
        onActivity { Screens.type(it, app.getString(R.string.CODE), server.state.lastCode(phone)) }
        onActivity { Screens.type(it, app.getString(R.string.FIRST_NAME), "Iryna") }
        onActivity { Screens.click(it, app.getString(R.string.SIGN_UP)) }
        // In the card way, pressing sign-up leads to the card screen instead of the main screen.
        Screens.waitUntil { destination() == R.id.signUpByLoyaltyCardFragment }
    }

    private fun ActivityScenario<AuthActivity>.tap(id: Int) {
        // The !! fails the test at once when the id is not in the current view tree.
        onActivity { it.findViewById<View>(id)!!.performClick() }
    }

    private fun ActivityScenario<AuthActivity>.shown(id: Int): Boolean {
        var shown = false
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // parent counts as not shown.
        onActivity { shown = it.findViewById<View>(id)!!.isShown }
        return shown
    }

    /** Taps "scan" and answers the scanner's intent as the scanner does once it read [number]. */
    private fun ActivityScenario<AuthActivity>.scan(number: String) {
        tap(R.id.scan_card_button)
        onActivity { activity ->
            val scanner = shadowOf(activity).nextStartedActivityForResult
            assertEquals(CapturePortraitActivity::class.java.name, scanner.intent.component?.className)
            shadowOf(activity).receiveResult(
                scanner.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, number)
            )
        }
        // The continue button appears only once the screen has taken the scanned number.
        Screens.waitUntil { shown(R.id.continue_button) }
    }

    @Test
    fun scannedFreeCardSignsUpAndIsTiedToThePhone() = Screens.onAuthentication(app) { scenario ->
        val phone = "+380671112301"
        scenario.toLoyaltyCard(phone)
        scenario.scan(FREE_CARD)
        scenario.onActivity {
            assertEquals(FREE_CARD, it.findViewById<TextView>(R.id.card_number_text)!!.text.toString())
        }
        scenario.tap(R.id.continue_button)
        Screens.waitUntil { Screens.mainActivityStarted(app) }
        // The sign-up route ties a given card to the phone: the card gets the phone and REGISTERED
        // status, and the consumer gets the card number.
        assertEquals(phone, server.state.card(FREE_CARD).get("mobile_phone").asString)
        assertEquals("REGISTERED", server.state.card(FREE_CARD).get("status").asString)
        assertEquals(FREE_CARD, server.state.consumer(phone).get("card_number").asString)
    }

    @Test
    fun takenCardIsRefusedThenANewCardSignsUp() = Screens.onAuthentication(app) { scenario ->
        val phone = "+380671112302"
        scenario.toLoyaltyCard(phone)
        scenario.scan(TAKEN_CARD)
        // The server refuses a REGISTERED card before the code is used or a consumer is added, so
        // the phone stays unregistered, as the null consumer below shows.
        scenario.tap(R.id.continue_button)
        Screens.waitUntil { scenario.shown(R.id.barcode_not_found_layout) }
        assertFalse(scenario.shown(R.id.continue_button))
        assertEquals(null, server.state.consumer(phone))
        // Creating a new card signs up without a card number, so the new consumer has no
        // card_number.
        scenario.tap(R.id.create_new_card)
        Screens.waitUntil { Screens.mainActivityStarted(app) }
        assertFalse(server.state.consumer(phone).has("card_number"))
    }

    private companion object {
        /** Cards in the stand-in server's seed.json: one free, one of the seeded consumer. */
        const val FREE_CARD = "2000000000015"
        const val TAKEN_CARD = "2000000000039"
    }
}
