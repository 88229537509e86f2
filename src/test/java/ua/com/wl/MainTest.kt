/*
 * Checks the main screen against StubServer. Each test signs the seeded consumer in, may change
 * that consumer's record on the server, then launches MainActivity and waits for texts, tab
 * selections or destinations. The tab helper reads the bottom bar's selection and the nav host's
 * current destination together, so a tab switch counts only when both agree. Push routing is
 * driven by extras on the sign-in Intent, and profile reloads by a broadcast that queues a unique
 * WorkManager job. Server changes that would affect later tests are undone in finally blocks.
 */
package ua.com.wl

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ua.com.wl.core.App
import ua.com.wl.Screens.homeOfShop
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.Screens.onMain
import ua.com.wl.stub.StubServer

/** The main screen after signing in: the home and card tabs, the tab bar and push routing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MainTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /** WorkManager keeps one instance per process: each test's App gets one over its own graph. */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** The selected tab's id and the destination that its host shows. */
    private fun ActivityScenario<MainActivity>.tab(): Pair<Int, Int?> {
        // onActivity runs its block on the activity before returning, so the pair is carried out
        // through this local and is set by the time it is returned.
        var tab: Pair<Int, Int?>? = null
        onActivity {
            val host = it.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            tab = it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId to
                host.navController.currentDestination?.id
        }
        return tab!!
    }

    @Test
    fun homeShowsTheBalanceRankAndNewsFromTheServer() {
        // Sign-in comes first, so the values changed next can reach the screen only through the
        // home tab loading the profile again.
        val main = Screens.signIn(app, server, PHONE)
        // changed on the server after sign-in: the home tab loads the profile again
        server.state.consumer(PHONE).addProperty("balance_money", "99.90")
        server.state.consumer(PHONE).addProperty("balance", 321)
        onMain(main) { scenario ->
            scenario.homeOfShop()
            Screens.waitForText(scenario, "99.90 UAH")
            // the toolbar's bonus balance follows the stored profile
            Screens.waitUntil {
                var bonuses: CharSequence? = null
                scenario.onActivity { bonuses = it.findViewById<TextView>(R.id.balance_text_view)?.text }
                bonuses == "321"
            }
            // her rank as the server computes it, and her progress to the next one: the mean of
            // Gold's criteria, 12 of 20 payments, 3200 of 5000 spent and 0 of 1 friends invited
            Screens.waitForText(scenario, "Silver")
            // Worked through: 12/20 is 0.60, 3200/5000 is 0.64 and 0/1 is 0. Their mean is 1.24/3,
            // about 0.413, which is shown as 41%.
            Screens.waitForText(scenario, "41%")
            // the news of her city (Lviv), and none of another city
            Screens.waitForText(scenario, "New opening hours")
            scenario.onActivity { assertFalse(Screens.texts(it).any { "A new shop in Kyiv" in it }) }
        }
    }

    @Test
    fun withoutRanksHomeGreetsTheConsumerByName() {
        val main = Screens.signIn(app, server, PHONE)
        // deepCopy is needed because removeAll empties the very list that ranks() returns. The
        // copy is what the finally adds back.
        val ranks = server.state.ranks().deepCopy()
        server.state.ranks().removeAll { true }
        try {
            onMain(main) { scenario ->
                scenario.homeOfShop()
                Screens.waitForText(scenario, "Olena")
            }
        } finally {
            server.state.ranks().addAll(ranks)
        }
    }

    @Test
    fun aProfileBroadcastReloadsTheProfileThroughTheSyncWorker() {
        val main = Screens.signIn(app, server, PHONE)
        // The first value is shown after the normal load. The second is set only after that, so it
        // can arrive only through the broadcast.
        server.state.consumer(PHONE).addProperty("balance_money", "64.10")
        onMain(main) { scenario ->
            scenario.homeOfShop()
            Screens.waitForText(scenario, "64.10 UAH")
            server.state.consumer(PHONE).addProperty("balance_money", "75.25")
            // the server's push says the profile changed: the receiver queues the sync worker
            app.sendBroadcast(Intent("ua.com.wl.dlp.CONSUMER_PROFILE").setPackage(app.packageName))
            Screens.waitUntil {
                // The unique work reaching SUCCEEDED shows the worker ran to the end, and only
                // then is the screen checked for the new amount.
                WorkManager.getInstance(app).getWorkInfosForUniqueWork("ConsumerSyncWorker.PROFILE_DATA_SYNC")
                    .get().any { it.state == WorkInfo.State.SUCCEEDED }
            }
            Screens.waitForText(scenario, "75.25 UAH")
        }
    }

    @Test
    fun homeShowsNothingWithoutAShopAndTheFailureStubWhenAListCannotLoad() {
        val main = Screens.signIn(app, server, PHONE)
        // The seeded bonus balance as a string. It is compared with the toolbar's text to tell
        // when the profile has arrived.
        val bonuses = server.state.consumer(PHONE).get("balance").asString
        onMain(main) { scenario ->
            // the profile has come (the toolbar's bonuses), but without a current shop home draws no block
            Screens.waitUntil {
                var shown: CharSequence? = null
                scenario.onActivity { shown = it.findViewById<TextView>(R.id.balance_text_view)?.text }
                shown?.toString() == bonuses
            }
            // Screens.texts must find nothing, because no home block has drawn any text yet.
            scenario.onActivity { assertEquals(emptyList<String>(), Screens.texts(it)) }
            // Promotions fail only after the empty state is confirmed, and the flag is cleared in
            // the finally for later tests.
            server.state.setPromotionsUnavailable(true)
            try {
                scenario.homeOfShop()
                // the promotions answer 503: the failure stub's text in place of the blocks
                Screens.waitForText(scenario, app.getString(R.string.SERVER_UPDATE_DESCRIPTION))
                scenario.onActivity {
                    val texts = Screens.texts(it)
                    // Neither the money balance nor the rank may appear next to the failure text.
                    assertFalse(texts.toString(), texts.any { text -> "UAH" in text || "Silver" in text })
                }
            } finally {
                server.state.setPromotionsUnavailable(false)
            }
        }
    }

    @Test
    fun eachTabOpensItsStartScreen() {
        onMain(Screens.signIn(app, server, PHONE)) { scenario ->
            // the Other tab's invite banner animates forever: frames come as the clock moves on
            ShadowChoreographer.setPaused(true)
            // Each pair is a tab id and the start destination its host must show. Home comes last,
            // so the loop ends back on the first tab.
            val starts = listOf(
                R.id.nav_item_promos to R.id.rubricsFragment,
                R.id.nav_item_card to R.id.cardFragment,
                R.id.nav_item_orders to R.id.purchasesFragment,
                R.id.nav_item_other to R.id.otherFragment,
                R.id.nav_item_home to R.id.homeFragment,
            )
            // The main screen opens on home.
            assertEquals(R.id.nav_item_home to R.id.homeFragment, scenario.tab())
            for (start in starts) {
                scenario.onActivity {
                    it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = start.first
                }
                // Both the bar's selection and the host's destination must match before moving to
                // the next tab.
                Screens.waitUntil { scenario.tab() == start }
            }
            // back on the first tab, its host alone is attached
            scenario.onActivity {
                // Counting attached hosts checks that switching detaches the other tabs' hosts
                // rather than keeping them all attached.
                assertEquals(1, it.supportFragmentManager.fragments.count { f -> f is NavHostFragment && !f.isDetached })
            }
            // Frames run again for the rest of the test.
            ShadowChoreographer.setPaused(false)
        }
    }

    @Test
    fun aPushOpensTheTabAndScreenItPointsTo() {
        // Each push is a copy of the sign-in Intent with push extras, and the main screen routes
        // it when launched.
        val main = Screens.signIn(app, server, PHONE)
        // a rated order's push: the orders tab, on the order's rating
        onMain(Intent(main).putExtra("show_push_type", "new_order").putExtra("rate_id", "7")) { scenario ->
            Screens.waitUntil { scenario.tab() == (R.id.nav_item_orders to R.id.rateOrderFragment) }
        }
        // a blocked card's push: the card tab
        val blocked = Intent(main).putExtra("show_push_type", "show_qr_code").putExtra("click_action", "YOU_BLOCKED")
        onMain(blocked) { scenario ->
            Screens.waitUntil { scenario.tab() == (R.id.nav_item_card to R.id.cardFragment) }
        }
    }

    @Test
    fun theCardTabShowsTheServersCode() {
        val main = Screens.signIn(app, server, PHONE)
        // Set after sign-in, so the card tab's own load brings both the code and the blocked
        // state.
        server.state.consumer(PHONE).addProperty("qr_code", "WL0000000777")
        server.state.consumer(PHONE).addProperty("is_blocked", true)
        onMain(main) { scenario ->
            scenario.onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_card
            }
            Screens.waitForText(scenario, "WL0000000777")
            Screens.waitForText(scenario, app.getString(R.string.card_blocked))
        }
    }

    private companion object {
        /** The consumer in the stand-in server's seed.json. */
        const val PHONE = "+380501112233"
    }
}
