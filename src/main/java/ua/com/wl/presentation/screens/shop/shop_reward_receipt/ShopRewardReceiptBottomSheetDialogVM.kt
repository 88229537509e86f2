/*
 * Supplies the receipt rewards fetch for ShopListSheetVM, which holds shopId and the list state.
 * Because pagingUiState is assigned pagingData, both names point at the same object, and @JvmField
 * makes it a plain field for the binding to read.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_receipt

import android.app.Application
import android.os.Bundle
import dagger.assisted.AssistedFactory
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardReceiptResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.shop.ShopListSheetVM

/** The shop's receipt rewards on their sheet. */
class ShopRewardReceiptBottomSheetDialogVM(
    application: Application,
    bundle: Bundle?,
    val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor
) : ShopListSheetVM<ShopRewardReceiptResponse>(application, bundle) {

    /** The list's state under the name that the receipt sheet's binding reads. */
    @JvmField
    val pagingUiState = pagingData

    /**
     * Loads the receipt rewards for the base class's shopId and returns the interactor's Result
     * unchanged.
     */
    override suspend fun load(): Result<List<ShopRewardReceiptResponse>> = shopsInteractor.loadShopRewardsReceipt(shopId)

    /**
     * The fragment passes its bundle at creation, and Dagger fills in the other arguments.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<ShopRewardReceiptBottomSheetDialogVM>
}
