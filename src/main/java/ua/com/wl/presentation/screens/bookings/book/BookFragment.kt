/*
 * Drives the table-booking form: the view model's shop, date, time and guest flows are mirrored
 * into the views, and a bottom sheet lets the user pick guests, a day and a time and hands them
 * back through pick. The book button calls book. The sheet asks the view model for days and times
 * each time it opens, so they follow the current shop and the clock. The booked signal closes the
 * screen.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.dlp.databinding.FragmentBookBinding
import ua.com.wl.dlp.databinding.FragmentBookBindingImpl
import ua.com.wl.dlp.databinding.ReservationBottomSheetDialogBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.adapters.FlipperAdapter
import ua.com.wl.presentation.views.adapters.GuestAdapter
import ua.com.wl.presentation.views.binding.AttrsBook
import ua.com.wl.presentation.views.binding.setShopText

/**
 * Booking a table at the consumer's current shop: the shop (its pictures, name), the guests, day
 * and time picked in the reservation sheet, its reservation hours and guest range, and the book
 * button once all are picked; without a shop, the shop item opens the shop selector.
 */
@Injectable
class BookFragment : BindingFragment<FragmentBookBinding, BookFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var guestAdapter: GuestAdapter

    override fun getLayoutId(): Int = R.layout.fragment_book

    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactory)[BookFragmentVM::class.java]

    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding or a view model nothing is wired and the screen stays inert.
        val binding = binding ?: return
        val vm = callbacks ?: return
        // Two views are reached through the generated binding's own fields. If the binding is
        // another implementation, both stay null and everything that uses them is skipped.
        val shopText = (binding as? FragmentBookBindingImpl)?.mboundView4
        val dateText = (binding as? FragmentBookBindingImpl)?.mboundView8
        shopText?.setOnClickListener { if (vm.shop.value == null) findNavController().navigate(R.id.shopChainSelector) }
        binding.cardView.setOnClickListener { openReservationSheet(vm) }
        binding.bookButton.setOnClickListener { vm.book() }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.shop.collect { shop ->
                shopText?.let { setShopText(it, shop) }
                // The list of thumbnails is used; when it is missing or empty, the single
                // thumbnail stands in, if there is one. With no shop the flipper gets an empty
                // list.
                val photos = shop?.thumbPhotoUrls.orEmpty().ifEmpty { listOfNotNull(shop?.thumbPhotoUrl) }
                binding.imagesFlipper.adapter = FlipperAdapter(requireContext(), photos)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // combine waits for a value from every flow, then emits on each change; all four are
            // StateFlows, so the first emission is immediate. The values travel as a List<Any?>,
            // hence the casts below.
            combine(vm.shop, vm.date, vm.time, vm.guests) { shop, date, time, guests ->
                listOf(shop, date, time, guests)
            }.collect { (shop, date, time, guests) ->
                if (guests != null) {
                    // guests becomes non-null only through pick, which sets date and time in the
                    // same call, so the details section appears with all three filled.
                    binding.guestsTextView.text = getString(R.string.BOOKING_GUESTS_COUNT, guests as Int)
                    binding.bookingDetailsLayout.visibility = View.VISIBLE
                    dateText?.let { AttrsBook.setDateTimeText(it, date as String?, true) }
                    AttrsBook.setDateTimeText(binding.timeTextView, time as String?, false)
                }
                // If the shop later becomes null, the button is disabled again while the details
                // stay shown.
                binding.bookButton.isEnabled = shop != null && date != null && time != null && guests != null
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // booked keeps no replay, so a booking that completes while no view is collecting is
            // not delivered when the view returns.
            vm.booked.collect { findNavController().navigateUp() }
        }
    }

    /**
     * The reservation sheet: the shop's guest numbers, its days with times to book and the times of
     * the picked day; continuing without guests is refused with a hint.
     */
    private fun openReservationSheet(vm: BookFragmentVM) {
        if (vm.shop.value == null) return
        val dates = vm.dates()
        // Each day in the list was already filtered to have times, so an empty list means there is
        // no bookable slot in the next fourteen days.
        if (dates.isEmpty()) {
            Toast.makeText(requireContext(), R.string.BOOKING_NO_TIMES, Toast.LENGTH_SHORT).show()
            return
        }
        val dialog = BottomSheetDialog(requireContext())
        val sheet: ReservationBottomSheetDialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()), R.layout.reservation_bottom_sheet_dialog, null, false)
        // The injected adapter carries over between openings of the sheet. It receives the shop's
        // guest options together with the earlier pick, if any.
        guestAdapter.submit(vm.guestOptions(), vm.guests.value)
        sheet.questsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        sheet.questsRecyclerView.adapter = guestAdapter
        sheet.pickerDate.minValue = 0
        sheet.pickerDate.maxValue = dates.size - 1
        sheet.pickerDate.displayedValues = dates.map { day ->
            java.text.SimpleDateFormat("dd/MM", java.util.Locale.ROOT)
                .format(java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).parse(day)!!)
        }.toTypedArray()
        // indexOf gives -1 when there is no earlier pick or that day has left the window;
        // coerceAtLeast turns this into the first day.
        sheet.pickerDate.value = dates.indexOf(vm.date.value).coerceAtLeast(0)
        fun showTimes() {
            val times = vm.times(dates[sheet.pickerDate.value])
            // The previous day's labels are dropped first, so the picker never indexes a label
            // array shorter than the new range while that range changes.
            sheet.pickerTime.displayedValues = null
            sheet.pickerTime.minValue = 0
            sheet.pickerTime.maxValue = times.size - 1
            sheet.pickerTime.displayedValues = times.toTypedArray()
            sheet.pickerTime.value = times.indexOf(vm.time.value).coerceAtLeast(0)
        }
        showTimes()
        sheet.pickerDate.setOnValueChangedListener { _, _, _ -> showTimes() }
        sheet.continueButton.setOnClickListener {
            // The guest count comes from the adapter's current pick, not from the view model, so
            // closing the sheet without continuing changes nothing.
            val guests = guestAdapter.picked
            if (guests == null) {
                Toast.makeText(requireContext(), R.string.BOOKING_CHOOSE_GUESTS, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val day = dates[sheet.pickerDate.value]
            // The time is found by index in a list computed again here for the same day; it
            // matches the picker as long as that list is unchanged since showTimes built it.
            vm.pick(day, vm.times(day)[sheet.pickerTime.value], guests)
            dialog.dismiss()
        }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestinationOf(this@BookFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
