/*
 * Supplies the happy hours fetch for ShopListSheetVM, which is given the bundle and holds shopId;
 * this class adds only the interactor call and its assisted factory.
 */
package ua.com.wl.presentation.screens.shop.shop_happy_hours

import android.app.Application
import android.os.Bundle
import dagger.assisted.AssistedFactory
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.screens.shop.ShopListSheetVM

/** The shop's happy hours on their sheet. */
class ShopHappyHoursBottomSheetDialogVM(
    application: Application,
    bundle: Bundle?,
    val configurator: Configurator,
    private val shopsInteractor: ShopsInteractor
) : ShopListSheetVM<ShopHappyHoursResponse>(application, bundle) {

    /**
     * Asks the interactor for the hours of the base class's shopId and returns its Result as it
     * is, success or failure.
     */
    override suspend fun load(): Result<List<ShopHappyHoursResponse>> = shopsInteractor.loadShopHappyHours(shopId)

    /**
     * Lets the fragment pass its arguments at creation while Dagger supplies the application,
     * configurator and interactor.
     */
    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<ShopHappyHoursBottomSheetDialogVM>
}
