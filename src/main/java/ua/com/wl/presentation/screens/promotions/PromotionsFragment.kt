/*
 * Shows a paged list of promotions with pull-to-refresh and a filter screen. The view model's
 * promotions flow is collected on the IO dispatcher, and each paging value is handed to the
 * adapter on the main dispatcher. The adapter's load states become a paging UI state that is
 * written back to the view model and used to scroll to the top after a first load. Filter choices
 * come back as a navigation result under "promotion_filter" and are passed to the view model.
 */
package ua.com.wl.presentation.screens.promotions

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewLifecycleContext
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.core.extensions.navigation.findNavControllerById
import ua.com.wl.core.extensions.navigation.navigationResultLiveData
import ua.com.wl.core.extensions.navigation.removeNavigationResult
import ua.com.wl.core.extensions.paging.awaitAdapterListeners
import ua.com.wl.core.extensions.paging.pagingUiStateLiveData
import ua.com.wl.core.extensions.widgets.debounceClicks
import ua.com.wl.dlp.databinding.FragmentPromotionsBinding
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.helpers.recycler_view.paging.PagingAppendAdapter
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.mainDispatcher

@Injectable
class PromotionsFragment : BindingFragment<FragmentPromotionsBinding, PromotionsFragmentVM>(),
    Toolbared, Navigabless {

    @Inject
    lateinit var viewModelFactory: PromotionsFragmentVM.Factory

    /** The view model (the base class's callbacks). */
    val viewModel: PromotionsFragmentVM?
        get() = callbacks

    /**
     * Copied from each Loading state's first-load flag, so the list jumps to the top once per
     * first load and not after every later append.
     */
    private var awaitingFirstLoad = true

    private val adapter = PromotionsAdapter().apply {
        // Runs in lifecycleScope because the shop lookup happens before navigating; if there is no
        // view model or no shop, shopId is 0.
        onPromotionClick = { promotion ->
            lifecycleScope.launch {
                // The safe call means no navigation happens when no controller is found for the
                // promotionsFragment id.
                findNavControllerById(this@PromotionsFragment, R.id.promotionsFragment)
                    ?.navigate(
                        PromotionsFragmentDirections.promotion(
                            promotionId = promotion.id,
                            shopId = viewModel?.loadShop()?.id ?: 0,
                            isHistory = true,
                            isActive = true
                        )
                    )
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_promotions

    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks {
        return viewModelFactory.create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.swipeRefreshLayout?.setOnRefreshListener {
            lifecycleScope.launch {
                adapter.awaitAdapterListeners()
            }
        }

        binding?.filterButton?.debounceClicks(scope = viewLifecycleScope(this)) {
            // the filter screen starts from the list's filter
            findNavController().navigate(R.id.filter, PromotionsFragmentDirections.Filter(viewModel?.filter?.value).arguments)
        }

        // The result is removed before it is applied, so a re-delivered value is not applied a
        // second time; a null result throws at the `!!`.
        navigationResultLiveData<PromotionsFilter>(this, "promotion_filter")?.observe(viewLifecycleOwner) { result ->
            removeNavigationResult(this, "promotion_filter")
            viewModel?.applyFilter(result!!)
        }

        // The adapter, the state observer and the collector are set up only for a fresh binding,
        // so a reused binding does not get a second collector feeding the same adapter.
        if (!bindingReused) {
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(PagingAppendAdapter())
            // Observed with the fragment as owner rather than viewLifecycleOwner, so it lives as
            // long as the one-time setup above.
            pagingUiStateLiveData(adapter, viewLifecycleContext(this)).observe(this) { state ->
                // the layout's stubs, progress and list follow it
                viewModel?.pagingUiStateFlow?.value = state
                // Example: Loading(isFirstLoad = true) sets the flag, and the next Loaded scrolls
                // to 0 and clears it. An append's Loading(false) leaves it false, so the Loaded
                // that follows does not scroll.
                if (state is PagingUiState.Loading) {
                    awaitingFirstLoad = state.isFirstLoad
                } else if (state is PagingUiState.Loaded && awaitingFirstLoad) {
                    awaitingFirstLoad = false
                    binding?.recyclerView?.scrollToPosition(0)
                }
            }
            lifecycleScope.launch(ioDispatcher) {
                // collectLatest drops an unfinished submit when newer paging data arrives;
                // submitData runs on the immediate main dispatcher.
                viewModel?.promotions?.collectLatest { withContext(mainDispatcher.immediate) { adapter.submitData(it) } }
            }
        }
    }

    override fun onBindingReady() {}

    /**
     * The title comes from the current destination and may be null; the back icon navigates up.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestination(this@PromotionsFragment)?.destinationTitle() }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
