/*
 * Checks a shop's screen opened from the Other tab's establishments list. It covers the info
 * texts, the reward bottom sheets, the photos, the delivery prices, a shop with no rewards and the
 * retry after a failed load. The companion's onEstablishments signs in, launches MainActivity and
 * pauses frames. It then opens the MAP_ITEM_TITLE item and waits for the shop list before running
 * a test's block. Texts are read from Screens.texts, from viewTexts over the window's view tree,
 * and from sheetTexts, which gathers the windows of every DialogFragment found in the fragment
 * managers. Each tap idles the main looper, so the following wait sees its result.
 */
package ua.com.wl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.Screens.viewTexts
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** A shop opened from the establishments list: its info from the stand-in, its reward sheets, its photos. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ShopTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun aShopOfTheListShowsItsInfoAndItsRewardSheet() {
        onEstablishments { scenario ->
            scenario.onActivity { Screens.click(it, "Coffee Point Rynok") }
            waitForViewText(scenario, "The first coffee shop of the chain.")
            scenario.onActivity {
                // Both sources are searched together, and an expected text passes when it is part
                // of any shown text, not only when it is equal to one.
                val texts = Screens.texts(it) + viewTexts(it.window.decorView)
                listOf("Coffee Point Rynok", "1 Rynok Square, Lviv", "8:00-22:00", "+380322000101",
                    "rynok@coffee-point.test", it.getString(R.string.SHOP_REWARD_REGULAR),
                    it.getString(R.string.SHOP_REWARD_RECEIPT), it.getString(R.string.SHOP_HAPPY_HOURS))
                    .forEach { text -> assertTrue("$text in $texts", texts.any { shown -> text in shown }) }
                // clickView matches the TextView's text exactly and idles the looper after the
                // click.
                clickView(it.window.decorView, it.getString(R.string.SHOP_HAPPY_HOURS))
            }
            // the happy hours sheet lists the shop's hours from the stand-in
            waitForSheetText(scenario, "10%")
            // closing it, the receipt sheet lists the cash back from a sum
            scenario.onActivity {
                // Every open sheet is dismissed before the next tap, so that sheetTexts does not
                // mix the happy-hours sheet with the receipt sheet.
                sheets(it).forEach { sheet -> sheet.dismiss() }
                ShadowLooper.idleMainLooper()
                clickView(it.window.decorView, it.getString(R.string.SHOP_REWARD_RECEIPT))
            }
            waitForSheetText(scenario, "cash back on a receipt from 200.00")
            // with its reward, no empty stub
            scenario.onActivity {
                // The receipt sheet must show 5% and not the EMPTY_PAGE_MESSAGE; on failure, the
                // assertion message prints the sheet's texts.
                assertTrue(sheetTexts(it).toString(), "5%" in sheetTexts(it) && it.getString(R.string.EMPTY_PAGE_MESSAGE) !in sheetTexts(it))
                sheets(it).forEach { sheet -> sheet.dismiss() }
                ShadowLooper.idleMainLooper()
                clickView(it.window.decorView, it.getString(R.string.SHOP_PHOTOS))
            }
            // the photos row opens the shop's two photos, a picture drawn in each
            Screens.waitUntil {
                var photos = 0
                scenario.onActivity {
                    // Only ImageViews that hold a drawable are counted, so pictures not yet loaded
                    // do not count. A null view counts as 0.
                    fun images(view: View?): Int = when (view) {
                        is ImageView -> if (view.drawable != null) 1 else 0
                        is ViewGroup -> (0 until view.childCount).sumOf { child -> images(view.getChildAt(child)) }
                        else -> 0
                    }
                    // The photos screen is the primary child of the NavHostFragment, and only its
                    // view is searched; two loaded pictures end the wait.
                    photos = images((it.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
                        .childFragmentManager.primaryNavigationFragment?.view)
                }
                photos == 2
            }
            // back on the shop, its info page shows again
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitForViewText(scenario, "The first coffee shop of the chain.")
        }
    }

    @Test
    fun aShopThatDeliversShowsItsDeliveryPrices() {
        onEstablishments { scenario ->
            scenario.onActivity { Screens.click(it, "Bakery Corner Lychakiv") }
            waitForViewText(scenario, "Fresh bread every morning.")
            // The delivery label ends with a colon, so the exact match in clickView needs the
            // colon appended.
            scenario.onActivity { clickView(it.window.decorView, it.getString(R.string.DELIVERY) + ":") }
            // the stand-in's prices by order sum, lowest sum first, each up to the next
            val prices = listOf("From 100.00 UAH to 300.00 UAH", "60.00 UAH", "From 300.00 UAH to 500.00 UAH",
                "30.00 UAH", "From 500.00 UAH", "0.00 UAH", "Minimal order: 100 UAH")
            // Each poll idles the main looper and then reads the latest dialog's texts; a missing
            // dialog gives an empty list. The wait ends only when every price line is present as
            // an exact text.
            Screens.waitUntil {
                ShadowLooper.idleMainLooper()
                val texts = ShadowDialog.getLatestDialog()?.window?.decorView?.let { viewTexts(it) }.orEmpty()
                prices.all { it in texts }
            }
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    @Test
    fun aShopWithoutRewardsShowsNone() {
        onEstablishments { scenario ->
            scenario.onActivity { Screens.click(it, "Coffee Point Svobody") }
            waitForViewText(scenario, "Coffee on the avenue.")
            scenario.onActivity {
                // Only the view tree is read here. Neither the REWARDS heading nor the regular
                // reward row may appear as an exact text.
                val texts = viewTexts(it.window.decorView)
                assertFalse(texts.toString(), texts.contains(it.getString(R.string.REWARDS)))
                assertFalse(texts.toString(), texts.contains(it.getString(R.string.SHOP_REWARD_REGULAR)))
            }
        }
    }

    @Test
    fun aShopThatCannotLoadOffersToTryAgain() {
        onEstablishments { scenario ->
            server.state.setReachable(false)
            try {
                scenario.onActivity { Screens.click(it, "Coffee Point Rynok") }
                Screens.waitForText(scenario, app.getString(R.string.TRY_MORE_TITLE))
            } finally {
                server.state.setReachable(true)
            }
            // With the server back, tapping the offer loads the shop's info, and the offer must
            // then be gone.
            scenario.onActivity { Screens.click(it, it.getString(R.string.TRY_MORE_TITLE)) }
            waitForViewText(scenario, "The first coffee shop of the chain.")
            scenario.onActivity { assertFalse(Screens.texts(it).contains(it.getString(R.string.TRY_MORE_TITLE))) }
        }
    }

    /**
     * Delegates to the public companion version, which any test class can call with its own App
     * and StubServer.
     */
    private fun onEstablishments(block: (ActivityScenario<MainActivity>) -> Unit) = onEstablishments(app, server, block)

    /**
     * Each poll reads the sheets on the main thread through onActivity and passes once any sheet
     * text contains the given text.
     */
    private fun waitForSheetText(scenario: ActivityScenario<MainActivity>, text: String) = Screens.waitUntil {
        var shown = false
        scenario.onActivity { shown = sheetTexts(it).any { shownText -> text in shownText } }
        shown
    }

    /**
     * Same polling as for sheets, but over the activity window's whole view tree.
     */
    private fun waitForViewText(scenario: ActivityScenario<MainActivity>, text: String) = Screens.waitUntil {
        var shown = false
        scenario.onActivity { shown = viewTexts(it.window.decorView).any { shownText -> text in shownText } }
        shown
    }

    companion object {
        /**
         * The phone that onEstablishments signs in with.
         */
        const val PHONE = "+380501112233"

        /** Signs Olena in (Lviv), opens the Other tab's establishments and waits for its shops. */
        fun onEstablishments(app: App, server: StubServer, block: (ActivityScenario<MainActivity>) -> Unit) {
            val main: Intent = Screens.signIn(app, server, PHONE)
            // use closes the scenario when the block ends, whether it returns or throws.
            ActivityScenario.launch<MainActivity>(main).use { scenario ->
                Screens.waitUntil { scenario.state == Lifecycle.State.RESUMED }
                // the Other tab's invite banner animates forever: frames come as the clock moves on
                ShadowChoreographer.setPaused(true)
                scenario.onActivity {
                    it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
                }
                // Waits for the Other tab to show before its MAP_ITEM_TITLE item is tapped.
                Screens.waitForText(scenario, app.getString(R.string.MAP_ITEM_TITLE))
                scenario.onActivity { Screens.click(it, it.getString(R.string.MAP_ITEM_TITLE)) }
                Screens.waitForText(scenario, "Coffee Point Rynok")
                // Frames are unpaused even when the test's block throws.
                try {
                    block(scenario)
                } finally {
                    ShadowChoreographer.setPaused(false)
                }
            }
        }

        /** Taps the shown text view under [root] that shows [text]. */
        fun clickView(root: View, text: String) {
            // Depth-first search that returns the first shown TextView whose text is exactly
            // equal. Views that are not shown are skipped together with their children.
            fun find(view: View): View? = when {
                !view.isShown -> null
                view is TextView && view.text.toString() == text -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            (find(root) ?: error("No \"$text\" among ${viewTexts(root)}")).performClick()
            ShadowLooper.idleMainLooper()
        }

        /** The dialogs (bottom sheets) that the screens of [activity] show. */
        fun sheets(activity: Activity): List<DialogFragment> {
            // Collects the fragment itself if it is a DialogFragment, then recurses through its
            // child fragments at any depth.
            fun dialogs(fragment: Fragment): List<DialogFragment> =
                listOfNotNull(fragment as? DialogFragment) +
                    fragment.childFragmentManager.fragments.flatMap { dialogs(it) }
            // The cast means any activity other than MainActivity throws a ClassCastException.
            return (activity as MainActivity).supportFragmentManager.fragments.flatMap { dialogs(it) }
        }

        /** The texts of the dialogs (bottom sheets) that the screens of [activity] show. */
        fun sheetTexts(activity: Activity): List<String> =
            sheets(activity).mapNotNull { it.dialog?.window?.decorView }.flatMap { viewTexts(it) }
    }
}
