package ua.com.wl.presentation.screens.shop.shop_info

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import dagger.assisted.AssistedFactory
import ua.com.wl.archetype.mvvm.view.fragment.StatefulFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatefulViewModelFactory
import ua.com.wl.core.extensions.lifecycle.scope
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/**
 * ViewModel for the [ShopInfoFragment].
 *
 * Manages data related to shop information and configuration.
 *
 * @property configurator Configuration settings for the application.
 * @property shopId The ID of the shop for which information is being displayed.
 * @property rubricName The name of the shop category (rubric).
 * @property shop LiveData stream of information about the shop to be displayed.
 */
class ShopInfoFragmentVM(
    extras: Bundle,
    stateHandle: SavedStateHandle,
    application: Application,
    configurator: Configurator,
    shopsInteractor: ShopsInteractor
) : StatefulFragmentViewModel(application, stateHandle) {

    /**
     * Factory interface for creating instances of [ShopInfoFragmentVM].
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatefulViewModelFactory<ShopInfoFragmentVM>

    /**
     * Application configuration properties.
     */
    val configurator: Configurator = configurator
    /**
     * The ID of the shop. Retrieved from the arguments bundle.
     */
    val shopId: Int = extras.getInt("shop_id")

    /**
     * The name of the shop's rubric (category). Retrieved from the arguments bundle.
     */
    val rubricName: String? = extras.getString("rubric_name")

    /**
     * LiveData stream observing the [Shop] data for the given shop ID.
     */
    val shop: LiveData<Shop?> = shopsInteractor.observeShop(shopId).asLiveData(scope)

}
