/*
 * Shows one booking from the view model's UiState flow: each state switches between the progress
 * bar, the error stub and the card, and a Success state fills the card through show. Pull to
 * refresh and the toolbar's cancel item both call into the same view model, which is created from
 * the fragment's arguments by the injected factory. The view's listeners and collector are set up
 * in onViewCreated, so the binding and the view model must both exist by then.
 */
package ua.com.wl.presentation.screens.bookings.booking

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.android.getDrawableCompat
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus
import ua.com.wl.dlp.databinding.FragmentBookingBinding
import ua.com.wl.dlp.databinding.FragmentBookingBindingImpl
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.views.binding.AttrsBooking
import ua.com.wl.presentation.views.binding.AttrsTextView
import ua.com.wl.presentation.views.binding.loadImage
import ua.com.wl.utils.reformatDate

/**
 * One booking: its status, shop, guests, date, time and comment, under pull to refresh; the
 * toolbar's item calls it off while it is open or confirmed. A failed load shows the error stub
 * with retry.
 */
@Injectable
class BookingFragment : BindingFragment<FragmentBookingBinding, BookingFragmentVM>(), Toolbared {

    /**
     * createViewModel reads this factory, so it must be injected before the view model is created.
     */
    @Inject
    lateinit var viewModelFactory: BookingFragmentVM.Factory

    override fun getLayoutId(): Int = R.layout.fragment_booking

    /**
     * The fragment's arguments go to the factory as they are; the factory's result is cast to
     * BookingFragmentVM.
     */
    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        viewModelFactory.create(arguments) as BookingFragmentVM

    /**
     * Left empty because all wiring happens in onViewCreated.
     */
    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is missing or not this implementation, the method returns early, and no
        // refresh listener or state collector is set.
        val binding = binding as? FragmentBookingBindingImpl ?: return
        val vm = callbacks ?: return
        // Refreshing only asks for a new load; the spinner stays on until a state other than
        // Loading arrives.
        binding.swipeRefresh.setOnRefreshListener { vm.load() }
        // The collector is tied to the view's lifecycle, so it stops when the view is destroyed
        // and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.booking.collect { state ->
                binding.progressBar.visibility = if (state is UiState.Loading && !binding.swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
                if (state !is UiState.Loading) binding.swipeRefresh.isRefreshing = false
                // The stub gets every state, but it is visible only on Failure;
                // executePendingBindings applies that at once, within this collect step.
                binding.layoutStubErrorPage.setStubData(state)
                binding.layoutStubErrorPage.setStubVisibility(if (state is UiState.Failure) View.VISIBLE else View.GONE)
                binding.layoutStubErrorPage.executePendingBindings()
                binding.bookingCard.visibility = if (state is UiState.Success) View.VISIBLE else View.GONE
                if (state is UiState.Success) show(binding, state.data)
            }
        }
    }

    /** The booking's fields in the card, as the binding's pass sets them, on each new state. */
    private fun show(binding: FragmentBookingBindingImpl, booking: Booking) {
        AttrsBooking.setStatusIcon(binding.iconImage, booking)
        AttrsBooking.setStatusText(binding.statusText, booking)
        // The status is compared with each enum's value. An unknown status gives null, and the
        // status layout keeps whatever background it had before.
        val color = when (booking.status) {
            BookingStatus.OPENED.value -> R.color.color_booking_opened
            BookingStatus.CONFIRMED.value -> R.color.color_booking_confirmed
            BookingStatus.REJECTED.value -> R.color.color_booking_rejected
            BookingStatus.REJECTED_BY_CONSUMER.value -> R.color.color_booking_rejected_by_consumer
            else -> null
        }
        color?.let {
            // The rounded-top shape is tinted with the status colour, for example the confirmed
            // colour for a CONFIRMED booking.
            val background = getDrawableCompat(requireContext(), R.drawable.shape_rect_surface_rounded_top)
            background?.setTint(getColorCompat(requireContext(), it))
            binding.statusLayout.background = background
        }
        binding.chooseShopText.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_roboto_medium)
        // The shop's name is passed together with the CHOOSE_SHOP text.
        AttrsTextView.setTitle(binding.chooseShopText, booking.shop?.name, getString(R.string.CHOOSE_SHOP))
        binding.valueText.text = booking.shop?.address
        loadImage(binding.shopImage, booking.shop?.logoUrl)
        binding.detailsLayout.visibility = View.VISIBLE
        // A null guest count gives null text.
        binding.guestsText.text = booking.guestsCount?.toString()
        // The same dateTimeFrom value is formatted twice: here with a day, month and year pattern,
        // and on the next line with a 24-hour time pattern.
        binding.dateText.text = reformatDate(booking.dateTimeFrom, "dd MMMM yyyy")
        binding.timeText.text = reformatDate(booking.dateTimeFrom, "HH:mm")
        AttrsBooking.setTime(binding.guestsIcon, booking)
        AttrsBooking.setTime(binding.dateIcon, booking)
        AttrsBooking.setTime(binding.timeIcon, booking)
        binding.titleQuests.text = booking.comment
        // The comment block is hidden when the comment is null or empty.
        binding.commentLayout.visibility = if (booking.comment.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun getToolbarContent(): ToolbarContent = ToolbarContent(
        menuRes = R.menu.menu_booking,
        backIcon = R.drawable.ic_nav_back,
        title = getString(R.string.BOOKING_TITLE),
        navigationClick = View.OnClickListener { findNavController().navigateUp() },
        onMenuItemClick = { item ->
            if (item.itemId == R.id.menu_item_cancel_booking) {
                val vm = callbacks
                // Cancelling needs a live view model that allows it; otherwise the user only sees
                // a toast.
                if (vm != null && vm.canCancel()) {
                    vm.cancel()
                } else {
                    Toast.makeText(requireContext(), R.string.BOOKING_NOT_CANCELLABLE, Toast.LENGTH_SHORT).show()
                }
                // Returns true to mark the cancel item as handled; any other item returns false.
                true
            } else {
                false
            }
        }
    )
}
