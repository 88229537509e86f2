/*
 * Wires the search screen's view to SearchOffersFragmentVM in onViewCreated. The field's text
 * flows into searchQuery. An OffersAdapter, built from the view model's interactor, rank,
 * configurator and counter methods, receives the pages of offers. The adapter's load states flow
 * back into pagingState for the layout. The view model is read through callbacks, so
 * createViewModel must have run before any of this wiring.
 */
package ua.com.wl.presentation.screens.offers.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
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
import ua.com.wl.dlp.databinding.FragmentSearchOffersBinding
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.presentation.screens.main.MainActivity
import androidx.lifecycle.ViewModelProvider

/**
 * The offer search (the menu's toolbar item leads here): the consumer types in the field, the
 * offers found show page by page; a card opens its offer. It has no injected fields: its view
 * model comes from the main screen's factory.
 */
@Injectable
class SearchOffersFragment : BindingFragment<FragmentSearchOffersBinding, SearchOffersFragmentVM>() {

    /** The view model, as the search field's listeners name it. */
    val viewModel: SearchOffersFragmentVM? get() = callbacks

    override fun getLayoutId(): Int = R.layout.fragment_search_offers

    /**
     * The view model is scoped to this fragment but built by the host's factory, so the host must
     * be MainActivity or the cast throws.
     */
    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[SearchOffersFragmentVM::class.java]

    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = callbacks ?: return
        // With bindingReused set, the listener, adapter and collectors below are not attached
        // again.
        if (bindingReused) return
        // Every edit writes the full text, or an empty string, to searchQuery; the view model does
        // the debouncing and the length check.
        view.findViewById<EditText>(R.id.search_edit_text)?.doAfterTextChanged { vm.searchQuery.value = it?.toString().orEmpty() }
        val adapter = OffersAdapter(vm.shopsInteractor, vm.rank, vm.configurator, vm::decCounter, vm::incCounter) { offer ->
            findNavController().navigate(R.id.offer, bundleOf("offer_id" to offer.id))
        }
        binding?.refreshLayout?.adapter = adapter
        pagingUiStateLiveData(adapter, lifecycleContextOf(this)).observe(this) { state ->
            vm.pagingState.value = state
        }
        // collectLatest drops the submission of an older PagingData as soon as a newer one
        // arrives.
        lifecycleScope.launch { vm.offers.collectLatest { adapter.submitData(it) } }
    }
}
