/*
 * Tests ordering from the cart through the pre-order screen of MainActivity under Robolectric
 * against a StubServer. openOrdering fills shop 1's cart with two offers from the menu and opens
 * the ordering screen. Each option is set on a BottomSheetDialog through the pick or pickDate
 * helpers, and the pre-order is submitted. The tests then read the server's stored pre-orders, the
 * dialogs the app shows and the intents it starts. Two tests change shop 1's pre-order hours and
 * reset them to 00:00-23:59 in finally blocks. comeBackFrom stands for the return from the payment
 * page by delivering a cancelled activity result.
 */
package ua.com.wl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import io.uployal.tride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.Screens.bindings
import ua.com.wl.Screens.cartBar
import ua.com.wl.Screens.destination
import ua.com.wl.Screens.pickShop
import ua.com.wl.core.App
import ua.com.wl.dlp.databinding.FragmentCartBindingImpl
import ua.com.wl.dlp.databinding.FragmentRubricsBinding
import ua.com.wl.dlp.databinding.ItemOfferBinding
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.stub.StubServer

/**
 * Ordering: from the cart's order button, the pre-order's options on the bottom sheets, placing
 * it (what the stand-in received, the created dialog), paying online (the payment address opened,
 * the pre-order not paid until paid) and a refusal's error type.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class OrderingTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new test instance for each method, so this start call runs once per test.
     */
    private val server = StubServer.start(StubServer.DEFAULT_PORT)

    /**
     * Makes a WorkManagerImpl with the app's configuration the one WorkManager returns during the
     * test.
     */
    @Before
    fun workManagerOfThisApp() = WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration))

    @Test
    fun theSheetsOptionsArePlacedAsThePreOrderAndTheCreatedDialogShowsIt() {
        // 09:00-21:59 less the 15 readiness minutes: 09:15-21:44, so 16:45 lies within
        server.state.setPreOrderHours(1, "09:00:00", "21:59:00")
        // The finally block brings back the full-day hours other tests rely on, even if an
        // assertion fails.
        try {
            Screens.onMain(Screens.signIn(app, server, PLACED)) { scenario ->
                scenario.openOrdering()
                // in place (the shop's first way): 3 persons, a table, paid by card, for the next day
                scenario.onActivity { Screens.click(it, it.getString(R.string.ORDERING_PERSONS_COUNT)) }
                // Picker value 2 becomes persons_count 3 on the server, as asserted below.
                pick(R.id.picker_number_of_persons, 2)
                scenario.onActivity { Screens.type(it, it.getString(R.string.ORDERING_TABLE), "5") }
                scenario.onActivity { Screens.click(it, it.getString(R.string.ORDERING_PAYMENT_METHOD)) }
                // The payment sheet offers exactly Cash and Card for in-place orders; index 1
                // picks Card.
                assertEquals(listOf("Cash", "Card"), pickerValues(R.id.payment_type_picker))
                pick(R.id.payment_type_picker, 1)
                scenario.onActivity { Screens.click(it, it.getString(R.string.ORDERING_DATE_TIME)) }
                // pickDate returns the chosen day as yyyy-MM-dd, so the shown field should read
                // that day followed by " 16:45".
                val date = pickDate(1, 16, 45)
                scenario.waitForText("$date 16:45")

                scenario.onActivity { Screens.click(it, it.getString(R.string.ORDERING_SUBMIT)) }
                // The created dialog is recognised by its ok_button; preOrders().last() is the one
                // just placed.
                val dialog = waitForDialog(R.id.ok_button)
                val placed = server.state.preOrders().last()
                assertEquals(1, placed.get("shop_id").asInt)
                assertEquals("IN_PLACE", placed.get("delivery_type").asString)
                assertEquals("CARD", placed.get("payment_method").asString)
                assertEquals(3, placed.get("persons_count").asInt)
                // Swapping T for a space and taking 16 characters turns "yyyy-MM-ddTHH:mm:ss…"
                // into "yyyy-MM-dd HH:mm" for comparison with the picked value.
                assertEquals("$date 16:45", placed.get("readiness_datetime").asString.replace('T', ' ').take(16))
                // The items are keyed by offer id, so the two offers added in openOrdering give
                // two entries, each with quantity 1.
                val items = placed.getAsJsonArray("trade_items").map { it.asJsonObject }
                    .associate { it.get("offer").asInt to it.get("quantity").asInt }
                assertEquals(listOf(1, 1), items.values.toList())
                val texts = Screens.viewTexts(dialog.window!!.decorView)
                // The dialog must mention the server-assigned number as "No. <number>".
                assertTrue(texts.toString(), texts.any { "No. ${placed.get("number").asInt}" in it })
            }
        } finally {
            // Restores shop 1's full-day pre-order hours whatever the outcome.
            server.state.setPreOrderHours(1, "00:00:00", "23:59:00")
        }
    }

    @Test
    fun anOnlinePaymentOpensTheServersAddressAndAnUnpaidPreOrderSaysSo() {
        // ONLINE starts from in place and switches the delivery type to takeaway.
        Screens.onMain(Screens.signIn(app, server, ONLINE)) { scenario ->
            scenario.openOrdering()
            // takeaway: the shop takes online payment for it
            scenario.onActivity { Screens.click(it, it.getString(R.string.ORDERING_DELIVERY_TYPE)) }
            // Delivery picker index 1 is Takeaway; with it, the payment sheet offers Online
            // instead of Card.
            assertEquals(listOf("In place", "Takeaway"), pickerValues(R.id.picker))
            pick(R.id.picker, 1)
            scenario.onActivity { Screens.click(it, it.getString(R.string.ORDERING_PAYMENT_METHOD)) }
            assertEquals(listOf("Cash", "Online"), pickerValues(R.id.payment_type_picker))
            pick(R.id.payment_type_picker, 1)
            scenario.onActivity { Screens.click(it, it.getString(R.string.ORDERING_SUBMIT)) }

            // the server's payment address opens
            var payment: Intent? = null
            // nextStartedActivity removes the intent from the shadow's queue, so `also` keeps a
            // copy; polling continues until the app starts it.
            Screens.waitUntil { shadowOf(app).nextStartedActivity?.also { payment = it } != null }
            val placed = server.state.preOrders().last()
            assertEquals(Intent.ACTION_VIEW, payment!!.action)
            // The address must end with the new pre-order's id.
            assertEquals("http://127.0.0.1:8089/payments/pre-order/${placed.get("id").asInt}/", payment!!.dataString)
            assertEquals("TAKEAWAY", placed.get("delivery_type").asString)
            assertEquals("ONLINE", placed.get("payment_method").asString)

            // back from the payment page without paying: not paid
            scenario.comeBackFrom(payment!!)
            // The not-paid dialog is recognised by its pay_button and must say the payment did not
            // go through.
            val notPaid = waitForDialog(R.id.pay_button)
            assertTrue(Screens.viewTexts(notPaid.window!!.decorView).toString(),
                Screens.viewTexts(notPaid.window!!.decorView).any { "did not go through" in it })
            // paid on the second try: the pre-order is made
            notPaid.findViewById<View>(R.id.pay_button)!!.performClick()
            var again: Intent? = null
            // Paying again must open the very same address.
            Screens.waitUntil { shadowOf(app).nextStartedActivity?.also { again = it } != null }
            assertEquals(payment!!.dataString, again!!.dataString)
            // The pre-order is marked paid on the server before the return, so the app's check
            // after coming back finds it paid and shows the created dialog.
            server.state.markPreOrderPaid(placed.get("id").asInt)
            scenario.comeBackFrom(again!!)
            waitForDialog(R.id.ok_button)
        }
    }

    @Test
    fun aTimeTheShopNoLongerTakesShowsTheServersErrorType() {
        // REFUSED picks Cash and tomorrow at 12:30 while the hours still allow it, so the app
        // accepts the choice.
        Screens.onMain(Screens.signIn(app, server, REFUSED)) { scenario ->
            scenario.openOrdering()
            scenario.onActivity { Screens.click(it, it.getString(R.string.ORDERING_PAYMENT_METHOD)) }
            pick(R.id.payment_type_picker, 0)
            scenario.onActivity { Screens.click(it, it.getString(R.string.ORDERING_DATE_TIME)) }
            pickDate(1, 12, 30)
            // meanwhile the shop takes pre-orders in the evenings only
            server.state.setPreOrderHours(1, "18:00:00", "23:00:00")
            try {
                scenario.onActivity { Screens.click(it, it.getString(R.string.ORDERING_SUBMIT)) }
                // android.R.id.message marks a plain alert dialog, which the error text is read
                // from.
                val dialog = waitForDialog(android.R.id.message)
                // The dialog must show the localised text for the server's
                // incorrect-readiness-time error type.
                assertTrue(Screens.viewTexts(dialog.window!!.decorView).toString(),
                    app.getString(R.string.dlp_error_pre_order_incorrect_readiness_time) in Screens.viewTexts(dialog.window!!.decorView))
                // nothing was made
                assertTrue(server.state.preOrders().none { it.get("consumer_id").asInt == 842 })
            } finally {
                // Restores shop 1's full-day hours for the other tests.
                server.state.setPreOrderHours(1, "00:00:00", "23:59:00")
            }
        }
    }

    /** Puts an Espresso and a Flat white into shop 1's cart through the menu and orders them. */
    private fun ActivityScenario<MainActivity>.openOrdering() {
        // Picking the shop first makes shop 1 current, so the cart being filled is that shop's.
        pickShop("Coffee Point Rynok")
        onActivity {
            it.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_promos
        }
        Screens.waitUntil { destination() == R.id.rubricsFragment }
        // tapOnCard returns false until the card is shown, so waitUntil keeps retrying while the
        // rubric page loads.
        Screens.waitUntil { tapOnCard("Espresso") }
        Screens.waitUntil { tapOnCard("Flat white") }
        // The cart bar appears only once the cart holds items.
        Screens.waitUntil { cartBar()?.cartMotionLayout?.isShown == true }
        onActivity { cartBar()!!.cartLayout.performClick() }
        Screens.waitUntil { destination() == R.id.cartFragment }
        // the cart shows its shop once loaded; the order button goes on with it
        Screens.waitUntil {
            var shown = false
            onActivity { activity ->
                shown = bindings(activity).filterIsInstance<FragmentCartBindingImpl>().any { it.nextButton.isShown } &&
                    "Coffee Point Rynok" in Screens.viewTexts(activity.window.decorView)
            }
            shown
        }
        onActivity { activity ->
            bindings(activity).filterIsInstance<FragmentCartBindingImpl>().first { it.root.isShown }.nextButton.performClick()
        }
        Screens.waitUntil { destination() == R.id.orderingFragment }
        // the shop's first way to get the order, and its first time
        waitForText(app.getString(R.string.ORDERING_IN_PLACE))
    }

    /**
     * Rethrows Screens.waitForText's IllegalStateException as an AssertionError that lists the
     * texts on screen, so the failure report shows what appeared instead.
     */
    private fun ActivityScenario<MainActivity>.waitForText(text: String) = try {
        Screens.waitForText(this, text)
    } catch (e: IllegalStateException) {
        var shown = emptyList<String>()
        onActivity { shown = Screens.texts(it) }
        throw AssertionError("No \"$text\" among $shown", e)
    }

    /** Taps the plus of [name]'s offer card; false while the card is not shown. */
    private fun ActivityScenario<MainActivity>.tapOnCard(name: String): Boolean {
        // A card counts as found only when it is shown, carries this name and shows its plus
        // button.
        var tapped = false
        onActivity { activity ->
            val card = bindings(activity).filterIsInstance<ItemOfferBinding>()
                .firstOrNull { it.root.isShown && it.nameTextView.text.toString() == name && it.increaseButton.isShown }
            card?.increaseButton?.performClick()
            // Idling right after the click lets the cart update it starts run within this
            // onActivity.
            ShadowLooper.idleMainLooper()
            tapped = card != null
        }
        // the card's clicks wait out a double tap
        if (tapped) ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        return tapped
    }

    /**
     * Idles first so that a sheet just requested is already showing; the cast throws if the latest
     * dialog is not a bottom sheet.
     */
    private fun sheet(): BottomSheetDialog {
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    /**
     * displayedValues are the labels the sheet shows, in index order.
     */
    private fun pickerValues(picker: Int): List<String> =
        sheet().findViewById<NumberPicker>(picker)!!.displayedValues.toList()

    /** Turns the sheet's [picker] to [value] and confirms. */
    private fun pick(picker: Int, value: Int) {
        // The value is set before continue, so the sheet reads it when confirming.
        val sheet = sheet()
        sheet.findViewById<NumberPicker>(picker)!!.value = value
        sheet.findViewById<View>(R.id.continue_button)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Picks the date sheet's [index]th day at [hour]:[minute] and confirms; that day (yyyy-MM-dd). */
    private fun pickDate(index: Int, hour: Int, minute: Int): String {
        val sheet = sheet()
        val dates = sheet.findViewById<NumberPicker>(R.id.date_picker)!!
        // Setting value from code does not call the value-change listener.
        dates.value = index
        // the picker's turn, as a swipe would report it
        val listener = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
        (listener.get(dates) as NumberPicker.OnValueChangeListener).onValueChange(dates, 0, index)
        val time = sheet.findViewById<TimePicker>(R.id.time_picker)!!
        // each change is checked against the day's bounds as it comes: the minute first, then the hour
        time.minute = minute
        time.hour = hour
        // Continue is pressed only after the day and time are both set, so the sheet confirms the
        // full date and time.
        sheet.findViewById<View>(R.id.continue_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The return value treats index as a count of days from today: index 1 gives tomorrow's
        // date in ISO form.
        return java.time.LocalDate.now().plusDays(index.toLong()).toString()
    }

    private fun waitForDialog(view: Int): android.app.Dialog {
        var dialog: android.app.Dialog? = null
        Screens.waitUntil {
            // The latest dialog counts only while it is showing and contains the given view, so an
            // older dialog does not match.
            dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(view) != null }
            dialog != null
        }
        return dialog!!
    }

    /** The consumer comes back from the page [intent] opened (the browser gives no result). */
    private fun ActivityScenario<MainActivity>.comeBackFrom(intent: Intent) {
        // RESULT_CANCELED with no data intent is what the app gets back after the browser.
        onActivity { shadowOf(it).receiveResult(intent, Activity.RESULT_CANCELED, null) }
        // Idling lets the app handle the result and show its dialog.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Each test uses its own consumer, so the pre-orders listed on the server can be told apart.
     */
    private companion object {
        /** Seeded consumers of this test (840-849), of Lviv. */
        const val PLACED = "+380507778040"
        const val ONLINE = "+380507778041"
        const val REFUSED = "+380507778042"
    }
}
