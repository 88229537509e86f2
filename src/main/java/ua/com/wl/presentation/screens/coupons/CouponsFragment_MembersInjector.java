/*
 * Sets a CouponsFragment's viewModelFactory to a general ViewModelProvider.Factory, whose create
 * methods take a view model class rather than a Bundle. injectMembers fetches one factory per call
 * and delegates to the static setter, so each injection overwrites the field.
 */
package ua.com.wl.presentation.screens.coupons;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

/**
 * Sets the CouponsFragment's view model factory.
 */
@QualifierMetadata
@DaggerGenerated
public final class CouponsFragment_MembersInjector implements MembersInjector<CouponsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CouponsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CouponsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the target field. The direct assignment needs that field to be reachable
   * from this package.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.coupons.CouponsFragment.viewModelFactory")
  public static void injectViewModelFactory(CouponsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
