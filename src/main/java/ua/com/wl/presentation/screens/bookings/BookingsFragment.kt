/*
 * Shows the consumer's bookings as a paged list fed from the view model. It reloads on pull to
 * refresh and whenever the view model reports a booking change, and it navigates to a booking or
 * to the booking of a table. The adapter is injected and outlives the view. Its click callback and
 * refresh listener are set on every view creation. Attaching the adapter, reporting load states
 * and the two flow collectors are done only for a fresh binding, because they are tied to the
 * fragment's lifecycle rather than the view's.
 */
package ua.com.wl.presentation.screens.bookings

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.lifecycleContextOf
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.core.extensions.paging.pagingUiStateLiveData
import ua.com.wl.dlp.databinding.FragmentBookingsBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.views.helpers.recycler_view.paging.PagingAppendAdapter

/**
 * The consumer's bookings, page by page under pull to refresh; a row opens the booking, the
 * toolbar's book item the booking of a table.
 */
@Injectable
class BookingsFragment : BindingFragment<FragmentBookingsBinding, BookingsFragmentVM>(), Toolbared {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var bookingsAdapter: BookingsAdapter

    override fun getLayoutId(): Int = R.layout.fragment_bookings

    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactory)[BookingsFragmentVM::class.java]

    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.swipeRefresh?.setOnRefreshListener { bookingsAdapter.refresh() }
        // The booking's id is stored under the key that BookingFragmentVM reads as KEY_ID.
        bookingsAdapter.onItemClick = { booking ->
            findNavController().navigate(R.id.booking, bundleOf("table_reservation_id" to booking.id))
        }
        // Everything below runs only for a fresh binding: the observer and collectors are scoped
        // to the fragment, not the view, so running them again would stack duplicates.
        if (bindingReused) return
        binding?.recyclerView?.adapter = bookingsAdapter.withLoadStateFooter(PagingAppendAdapter())
        // The adapter's load states, turned into a PagingUiState, are copied into the view model
        // for the layout to follow.
        pagingUiStateLiveData(bookingsAdapter, lifecycleContextOf(this)).observe(this) { state ->
            callbacks?.pagingUiState?.value = state
        }
        lifecycleScope.launch {
            // collectLatest abandons an unfinished submitData when a newer PagingData arrives.
            callbacks?.bookings?.collectLatest { bookingsAdapter.submitData(it) }
        }
        lifecycleScope.launch {
            callbacks?.bookingsChanges?.collect { bookingsAdapter.refresh() }
        }
    }

    override fun getToolbarContent(): ToolbarContent = ToolbarContent(
        menuRes = R.menu.menu_bookings,
        backIcon = R.drawable.ic_nav_back,
        title = currentDestinationOf(this)?.destinationTitle,
        navigationClick = View.OnClickListener { findNavController().navigateUp() },
        onMenuItemClick = { item ->
            if (item.itemId == R.id.menu_item_book) {
                // Returning true marks the book item as handled; any other item returns false and
                // is left to the default handling.
                findNavController().navigate(R.id.book)
                true
            } else {
                false
            }
        }
    )
}
