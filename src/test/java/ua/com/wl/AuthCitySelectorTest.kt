package ua.com.wl

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import io.uployal.tride.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.auth.splash.SplashFragment
import ua.com.wl.stub.StubServer

/** Sign-up's city selector against the stand-in server: its cities, the search, the chosen city. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // tall enough to show every seeded city at once
class AuthCitySelectorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun listsTheServersCitiesAndGivesBackTheChosenOne() {
        StubServer.start(StubServer.DEFAULT_PORT)
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<AuthActivity>(launcher).use { scenario ->
            ShadowLooper.idleMainLooper(SplashFragment.SPLASH_MILLIS + 100, TimeUnit.MILLISECONDS)
            lateinit var nav: NavController
            scenario.onActivity { nav = it.findNavController(R.id.fragment_container_auth) }
            val opener = nav.currentDestination!!.id
            // The sign-up screen (which opens the selector by its action authCitySelector) comes with
            // its own step; until then the test opens the selector from the screen it is on.
            scenario.onActivity { nav.navigate(R.id.authCitySelectorFragment) }

            val all = listOf("Dnipro", "Kharkiv", "Kyiv", "Lviv", "Odesa", "Vinnytsia")
            assertEquals(all, waitForCities(scenario) { it == all })

            scenario.onActivity { a -> node(a) { SemanticsActions.SetText in it.config }.setText("iv") }
            assertEquals(listOf("Kharkiv", "Kyiv", "Lviv"), waitForCities(scenario) { it.size == 3 })

            scenario.onActivity { a -> node(a) { texts(it) == listOf("Lviv") }.click() }
            ShadowLooper.idleMainLooper()
            assertEquals(opener, nav.currentDestination!!.id)
            assertEquals(2, nav.currentBackStackEntry!!.savedStateHandle.get<Int>("city_id"))
        }
    }

    /** The names that the list shows once [done] holds for them (the server answers on its own thread). */
    private fun waitForCities(
        scenario: ActivityScenario<AuthActivity>,
        done: (List<String>) -> Boolean
    ): List<String> {
        var names = emptyList<String>()
        repeat(100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            scenario.onActivity { activity ->
                names = nodes(activity).filter { SemanticsActions.OnClick in it.config && SemanticsActions.SetText !in it.config }
                    .flatMap { texts(it) }
            }
            if (done(names)) return names
            Thread.sleep(20)
        }
        return names
    }

    /** The list's semantics nodes, laid out first as a frame would (Robolectric draws no frames). */
    private fun nodes(activity: AuthActivity): List<SemanticsNode> {
        val block = activity.requireViewById<ComposeView>(R.id.city_selector_block)
        val owner = block.getChildAt(0) as ViewRootForTest
        owner.measureAndLayoutForTest()
        val root = owner.semanticsOwner.rootSemanticsNode
        return generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }
            .flatten().toList()
    }

    private fun node(activity: AuthActivity, matches: (SemanticsNode) -> Boolean) = nodes(activity).first(matches)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text)

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.setText(text: String) {
        config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }
}
