/*
 * Signs a new phone up through the authentication screens, then opens the invite screen from the
 * Other tab's banner. It tries a friend's code three ways: none, one the server rejects, and the
 * seeded inviter's. The assertions read the server's consumer objects directly. The finally resets
 * the new consumer's invite code and the inviter's balance, because the server's state outlives
 * this test.
 */
package ua.com.wl

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ua.com.wl.Screens.enterPhone
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** Invite friends, opened from the Other tab's banner: joining by a friend's invite code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class InviteTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** The Other tab's invite banner animates forever: frames come as the clock moves on. */
    @After
    fun framesAgain() = ShadowChoreographer.setPaused(false)

    /**
     * Resolves string resources, so fields and buttons are found by the app's own labels.
     */
    private fun text(id: Int) = app.getString(id)

    @Test
    fun aNewConsumerJoinsByAFriendsCodeAfterAMissingAndAWrongOne() {
        // Sign-up ends by starting MainActivity. Its Intent is captured here so the main screen
        // can be launched after the authentication scenario closes.
        var main: android.content.Intent? = null
        Screens.onAuthentication(app) { scenario ->
            scenario.enterPhone(PHONE, R.id.signUpFragment)
            // The verification code is taken from the server's record of the last code it sent to
            // PHONE.
            scenario.onActivity { Screens.type(it, text(R.string.CODE), server.state.lastCode(PHONE)) }
            scenario.onActivity { Screens.type(it, text(R.string.FIRST_NAME), "Marta") }
            scenario.onActivity { Screens.click(it, text(R.string.SIGN_UP)) }
            Screens.waitUntil { Screens.startedMainActivity(app).also { main = it } != null }
        }
        // The inviter's live JSON object, so its balance can be read again after activation. The
        // starting balance is kept for both the check and the restore.
        val inviter = server.state.consumer(INVITER)
        val inviterBalance = inviter.get("balance").asInt
        try {
            ActivityScenario.launch<MainActivity>(main).use { scenario ->
                Screens.waitUntil { scenario.state == Lifecycle.State.RESUMED }
                // Pausing frames keeps the banner's endless animation from holding up the waits.
                // The After step unpauses them however the test ends.
                ShadowChoreographer.setPaused(true)
                scenario.onActivity {
                    it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
                }
                Screens.waitForText(scenario, text(R.string.INVITE_FRIENDS))
                scenario.onActivity { Screens.click(it, text(R.string.INVITE_FRIENDS)) }
                // Polls the nav host's current destination until the invite screen is shown.
                Screens.waitUntil {
                    var id: Int? = null
                    scenario.onActivity {
                        id = (it.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
                            .navController.currentDestination?.id
                    }
                    id == R.id.inviteFragment
                }
                // no code: not sent, the screen asks for one
                Screens.waitForText(scenario, text(R.string.invite_activate))
                scenario.onActivity { Screens.click(it, text(R.string.invite_activate)) }
                Screens.waitForText(scenario, text(R.string.invite_code_missing))
                // a code no one has: the server's reason
                scenario.onActivity { Screens.type(it, text(R.string.invite_friend_code), "NOBODY1") }
                scenario.onActivity { Screens.click(it, text(R.string.invite_activate)) }
                Screens.waitForText(scenario, text(R.string.invite_code_invalid))
                // Olena's code: both get their bonuses
                scenario.onActivity { Screens.type(it, text(R.string.invite_friend_code), "OLENA250") }
                scenario.onActivity { Screens.click(it, text(R.string.invite_activate)) }
                Screens.waitForText(scenario, text(R.string.invite_activated))
                // Activation stores the code on the new consumer and credits the inviter 50
                // bonuses on the server.
                assertEquals("OLENA250", server.state.consumer(PHONE).get("invite_code").asString)
                assertEquals(inviterBalance + 50, inviter.get("balance").asInt)
            }
        } finally {
            // Olena's referral count and balance as seeded (her rank depends on them)
            server.state.consumer(PHONE).addProperty("invite_code", "")
            inviter.addProperty("balance", inviterBalance)
        }
    }

    private companion object {
        const val PHONE = "+380671117701"
        /** The consumer in the stand-in server's seed.json, whose referral code is OLENA250. */
        const val INVITER = "+380501112233"
    }
}
