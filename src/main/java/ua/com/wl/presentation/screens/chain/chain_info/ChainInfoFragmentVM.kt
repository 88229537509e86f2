/*
 * Serves the chain info screen. chain follows the stored chain for "chain_id", and businessSite
 * follows the business data store's website, both as LiveData in the view model's scope. title and
 * pagingLiveData are read straight from the extras or set to a start value.
 */
package ua.com.wl.presentation.screens.chain.chain_info

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import ua.com.wl.archetype.mvvm.view.fragment.StatefulFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatefulViewModelFactory
import ua.com.wl.core.extensions.lifecycle.scope
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.PagingUiState

/**
 * The chain info's view model: the chain "chain_id" as the chain screen loaded it, and the
 * business's site for a chain without its own.
 */
class ChainInfoFragmentVM(
    extras: Bundle?,
    stateHandle: SavedStateHandle,
    application: Application,
    val configurator: Configurator,
    shopsInteractor: ShopsInteractor,
    businessDataStore: BusinessDataStore
) : StatefulFragmentViewModel(application, stateHandle) {

    /**
     * A missing bundle or key gives 0, the same default the chain screen uses.
     */
    val chainId: Int = extras?.getInt("chain_id") ?: 0

    /**
     * Follows the stored chain, so it updates while the screen is open.
     */
    val chain: LiveData<Chain?> = shopsInteractor.observeChain(chainId).asLiveData(scope)

    /**
     * A null or blank website becomes null, so the fragment's fallback gets either a real site or
     * nothing.
     */
    val businessSite: LiveData<String?> =
        businessDataStore.data().map { it.website?.takeIf { site -> site.isNotBlank() } }.asLiveData(scope)

    /** The page's title ("title"): contacts, establishments or about us, as fragment_chain_info shows one of them. */
    val title: String? = extras?.getString("title")

    /** The establishments list's paging state, as fragment_chain_info's progress and error stub read it. */
    val pagingLiveData = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    @AssistedFactory
    interface Factory : ExtraAssistedStatefulViewModelFactory<ChainInfoFragmentVM>
}
