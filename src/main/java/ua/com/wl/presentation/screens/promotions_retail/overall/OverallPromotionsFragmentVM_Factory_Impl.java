/*
 * Builds the overall-promotions view model by combining a caller-supplied Bundle with the
 * application, shops and promotions interactors, and configurator, all read from the delegate
 * factory's providers.
 */
package ua.com.wl.presentation.screens.promotions_retail.overall;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class OverallPromotionsFragmentVM_Factory_Impl implements OverallPromotionsFragmentVM.Factory {
  public final OverallPromotionsFragmentVM_Factory delegateFactory;

  public OverallPromotionsFragmentVM_Factory_Impl(
      OverallPromotionsFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call reads every provider again, in the order application, shops, promotions,
   * configurator. If one throws, no view model is built, and the bundle is forwarded unchecked.
   */
  @Override
  public ViewModel create(Bundle bundle) {
    Application application = delegateFactory.applicationProvider.get();
    ShopsInteractor shopsInteractor = delegateFactory.shopsInteractorProvider.get();
    PromotionsInteractor promotionsInteractor = delegateFactory.promotionsInteractorProvider.get();
    Configurator configurator = delegateFactory.configuratorProvider.get();
    return new OverallPromotionsFragmentVM(bundle, application, shopsInteractor, promotionsInteractor, configurator);
  }
}
