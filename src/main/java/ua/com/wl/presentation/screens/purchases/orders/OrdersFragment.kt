/*
 * Shows the orders page: paged orders in a RecyclerView, fed by the view model's orders stream.
 * The fragment links the injected adapter's load states to the view model's uiState, and the
 * adapter's row and rating clicks to navigation. The view model decides from the stored token
 * whether the list or the login stub applies. The fragment then skips loading entirely when the
 * stub shows.
 */
package ua.com.wl.presentation.screens.purchases.orders

import android.os.Bundle
import android.view.View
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
import ua.com.wl.core.extensions.paging.pagingUiStateLiveData
import ua.com.wl.dlp.databinding.FragmentOrdersBinding
import ua.com.wl.presentation.screens.orders.OrdersFragmentDirections
import ua.com.wl.presentation.screens.purchases.openAuthentication
import ua.com.wl.presentation.views.helpers.recycler_view.paging.PagingAppendAdapter

/**
 * The purchases' orders page: the consumer's orders (item_order rows) page by page under pull to
 * refresh, with the progress, failure and empty stubs. A row opens the order, its rating opens the
 * rating sheet. A consumer without an account gets the login stub, whose button opens
 * authentication.
 */
@Injectable
class OrdersFragment : BindingFragment<FragmentOrdersBinding, OrdersFragmentVM>() {

    /**
     * Must be injected before createViewModel runs, since the view model is built with it and
     * scoped to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var ordersAdapter: OrdersAdapter

    override fun getLayoutId(): Int = R.layout.fragment_orders

    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactory)[OrdersFragmentVM::class.java]

    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.swipeRefreshLayout?.setOnRefreshListener { loadOrders() }
        binding?.loginStub?.logInButton?.setOnClickListener { openAuthentication() }
        // Set on every pass, before the reused-binding exit. A row click passes the order's id; a
        // rating click passes the whole order item.
        ordersAdapter.onOrderClickListener = { findNavController().navigate(OrdersFragmentDirections.Order(it.id)) }
        ordersAdapter.onRateOrderListener = { findNavController().navigate(OrdersFragmentDirections.RateOrder(it)) }
        // A reused binding already has the adapter, the state observer and the collector from the
        // first pass; repeating them would attach duplicates.
        if (bindingReused) return
        binding?.recyclerView?.adapter = ordersAdapter.withLoadStateFooter(PagingAppendAdapter())
        // Each mapped load state is written into the view model's uiState, which the layout
        // follows; the fragment itself is the observer's owner.
        pagingUiStateLiveData(ordersAdapter, lifecycleContextOf(this)).observe(this) { state ->
            callbacks?.uiState?.value = state
        }
        // When the login stub shows, orders are never collected, so no page is requested. The flag
        // is read once here, not observed.
        if (callbacks?.showLoginStub?.value == true) return
        lifecycleScope.launch {
            // collectLatest hands each new PagingData to the adapter, cancelling a submission
            // still in progress.
            callbacks?.orders?.collectLatest { ordersAdapter.submitData(it) }
        }
    }

    /** Loads the orders again from the first page (pull to refresh). */
    fun loadOrders() {
        ordersAdapter.refresh()
    }
}
