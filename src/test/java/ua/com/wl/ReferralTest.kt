package ua.com.wl

import android.content.Intent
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
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.onMain
import ua.com.wl.core.App
import ua.com.wl.Screens.pickShop
import ua.com.wl.stub.StubServer

/**
 * The invite screen's referral part: the friends who joined by the consumer's code, the info sheet,
 * sharing the invite through a messaging app, a code no one has, and the friends' story that the
 * screen keeps on the home tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ReferralTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** The Other tab's invite banner animates forever: frames come as the clock moves on. */
    @After
    fun framesAgain() = ShadowChoreographer.setPaused(false)

    private fun text(id: Int) = app.getString(id)

    @Test
    fun friendsInfoSharingAndAWrongCode() {
        val main = Screens.signIn(app, server, PHONE)
        onMain(main) { scenario ->
            scenario.pickShop("Coffee Point Rynok")
            ShadowChoreographer.setPaused(true)
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
            }
            Screens.waitForText(scenario, text(R.string.INVITE_FRIENDS))
            scenario.onActivity { Screens.click(it, text(R.string.INVITE_FRIENDS)) }
            Screens.waitUntil { scenario.destination() == R.id.inviteFragment }
            // the two seeded consumers who joined by Mykola's code
            Screens.waitForText(scenario, "Petro Hnatiuk")
            scenario.onActivity { assertTrue("Iryna Shevchuk" in Screens.texts(it)) }

            // the info sheet with the business's rewards
            scenario.onActivity { Screens.click(it, text(R.string.invite_how_it_works)) }
            Screens.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val sheet = ShadowDialog.getLatestDialog()
            Screens.waitUntil { app.getString(R.string.invite_info_your_reward, 50) in Screens.texts(sheet) }
            assertTrue(app.getString(R.string.invite_info_friend_reward, 25) in Screens.texts(sheet))
            sheet.dismiss()

            // sharing through Telegram: the invite text with the code goes to that app
            while (shadowOf(app).nextStartedActivity != null) Unit
            scenario.onActivity { Screens.click(it, "Telegram") }
            val shared = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_SEND, shared.action)
            assertEquals("org.telegram.messenger", shared.`package`)
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("MYKOLA300"))

            // a code no one has: ReferralErrorMapper's reason, nothing changes
            scenario.onActivity { Screens.type(it, text(R.string.invite_friend_code), "NOBODY300") }
            scenario.onActivity { Screens.click(it, text(R.string.invite_activate)) }
            Screens.waitForText(scenario, text(R.string.invite_code_invalid))
            assertEquals("", server.state.consumer(PHONE).get("invite_code")?.asString.orEmpty())

            // the friends who joined became the friends' story on the home tab
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_home
            }
            Screens.waitForText(scenario, text(R.string.STORY_FRIENDS_TITLE))
            scenario.onActivity { Screens.click(it, text(R.string.STORY_FRIENDS_TITLE)) }
            Screens.waitUntil { scenario.destination() == R.id.storyFragment }
            Screens.waitForText(scenario, app.getString(R.string.STORY_FRIENDS_TEXT, 2, "").trim())

            // the invite screen opened again syncs the friends once more: none is new, the story stays
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            Screens.waitUntil { scenario.destination() == R.id.homeFragment }
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
            }
            Screens.waitUntil { scenario.destination() == R.id.inviteFragment }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            Screens.waitUntil { scenario.destination() == R.id.otherFragment }
            Screens.clickWhenShown(scenario, text(R.string.INVITE_FRIENDS))
            Screens.waitUntil { scenario.destination() == R.id.inviteFragment }
            Screens.waitForText(scenario, "Petro Hnatiuk")
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_home
            }
            Screens.waitForText(scenario, text(R.string.STORY_FRIENDS_TITLE))
            val storyGone = runCatching {
                Screens.waitUntil(3_000) {
                    var shown = true
                    scenario.onActivity { shown = text(R.string.STORY_FRIENDS_TITLE) in Screens.texts(it) }
                    !shown
                }
            }.isSuccess
            assertFalse(storyGone)
        }
    }

    private companion object {
        /** Seeded consumer 300 (code MYKOLA300), whom consumers 301 and 302 joined. */
        const val PHONE = "+380507773000"
    }
}
