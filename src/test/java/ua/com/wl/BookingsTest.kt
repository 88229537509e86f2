package ua.com.wl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.uployal.tride.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ua.com.wl.Screens.destination
import ua.com.wl.core.App
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/** The bookings from the Other tab: the list, booking a table and one booking. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class BookingsTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** The Other tab's invite banner animates forever: frames come as the clock moves on. */
    @After
    fun framesAgain() = ShadowChoreographer.setPaused(false)

    /** The shown text views of the activity's window, in the order of the views. */
    private fun ActivityScenario<MainActivity>.viewTexts(): List<String> {
        var shown = emptyList<String>()
        onActivity { shown = texts(it.window.decorView) }
        return shown
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the Other tab's bookings. */
    private fun ActivityScenario<MainActivity>.openBookings() {
        Screens.waitUntil { state == Lifecycle.State.RESUMED }
        ShadowChoreographer.setPaused(true)
        onActivity {
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
        }
        Screens.waitForText(this, app.getString(R.string.MY_RESERVATIONS))
        onActivity { Screens.click(it, app.getString(R.string.MY_RESERVATIONS)) }
        Screens.waitUntil { destination() == R.id.bookingsFragment }
    }

    @Test
    fun theListShowsTheConsumersBookingsLatestFirst() {
        Screens.onMain(Screens.signIn(app, server, WITH_BOOKINGS)) { scenario ->
            scenario.openBookings()
            Screens.waitUntil { "Bakery Corner Lychakiv" in scenario.viewTexts() }
            val shown = scenario.viewTexts()
            val shops = listOf("Coffee Point Rynok", "Coffee Point Khreshchatyk", "Bakery Corner Lychakiv")
            assertEquals(shops, shown.filter { it in shops })
            val statuses = listOf(R.string.BOOKING_STATUS_OPENED, R.string.BOOKING_STATUS_CONFIRMED,
                R.string.BOOKING_STATUS_REJECTED).map { app.getString(it) }
            assertEquals(statuses, shown.filter { it in statuses })
            assertTrue("20 December 2026" in shown)
            assertTrue("Coffee Point" in shown && "1 Rynok Square, Lviv" in shown)
        }
    }

    @Test
    fun aConsumerWithoutBookingsSeesTheEmptyStub() {
        Screens.onMain(Screens.signIn(app, server, WITHOUT_BOOKINGS)) { scenario ->
            scenario.openBookings()
            Screens.waitUntil { app.getString(R.string.NO_BOOKINGS) in scenario.viewTexts() }
        }
    }

    private companion object {
        /** Seeded consumers of this test: 700 has three bookings, 701 none. */
        const val WITH_BOOKINGS = "+380507777000"
        const val WITHOUT_BOOKINGS = "+380507777001"
    }
}
