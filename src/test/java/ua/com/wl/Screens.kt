/*
 * Shared helpers for the Robolectric UI tests. Compose content is found by walking a window's
 * views for ViewRootForTest hosts, laying each out by hand and reading its semantics tree. Taps
 * and typing invoke a node's semantics action and then run the main looper, so the work the action
 * posted takes place. waitUntil is the one polling loop that every other wait builds on. signIn
 * chains onAuthentication, enterPhone and the code entry, and onMain launches MainActivity with
 * the intent signIn returns; the view-based helpers read screens built from classic views and data
 * binding.
 */
package ua.com.wl

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import java.util.concurrent.TimeUnit
import io.uployal.tride.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import com.google.android.material.bottomnavigation.BottomNavigationView
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.auth.splash.SplashFragmentVM
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/**
 * Test helper: drives the Compose screens of a running activity through their semantics (what a
 * user sees and taps), and waits for the app's background calls to the stand-in server.
 */
object Screens {

    /**
     * Depth-first: a Compose host is returned without looking inside it, and other groups are
     * searched child by child in order.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays the screens out as a frame would (Robolectric draws no frames), then reads them. */
    private fun nodes(root: View): List<SemanticsNode> =
        roots(root).flatMap {
            // Without this the semantics tree could reflect the last layout instead of the current
            // composition.
            it.measureAndLayoutForTest()
            // true asks for merged nodes, so a clickable node carries the texts of the children
            // merged into it.
            it.semanticsOwner.getAllSemanticsNodes(true)
        }

    private fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    /**
     * Lays out, runs queued main-thread work such as what a tap posts, then lays out again so the
     * next read sees what that work changed.
     */
    private fun settle(activity: Activity) {
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        ShadowLooper.idleMainLooper()
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
    }

    /**
     * A merged node can hold several texts; a node without Text gives an empty list.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Every text that a dialog's Compose content shows (a dialog has a window of its own). */
    fun texts(dialog: android.app.Dialog): List<String> = nodes(dialog.window!!.decorView).flatMap { it.texts() }

    /** Where [dialog] shows [text], in its window. */
    fun bounds(dialog: android.app.Dialog, text: String) = node(dialog, text).boundsInWindow

    /**
     * first throws NoSuchElementException when no node shows the text, without listing the texts
     * it saw.
     */
    private fun node(dialog: android.app.Dialog, text: String): SemanticsNode =
        nodes(dialog.window!!.decorView).first { text in it.texts() }

    /** A layout and those under it (Compose keeps a layout's children to itself: read as the layout inspector does). */
    private fun layouts(info: LayoutInfo): List<LayoutInfo> = listOf(info) +
        (info.javaClass.getMethod("getZSortedChildren").invoke(info) as MutableVector<*>).asMutableList().flatMap { layouts(it as LayoutInfo) }

    /** Where [dialog] shows the layouts with a modifier of the class named [modifier], in its window. */
    fun layoutBounds(dialog: android.app.Dialog, modifier: String) = roots(dialog.window!!.decorView).flatMap {
        // Laid out first so the coordinates read below are current.
        it.measureAndLayoutForTest()
        // Starts at the root's layout and walks every layout under it, including layouts without
        // semantics. Those whose modifiers include one with the given class simple name are then
        // kept, and their window bounds returned.
        layouts(it.semanticsOwner.rootSemanticsNode.layoutInfo)
    }.filter { info -> info.getModifierInfo().any { it.modifier.javaClass.simpleName == modifier } }.map { it.coordinates.boundsInWindow() }

    /** Taps the control of [dialog] that shows [text]. */
    fun click(dialog: android.app.Dialog, text: String) {
        // The !! fails the test when the node has no click action; dialogs only idle the looper
        // and are not laid out again.
        node(dialog, text).config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Types [value] into the field of [dialog] labelled [label]. */
    fun type(dialog: android.app.Dialog, label: String, value: String) {
        // SetText replaces the field's whole content with the value.
        node(dialog, label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    /** Taps the [n]th (from 1, left to right) of [dialog]'s controls that show no text: a rating's stars. */
    fun clickIcon(dialog: android.app.Dialog, n: Int) {
        // Clickable nodes with no text that are not text fields are sorted by left edge, so n = 1
        // is the leftmost; an n beyond their count throws.
        nodes(dialog.window!!.decorView)
            .filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() && SemanticsProperties.EditableText !in it.config }
            .sortedBy { it.boundsInRoot.left }[n - 1].config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Every text that the activity's Compose screens show. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() }

    /** What the activity's Compose text fields hold. */
    fun fieldTexts(activity: Activity): List<String> =
        nodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /**
     * The error message lists every text shown, to make a failed lookup readable.
     */
    private fun node(activity: Activity, text: String): SemanticsNode =
        nodes(activity).firstOrNull { text in it.texts() }
            ?: error("No \"$text\" among ${texts(activity)}")

    /** Taps the control that shows [text]. */
    fun click(activity: Activity, text: String) {
        node(activity, text).config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity)
    }

    /** Taps the last control that shows [text] (the lowest of several that show it). */
    fun clickLast(activity: Activity, text: String) {
        // last throws NoSuchElementException when no node shows the text.
        nodes(activity).last { text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity)
    }

    /** Types [value] into the field labelled [label]. */
    fun type(activity: Activity, label: String, value: String) {
        node(activity, label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(activity)
    }

    /**
     * Runs the main looper, 50 ms of its clock at a time (for debounced input), until [done] holds
     * (the app's calls go to the server off the main thread).
     */
    fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // The deadline is wall-clock time, not looper time: each turn moves the looper clock 50 ms
        // while the server threads run in real time. With the default 10 000 ms, the loop gives up
        // after about 10 s of real time, however far the looper clock has moved.
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // done() is asked before the deadline check, so a condition met on the last turn still
            // passes.
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            // Gives background threads real time to answer before the next turn.
            Thread.sleep(20)
        }
    }

    /** The launcher after the onboarding was seen, at once on the authentication screen. */
    fun onAuthentication(app: Context, block: (ActivityScenario<AuthActivity>) -> Unit) {
        // commit writes synchronously, so the flag is stored before the launcher activity starts.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean(SplashFragmentVM.SHOW_ONBOARDING, false).commit()
        // The package's launch intent, which the scenario treats as AuthActivity; the extra asks
        // it to skip the splash.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            .putExtra("skip_splash", true)
        // use closes the scenario after the block, even when the block throws.
        ActivityScenario.launch<AuthActivity>(launcher).use(block)
    }

    fun ActivityScenario<AuthActivity>.destination(): Int? {
        var id: Int? = null
        // onActivity runs on the main thread, so the id is copied out through the var; it is null
        // while no destination is set.
        onActivity { id = it.findNavController(R.id.fragment_container_auth).currentDestination?.id }
        return id
    }

    /** The destination that MainActivity's selected tab shows. */
    @JvmName("mainDestination")
    fun ActivityScenario<MainActivity>.destination(): Int? {
        var id: Int? = null
        onActivity {
            // The cast throws if the primary navigation fragment is not a NavHostFragment.
            id = (it.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
                .navController.currentDestination?.id
        }
        return id
    }

    /** The texts of the shown text views under [view] (the screens made of views), in the order of the views. */
    fun viewTexts(view: View): List<String> = when {
        // isShown also checks the ancestors, so a hidden view ends the walk for everything under
        // it.
        !view.isShown -> emptyList()
        // Buttons and edit texts are TextViews too, so their texts are included.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown paged list under [view] (its adapter with the load-state footer). */
    fun list(view: View): androidx.recyclerview.widget.RecyclerView? = when {
        // Only a shown list whose adapter is a ConcatAdapter matches; any other list is searched
        // inside like a group.
        view is androidx.recyclerview.widget.RecyclerView && view.isShown &&
            view.adapter is androidx.recyclerview.widget.ConcatAdapter -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    /** The card under [view] whose shown texts hold [text]. */
    fun card(view: View, text: String): View? = when {
        // Compares the text exactly with each shown text, not by containment; a card is checked
        // before its children, so the outermost match wins.
        view is com.google.android.material.card.MaterialCardView && text in viewTexts(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { card(view.getChildAt(it), text) }
        else -> null
    }

    /** The texts of the shown text views of the activity's window. */
    fun ActivityScenario<MainActivity>.viewTexts(): List<String> {
        var shown = emptyList<String>()
        onActivity { shown = viewTexts(it.window.decorView) }
        return shown
    }

    /** Makes [shop] the current one through the Other tab's shop selector. */
    fun ActivityScenario<MainActivity>.pickShop(shop: String) {
        // Read from the application context because this runs outside onActivity.
        val cityItem = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>().getString(R.string.CITY)
        // the Other tab's invite banner animates forever: frames come as the clock moves on
        ShadowChoreographer.setPaused(true)
        try {
            onActivity {
                it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
            }
            waitForText(this, cityItem)
            onActivity { click(it, cityItem) }
            waitForText(this, shop)
            onActivity { click(it, shop) }
            // Waiting for the Other tab again ensures the selector has closed before the caller
            // goes on.
            waitUntil { destination() == R.id.otherFragment }
        } finally {
            ShadowChoreographer.setPaused(false)
        }
    }

    /** Makes Coffee Point Rynok (of the consumer's city) the current shop and goes back to home: without one it shows nothing. */
    fun ActivityScenario<MainActivity>.homeOfShop() {
        pickShop("Coffee Point Rynok")
        home()
    }

    /** Goes to the home tab. */
    fun ActivityScenario<MainActivity>.home() {
        onActivity { it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_home }
        waitUntil { destination() == R.id.homeFragment }
    }

    /** Launches MainActivity with [main] and runs [block] once it is resumed. */
    fun onMain(main: android.content.Intent, block: (ActivityScenario<MainActivity>) -> Unit) =
        ActivityScenario.launch<MainActivity>(main).use { scenario ->
            waitUntil { scenario.state == androidx.lifecycle.Lifecycle.State.RESUMED }
            // The block runs on the test thread, only after the activity reached RESUMED.
            block(scenario)
        }

    /** Types the phone on the authentication screen and goes on to [expected]. */
    fun ActivityScenario<AuthActivity>.enterPhone(phone: String, expected: Int) {
        onActivity { type(it, it.getString(R.string.PHONE_NUMBER), phone) }
        onActivity { click(it, it.getString(R.string.CONTINUE)) }
        waitUntil { destination() == expected }
    }

    /** True once the app asked for MainActivity (the auth screens close then). */
    fun mainActivityStarted(app: Context): Boolean = startedMainActivity(app) != null

    /** The MainActivity intent that the app started last, or null; taken, so asked once. */
    fun startedMainActivity(app: Context): android.content.Intent? =
        shadowOf(app as android.app.Application).nextStartedActivity
            ?.takeIf { it.component?.className == MainActivity::class.java.name }

    /**
     * Signs [phone] in through the authentication screens with the code that [server] sent; the
     * MainActivity intent that the app started then.
     */
    fun signIn(app: Context, server: StubServer, phone: String): android.content.Intent {
        var main: android.content.Intent? = null
        onAuthentication(app) { scenario ->
            scenario.enterPhone(phone, R.id.signInFragment)
            scenario.onActivity { type(it, it.getString(R.string.CODE), server.state.lastCode(phone)) }
            scenario.onActivity { click(it, it.getString(R.string.SIGN_IN)) }
            // Each call pops the next started intent, and anything that isn't MainActivity is
            // dropped; the one that is gets kept in main.
            waitUntil { startedMainActivity(app).also { main = it } != null }
        }
        return main!!
    }

    /** Waits until a text on [scenario]'s screen contains [text]. */
    fun <A : Activity> waitForText(scenario: ActivityScenario<A>, text: String) = waitUntil {
        var shown = false
        // Containment, so a text inside a longer one counts.
        scenario.onActivity { activity -> shown = texts(activity).any { text in it } }
        shown
    }

    /** Taps the control that shows [text] as soon as a tap finds it (a list may still be loading). */
    fun <A : Activity> clickWhenShown(scenario: ActivityScenario<A>, text: String) = waitUntil {
        var clicked = false
        // A failed tap (no node yet, or no click action) counts as not clicked, and the loop
        // retries until it works or times out.
        scenario.onActivity { clicked = runCatching { click(it, text) }.isSuccess }
        clicked
    }

    /** The data bindings of the activity's views. */
    fun bindings(activity: Activity): List<androidx.databinding.ViewDataBinding> {
        // Every view, groups included, in depth-first order.
        fun views(view: View): List<View> = when (view) {
            is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
            else -> listOf(view)
        }
        return views(activity.window.decorView).mapNotNull {
            // getBinding returns null for views that aren't a binding's root, so only bound roots
            // remain.
            androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it)
        }
    }

    /** The menu's binding (its cart bar), or null. */
    fun ActivityScenario<MainActivity>.cartBar(): ua.com.wl.dlp.databinding.FragmentRubricsBinding? {
        var bar: ua.com.wl.dlp.databinding.FragmentRubricsBinding? = null
        // The first binding of the menu's type, or null while the menu isn't shown.
        onActivity { activity ->
            bar = bindings(activity).filterIsInstance<ua.com.wl.dlp.databinding.FragmentRubricsBinding>().firstOrNull()
        }
        return bar
    }

}
