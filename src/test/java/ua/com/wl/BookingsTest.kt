/*
 * Tests the bookings screens of the main activity in Robolectric against a StubServer, each test
 * signed in through Screens.signIn as its own seeded consumer. openBookings reaches the list from
 * the Other tab. openBookATable first makes a shop current, then opens the booking form from the
 * list's menu, and pick and book fill in and send that form. The tests check the list's order and
 * texts, the empty stub, what a new booking sends, a time the shop refuses, and calling a booking
 * off. Two tests change the server's JSON in place and restore it in finally blocks, so later
 * tests see the original data.
 */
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import ua.com.wl.Screens.viewTexts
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

    /**
     * Before each test, points WorkManager at an instance built from the app's own configuration,
     * so WorkManager calls made during the test use it.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    /** The Other tab's invite banner animates forever: frames come as the clock moves on. */
    @After
    fun framesAgain() = ShadowChoreographer.setPaused(false)

    /** Opens the Other tab's bookings. */
    private fun ActivityScenario<MainActivity>.openBookings() {
        Screens.waitUntil { state == Lifecycle.State.RESUMED }
        // Paused before the tab opens, so the banner's endless animation gets no frames while the
        // test waits for text.
        ShadowChoreographer.setPaused(true)
        onActivity {
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
        }
        // Waits for the Other tab's reservations entry, then opens it by its label.
        Screens.waitForText(this, app.getString(R.string.MY_RESERVATIONS))
        onActivity { Screens.click(it, app.getString(R.string.MY_RESERVATIONS)) }
        Screens.waitUntil { destination() == R.id.bookingsFragment }
    }

    @Test
    fun theListShowsTheConsumersBookingsLatestFirst() {
        Screens.onMain(Screens.signIn(app, server, WITH_BOOKINGS)) { scenario ->
            scenario.openBookings()
            // The last of the three shops appearing marks the list as loaded.
            Screens.waitUntil { "Bakery Corner Lychakiv" in scenario.viewTexts() }
            val shown = scenario.viewTexts()
            val shops = listOf("Coffee Point Rynok", "Coffee Point Khreshchatyk", "Bakery Corner Lychakiv")
            // The filter call keeps the screen's order, so this checks that the three shops appear
            // with the latest booking first.
            assertEquals(shops, shown.filter { it in shops })
            val statuses = listOf(R.string.BOOKING_STATUS_OPENED, R.string.BOOKING_STATUS_CONFIRMED,
                R.string.BOOKING_STATUS_REJECTED).map { app.getString(it) }
            // The statuses must follow the same order, one per booking.
            assertEquals(statuses, shown.filter { it in statuses })
            // This is the date separator, in formatSeparatorDate's d MMMM yyyy form.
            assertTrue("20 December 2026" in shown)
            assertTrue("Coffee Point" in shown && "1 Rynok Square, Lviv" in shown)
        }
    }

    @Test
    fun aConsumerWithoutBookingsSeesTheEmptyStub() {
        Screens.onMain(Screens.signIn(app, server, WITHOUT_BOOKINGS)) { scenario ->
            scenario.openBookings()
            // The NO_BOOKINGS text appears in place of a list.
            Screens.waitUntil { app.getString(R.string.NO_BOOKINGS) in scenario.viewTexts() }
        }
    }

    /** Makes Coffee Point Rynok the current shop (the Other tab's city item), then opens booking a table. */
    private fun ActivityScenario<MainActivity>.openBookATable() {
        Screens.waitUntil { state == Lifecycle.State.RESUMED }
        ShadowChoreographer.setPaused(true)
        onActivity {
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_other
        }
        // The CITY item opens the shop choice, and picking the shop returns to otherFragment with
        // that shop current.
        Screens.waitForText(this, app.getString(R.string.CITY))
        onActivity { Screens.click(it, app.getString(R.string.CITY)) }
        Screens.waitForText(this, SHOP)
        onActivity { Screens.click(it, SHOP) }
        Screens.waitUntil { destination() == R.id.otherFragment }
        openBookings()
        // The book item in the bookings list's menu opens the booking form.
        onActivity { shadowOf(it).clickMenuItem(R.id.menu_item_book) }
        Screens.waitUntil { destination() == R.id.bookFragment }
        // The guests hint for 1 to 6 marks the form as ready; the sheet lists those six counts.
        Screens.waitForText(this, app.getString(R.string.RESERVATION_GUESTS, 1, 6))
    }

    /** Opens the reservation sheet, picks [guests] and the first day and time, and continues. */
    private fun ActivityScenario<MainActivity>.pick(guests: String) {
        // The card_view opens the reservation sheet as a dialog, which getLatestDialog then
        // returns.
        onActivity { it.findViewById<View>(R.id.card_view)!!.performClick() }
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.quests_recycler_view)!!
        // Six rows, one per guest count.
        Screens.waitUntil { list.childCount == 6 }
        // Each row is a TextView, and the one whose text equals guests is clicked.
        onActivity { (0 until list.childCount).map { list.getChildAt(it) }.first { (it as TextView).text == guests }.performClick() }
        onActivity { sheet.findViewById<View>(R.id.continue_button)!!.performClick() }
        // The sheet closing marks the choice as accepted.
        Screens.waitUntil { !sheet.isShowing }
    }

    private fun ActivityScenario<MainActivity>.book() {
        var button: View? = null
        // The BOOK button is found by its text anywhere under the window's decor view.
        onActivity { button = all(it.window.decorView).first { v -> v is TextView && v.text == app.getString(R.string.BOOK) } }
        // The button is clicked only once it is enabled.
        Screens.waitUntil { button!!.isEnabled }
        onActivity { button!!.performClick() }
    }

    /**
     * Walks depth-first, parent before children: a layout with two text views gives the layout,
     * then the first text view, then the second.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    @Test
    fun bookingATableSendsTheShopTimeAndGuestsAndListsTheBooking() {
        Screens.onMain(Screens.signIn(app, server, BOOKER)) { scenario ->
            scenario.openBookATable()
            // The form names the shop that openBookATable made current.
            assertTrue(SHOP in scenario.viewTexts())
            // continuing without guests is refused with a hint
            scenario.onActivity { it.findViewById<View>(R.id.card_view)!!.performClick() }
            val sheet = ShadowDialog.getLatestDialog()
            // No guest count has been chosen yet at this point.
            scenario.onActivity { sheet.findViewById<View>(R.id.continue_button)!!.performClick() }
            assertEquals(app.getString(R.string.BOOKING_CHOOSE_GUESTS), ShadowToast.getTextOfLatestToast())
            // The refusal keeps the sheet open.
            assertTrue(sheet.isShowing)
            // The offered times are read while the sheet is open; they are later compared with
            // what the server receives.
            val times = sheet.findViewById<NumberPicker>(R.id.picker_time)!!.displayedValues.toList()
            // Zero-padded HH:mm strings compare as times do: "09:30" sorts before "10:00" as text.
            // So this keeps every offered time within 10:00 to 21:00.
            assertTrue(times.isNotEmpty() && times.all { it >= "10:00" && it <= "21:00" })
            // Closed so that pick can open a fresh sheet.
            scenario.onActivity { sheet.dismiss() }
            scenario.pick("3")
            // The form now shows the chosen count of 3.
            assertTrue(app.getString(R.string.BOOKING_GUESTS_COUNT, 3) in scenario.viewTexts())
            scenario.book()
            // A sent booking returns to the list.
            Screens.waitUntil { scenario.destination() == R.id.bookingsFragment }
            // The newest booking on the server is taken to be this one.
            val booking = server.state.bookings().last()
            // 702 is BOOKER's consumer id, and shop 1 is the current shop.
            assertEquals(702, booking.get("consumer_id").asInt)
            assertEquals(1, booking.get("shop_id").asInt)
            assertEquals(3, booking.get("guests_count").asInt)
            // Characters 11 to 15 of a yyyy-MM-ddTHH:mm value are its HH:mm part, which must be
            // one of the offered times.
            assertTrue(booking.get("datetime_from").asString.substring(11, 16) in times)
            // The new booking shows in the list as opened.
            Screens.waitUntil { app.getString(R.string.BOOKING_STATUS_OPENED) in scenario.viewTexts() }
            assertTrue(SHOP in scenario.viewTexts())
        }
    }

    @Test
    fun aTimeTheShopNoLongerTakesShowsTheWrongReservationTime() {
        // The shop's JSON is changed in place, so the server sees the edit.
        val permissions = server.state.shop(1).getAsJsonObject("permissions")
        // Saved so that finally can put it back.
        val hours = permissions.get("reservation_work_schedule")
        Screens.onMain(Screens.signIn(app, server, LATE)) { scenario ->
            scenario.openBookATable()
            scenario.pick("2")
            try {
                // the shop stopped taking reservations since its hours were loaded
                permissions.add("reservation_work_schedule", JsonArray())
                // The form still holds the hours it loaded before the edit.
                scenario.book()
                Screens.waitForText(scenario, app.getString(R.string.WRONG_RESERVATION_TIME_MESSAGE))
            } finally {
                // Restored even when the test fails, so later tests see the shop's original hours.
                permissions.add("reservation_work_schedule", hours)
            }
            // The refused booking keeps the form open.
            assertEquals(R.id.bookFragment, scenario.destination())
            // 703 is LATE's consumer id, and none of their bookings reached the server.
            assertTrue(server.state.bookings().none { it.get("consumer_id").asInt == 703 })
        }
    }

    /** The row of the bookings list that shows [text]. */
    private fun row(view: View, text: String): View? {
        // Searches depth-first, and a deeper match wins. Otherwise, when this view is a
        // RecyclerView, it returns the first child whose texts include text. The result is
        // therefore a list item, not the text view inside it.
        if (view !is ViewGroup) return null
        val children = (0 until view.childCount).map { view.getChildAt(it) }
        return children.firstNotNullOfOrNull { row(it, text) }
            ?: children.firstOrNull { view is RecyclerView && text in viewTexts(it) }
    }

    @Test
    fun aBookingShowsItsDetailsAndIsCalledOffOnce() {
        // The server's booking 2, which the cancel changes and finally resets.
        val booking = server.state.booking(2)
        try {
            Screens.onMain(Screens.signIn(app, server, WITH_BOOKINGS)) { scenario ->
                scenario.openBookings()
                Screens.waitUntil { "Coffee Point Khreshchatyk" in scenario.viewTexts() }
                // Clicking the row opens that booking.
                scenario.onActivity { row(it.window.decorView, "Coffee Point Khreshchatyk")!!.performClick() }
                Screens.waitUntil { scenario.destination() == R.id.bookingFragment }
                // The booking's note appearing marks its details as loaded.
                Screens.waitUntil { "By the window" in scenario.viewTexts() }
                val shown = scenario.viewTexts()
                listOf(app.getString(R.string.BOOKING_STATUS_CONFIRMED), "Coffee Point Khreshchatyk",
                    "10 Khreshchatyk Street, Kyiv", "4", "10 December 2026", "18:30").forEach {
                    // The assertion message lists the screen's texts when one of them is missing.
                    assertTrue("$it in $shown", it in shown)
                }
                scenario.onActivity { shadowOf(it).clickMenuItem(R.id.menu_item_cancel_booking) }
                // The server's record changes to REJECTED_BY_CONSUMER.
                Screens.waitUntil { booking.get("status").asString == "REJECTED_BY_CONSUMER" }
                Screens.waitUntil { app.getString(R.string.BOOKING_STATUS_REJECTED_BY_CONSUMER) in scenario.viewTexts() }
                // a booking called off can't be called off again
                scenario.onActivity { shadowOf(it).clickMenuItem(R.id.menu_item_cancel_booking) }
                // Asserted at once, because the refusal is shown as a toast.
                assertEquals(app.getString(R.string.BOOKING_NOT_CANCELLABLE), ShadowToast.getTextOfLatestToast())
                // Going back returns to the list, which also shows the new status.
                scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                Screens.waitUntil { scenario.destination() == R.id.bookingsFragment }
                Screens.waitUntil { app.getString(R.string.BOOKING_STATUS_REJECTED_BY_CONSUMER) in scenario.viewTexts() }
            }
        } finally {
            // Puts booking 2 back as CONFIRMED for other tests that read it.
            booking.addProperty("status", "CONFIRMED")
        }
    }

    private companion object {
        const val SHOP = "Coffee Point Rynok"
        /** Seeded consumers who book: 702 and 703 (Lviv). */
        const val BOOKER = "+380507777002"
        const val LATE = "+380507777003"

        /** Seeded consumers of this test: 700 has three bookings, 701 none. */
        const val WITH_BOOKINGS = "+380507777000"
        const val WITHOUT_BOOKINGS = "+380507777001"
    }
}
