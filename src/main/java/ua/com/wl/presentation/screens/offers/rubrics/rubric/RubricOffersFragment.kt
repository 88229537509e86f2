/*
 * Sets up one rubric page inside the menu's pager. Its view model is made through a saved-state
 * factory from the parent menu's assisted factory and this fragment's arguments. The adapter takes
 * the parent's rank, shop interactor, configurator and counter callbacks, so every page counts
 * into the same cart. Load states go to the page's view model, and its paged offers go into the
 * adapter.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.lifecycleContextOf
import ua.com.wl.core.extensions.paging.pagingUiStateLiveData
import ua.com.wl.dlp.databinding.FragmentRubricOffersBinding
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment
import ua.com.wl.presentation.views.helpers.recycler_view.paging.PagingAppendAdapter

/**
 * One rubric's page of the menu: its offers, page by page under a pull to refresh (which fetches
 * the rubric again instead of showing the stored pages); a card opens its offer. Its view model
 * comes from the factory that the menu's view model holds; the cards' counters count into the current
 * shop's cart through the menu's view model.
 */
@Injectable
class RubricOffersFragment : BindingFragment<FragmentRubricOffersBinding, RubricOffersFragmentVM>() {

    private var adapter: OffersAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_rubric_offers

    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks {
        // Only valid as a child of RubricsFragment whose view model already exists; anywhere else
        // the cast or the !! throws.
        val rubrics = (requireParentFragment() as RubricsFragment).callbacks!!
        // The saved-state factory hands the view model a SavedStateHandle seeded from the
        // arguments, so the rubric id and the cache flag survive the process being recreated.
        val factory = object : AbstractSavedStateViewModelFactory(this, arguments) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                rubrics.rubricOffersFactory.create(arguments, handle) as T
        }
        return ViewModelProvider(this, factory)[RubricOffersFragmentVM::class.java]
    }

    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = callbacks ?: return
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // Cleared before the fetch so the new pager reads false; it stays false for later
            // restarts too.
            vm.savedStateHandle[RubricOffersFragmentVM.KEY_DB_CACHE_PREFERRED] = false
            vm.fetchCategories()
        }
        // A reused view keeps its adapter and collectors; wiring them again would add duplicates.
        if (bindingReused) return
        val rubrics = (requireParentFragment() as RubricsFragment).callbacks!!
        val adapter = OffersAdapter(rubrics.shopsInteractor, rubrics.rank, rubrics.configurator, rubrics::decCounter, rubrics::incCounter) { offer ->
            findNavController().navigate(R.id.offer, bundleOf("offer_id" to offer.id))
        }
        this.adapter = adapter
        binding?.recyclerView?.adapter = adapter.withLoadStateFooter(PagingAppendAdapter())
        pagingUiStateLiveData(adapter, lifecycleContextOf(this)).observe(this) { state ->
            vm.pagingUiState.value = state
        }
        // A new PagingData, as after a refresh, cancels the submission of the one before.
        lifecycleScope.launch { vm.offers.collectLatest { adapter.submitData(it) } }
    }
}
