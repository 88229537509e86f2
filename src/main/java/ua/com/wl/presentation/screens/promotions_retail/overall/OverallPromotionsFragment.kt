/*
 * Shows a paged list of promotions for one overall kind, with pull to refresh, a filter button and
 * a back arrow. The view model is built by MainActivity's factory and owns the filter and the
 * promotions stream. The fragment feeds that view model in two ways: adapter load states go into
 * pagingUiStateFlow, and a filter picked on the filter screen comes back through the back stack
 * entry's saved state under "promotion_filter". That filter is handed to applyFilter in onResume.
 * Paging data flows the other way, from viewModel.promotions into the adapter.
 */
package ua.com.wl.presentation.screens.promotions_retail.overall

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.extensions.lifecycle.viewLifecycleContext
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.core.extensions.paging.pagingUiStateLiveData
import ua.com.wl.core.extensions.widgets.debounceClicks
import ua.com.wl.dlp.databinding.FragmentPromotionsOverallBinding
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.promotions.PromotionsAdapter
import ua.com.wl.presentation.screens.promotions.PromotionsFragmentDirections
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.helpers.recycler_view.paging.PagingAppendAdapter
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.mainDispatcher

/**
 * The promotions of one overall kind (RETAIL): the list of [OverallPromotionsFragmentVM] in
 * fragment_promotions_overall; a card opens the promotion, the filter button the filter. No injected fields (its injector is
 * empty): the view model comes from the main view-model factory with the screen's arguments.
 */
class OverallPromotionsFragment :
    BindingFragment<FragmentPromotionsOverallBinding, OverallPromotionsFragmentVM>(), Toolbared, Navigabless {

    /**
     * Read through callbacks, so it is null whenever callbacks is; every use therefore goes
     * through a safe call and does nothing while it is null.
     */
    val viewModel: OverallPromotionsFragmentVM?
        get() = callbacks

    /**
     * Created with the fragment instance rather than with a view, so it outlives any one view of
     * this instance together with its loaded pages. A card click navigates to the promotion screen
     * with that card's id.
     */
    private val adapter = PromotionsAdapter().apply {
        onPromotionClick = { promotion ->
            findNavController().navigate(PromotionsFragmentDirections.promotion(promotion.id, 0, true, true))
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_promotions_overall

    /**
     * Scoped to this fragment, so the filter and the cached pages survive a rebuilt view. The cast
     * requires MainActivity as host; any other host activity makes it throw.
     */
    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[OverallPromotionsFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads through the adapter with the filter that is current; the filter itself does not
        // change.
        binding?.swipeRefreshLayout?.setOnRefreshListener { adapter.refresh() }
        binding?.filterButton?.debounceClicks(scope = viewLifecycleScope(this)) {
            // the filter screen starts from the list's filter
            findNavController().navigate(R.id.filter, PromotionsFragmentDirections.Filter(viewModel?.filter?.value).arguments)
        }
        // Done only on a fresh binding. A reused binding already has the adapter, the state
        // observer and the collector, and repeating them would attach them a second time.
        if (!bindingReused) {
            // The footer follows the append load state, so loading and errors at the end of a page
            // appear below the rows.
            binding?.recyclerView?.adapter = adapter.withLoadStateFooter(PagingAppendAdapter())
            // Each adapter load state is mapped to a paging UI state and written into the view
            // model, where the layout reads it; the fragment itself is the observer's owner.
            pagingUiStateLiveData(adapter, viewLifecycleContext(this)).observe(this) { state ->
                viewModel?.pagingUiStateFlow?.value = state
            }
            // Collection runs on ioDispatcher, while each PagingData is handed to the adapter on
            // the main dispatcher. collectLatest cancels a submission still in progress when a new
            // filter produces new paging data.
            lifecycleScope.launch(ioDispatcher) {
                viewModel?.promotions?.collectLatest { withContext(mainDispatcher.immediate) { adapter.submitData(it) } }
            }
        }
    }

    /** Takes the filter screen's result; only the shown page of the retail tabs is resumed. */
    override fun onResume() {
        super.onResume()
        // remove both reads and clears the result, so a returned filter is applied once; on later
        // resumes the key is absent and nothing happens.
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<PromotionsFilter>("promotion_filter")
            ?.let { viewModel?.applyFilter(it) }
    }

    override fun onBindingReady() {}

    /**
     * Back arrow that navigates up, with the title of the current navigation destination.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestination(this@OverallPromotionsFragment)?.destinationTitle() }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
