/*
 * Supplies the regular rewards fetch for ShopListSheetVM, which is given the bundle and holds
 * shopId; apart from that fetch, this class adds only the assisted factory.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_regular

import android.app.Application
import android.os.Bundle
import dagger.assisted.AssistedFactory
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardRegularResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.shop.ShopListSheetVM

/** The shop's regular rewards on their sheet. */
class ShopRewardRegularBottomSheetDialogVM(
    application: Application,
    bundle: Bundle?,
    val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor
) : ShopListSheetVM<ShopRewardRegularResponse>(application, bundle) {

    /**
     * Loads the regular rewards for the base class's shopId and returns the interactor's Result as
     * it comes.
     */
    override suspend fun load(): Result<List<ShopRewardRegularResponse>> = shopsInteractor.loadShopRewardsRegular(shopId)

    /**
     * Lets the fragment hand in its bundle at creation while Dagger supplies the remaining
     * constructor arguments.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<ShopRewardRegularBottomSheetDialogVM>
}
