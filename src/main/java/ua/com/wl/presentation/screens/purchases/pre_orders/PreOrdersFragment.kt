/*
 * Shows the pre-orders page: the view model's paged pre-orders go into the injected adapter, and
 * the adapter's load states go back into the view model's pagingUiState. Pull to refresh acts on
 * the adapter, and the login stub's button opens authentication. The view model comes from the
 * injected factory and is scoped to this fragment.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.lifecycleContextOf
import ua.com.wl.core.extensions.paging.pagingUiStateLiveData
import ua.com.wl.dlp.databinding.FragmentPreOrdersBinding
import ua.com.wl.presentation.screens.purchases.openAuthentication
import ua.com.wl.presentation.views.helpers.recycler_view.paging.PagingAppendAdapter

/**
 * The purchases' pre-orders page: the consumer's pre-orders (item_pre_order rows) page by page
 * under pull to refresh, with the progress, failure and empty stubs; a row opens the pre-order. A
 * consumer without an account gets the login stub, whose button opens authentication.
 */
@Injectable
class PreOrdersFragment : BindingFragment<FragmentPreOrdersBinding, PreOrdersFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var preOrdersAdapter: PreOrdersAdapter

    override fun getLayoutId(): Int = R.layout.fragment_pre_orders

    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactory)[PreOrdersFragmentVM::class.java]

    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every pass, before the reused-binding exit; a refresh reloads through the
        // adapter's current source.
        binding?.swipeRefreshLayout?.setOnRefreshListener { preOrdersAdapter.refresh() }
        binding?.loginStub?.logInButton?.setOnClickListener { openAuthentication() }
        // A reused binding already has the adapter, the state observer and the collector;
        // repeating them would attach duplicates.
        if (bindingReused) return
        // The footer follows the append load state, so loading and errors at the end of a page
        // appear below the rows.
        binding?.recyclerView?.adapter = preOrdersAdapter.withLoadStateFooter(PagingAppendAdapter())
        // Each mapped load state goes into the view model's pagingUiState, which the layout
        // follows; the fragment itself is the observer's owner.
        pagingUiStateLiveData(preOrdersAdapter, lifecycleContextOf(this)).observe(this) { state ->
            callbacks?.pagingUiState?.value = state
        }
        // When the login stub shows, pre-orders are never collected and no page is requested; the
        // flag is read once here.
        if (callbacks?.showLoginStub?.value == true) return
        lifecycleScope.launch {
            // collectLatest hands each new PagingData to the adapter, cancelling a submission
            // still in progress.
            callbacks?.preOrders?.collectLatest { preOrdersAdapter.submitData(it) }
        }
    }
}
