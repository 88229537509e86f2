/*
 * Drives sign-up through the authentication screens in Robolectric: a new phone, its code and a
 * first name, then the city selector. It checks that the selector lists the server's six cities
 * and that a search narrows them. It then checks that picking one returns to sign-up with that
 * city shown, and that the server's consumer record ends up with that city's id.
 */
package ua.com.wl

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.enterPhone
import ua.com.wl.stub.StubServer

/** Sign-up's city selector against the stand-in server: its cities, the search, the chosen city. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // tall enough to show every seeded city at once
class AuthCitySelectorTest {

    private val app: Context = ApplicationProvider.getApplicationContext()

    private fun text(id: Int) = app.getString(id)

    @Test
    fun signUpTakesTheCityChosenFromTheServersList() = Screens.onAuthentication(app) { scenario ->
        val server = StubServer.start(StubServer.DEFAULT_PORT)
        // The server does not know this phone, so enterPhone ends on the sign-up screen.
        val phone = "+380671112299"
        scenario.enterPhone(phone, R.id.signUpFragment)
        // typed before the city is chosen, kept while the selector is open
        scenario.onActivity { Screens.type(it, text(R.string.CODE), server.state.lastCode(phone)) }
        scenario.onActivity { Screens.type(it, text(R.string.FIRST_NAME), "Olha") }
        scenario.onActivity { Screens.click(it, text(R.string.CHOOSE_CITY)) }

        val all = listOf("Dnipro", "Kharkiv", "Kyiv", "Lviv", "Odesa", "Vinnytsia")
        var shown = emptyList<String>()
        // The shown list is refreshed inside the condition, so each check reads the current
        // screen.
        Screens.waitUntil { scenario.onActivity { shown = Screens.texts(it) }; shown.containsAll(all) }
        scenario.onActivity { Screens.type(it, text(R.string.SEARCH_CITY), "iv") }
        // Dnipro leaving the screen marks the search as applied. Of the six names, only Kharkiv,
        // Kyiv and Lviv contain "iv".
        Screens.waitUntil { scenario.onActivity { shown = Screens.texts(it) }; "Dnipro" !in shown }
        // Filtering all keeps its order, so this checks exactly which of the six remain, whatever
        // their order on screen.
        assertEquals(listOf("Kharkiv", "Kyiv", "Lviv"), all.filter { it in shown })

        scenario.onActivity { Screens.click(it, "Lviv") }
        assertEquals(R.id.signUpFragment, scenario.destination())
        scenario.onActivity { assertTrue(app.getString(R.string.CITY_CHOSEN, "Lviv") in Screens.texts(it)) }
        scenario.onActivity { Screens.click(it, text(R.string.SIGN_UP)) }
        Screens.waitUntil { Screens.mainActivityStarted(app) }
        // The test expects Lviv to be city 2 on the server.
        assertEquals(2, server.state.consumer(phone).get("city_id").asInt)
    }
}
