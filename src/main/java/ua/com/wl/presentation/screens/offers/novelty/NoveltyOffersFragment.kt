/*
 * Wires the novelty list: an adapter is made once per view, its load states feed the view model's
 * paging state, and the view model's paged offers are submitted into it. A pull to refresh reloads
 * the adapter's pages. The cards' counters call the view model, which counts into the current
 * shop's cart.
 */
package ua.com.wl.presentation.screens.offers.novelty

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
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
import ua.com.wl.dlp.databinding.FragmentNoveltyOffersBinding
import ua.com.wl.presentation.screens.home.ui.novelties.HomeOffersNoveltiesAdapter
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.views.helpers.recycler_view.paging.PagingAppendAdapter

/**
 * All the novelty offers (the home tab's novelty block leads here), page by page under a pull to
 * refresh; a card opens its offer. It has no injected fields: its view model comes from the main
 * screen's factory.
 */
@Injectable
class NoveltyOffersFragment : BindingFragment<FragmentNoveltyOffersBinding, NoveltyOffersFragmentVM>() {

    private var adapter: HomeOffersNoveltiesAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_novelty_offers

    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[NoveltyOffersFragmentVM::class.java]

    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = callbacks ?: return
        // Set on every view, reused or not; it goes through the field, so it refreshes the adapter
        // made at the first setup.
        binding?.swipeRefreshLayout?.setOnRefreshListener { adapter?.refresh() }
        // A reused view already has its adapter and collectors, so a second setup would add
        // another of each.
        if (bindingReused) return
        val adapter = HomeOffersNoveltiesAdapter(vm.rank, vm.shop, vm.configurator, vm::decCounter, vm::incCounter) { offer ->
            findNavController().navigate(R.id.offer, bundleOf("offer_id" to offer.id))
        }
        this.adapter = adapter
        binding?.recyclerView?.adapter = adapter.withLoadStateFooter(PagingAppendAdapter())
        // Observed with the fragment as owner, passing each load state to the view model, where
        // the layout reads it.
        pagingUiStateLiveData(adapter, lifecycleContextOf(this)).observe(this) { state ->
            vm.pagingUiState.value = state
        }
        // collectLatest drops any submission still running when a newer PagingData arrives.
        lifecycleScope.launch { vm.offers.collectLatest { adapter.submitData(it) } }
    }
}
