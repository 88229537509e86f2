/*
 * Injects ChainInfoFragment's one field. injectMembers takes whatever ViewModelFactories its
 * provider gives at that call and writes it into viewModelFactories through the static
 * injectViewModelFactories.
 */
package ua.com.wl.presentation.screens.chain.chain_info;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import ua.com.wl.core.di.dagger.factories.ViewModelFactories;

@QualifierMetadata
@DaggerGenerated
public final class ChainInfoFragment_MembersInjector implements MembersInjector<ChainInfoFragment> {
  private final Provider<ViewModelFactories> viewModelFactoriesProvider;

  public ChainInfoFragment_MembersInjector(Provider<ViewModelFactories> viewModelFactoriesProvider) {
    this.viewModelFactoriesProvider = viewModelFactoriesProvider;
  }

  @Override
  public void injectMembers(ChainInfoFragment instance) {
    injectViewModelFactories(instance, viewModelFactoriesProvider.get());
  }

  /**
   * The annotation records the field's full name, and this static setter can also be called on its
   * own with any instance.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragment.viewModelFactories")
  public static void injectViewModelFactories(ChainInfoFragment instance,
      ViewModelFactories viewModelFactories) {
    instance.viewModelFactories = viewModelFactories;
  }
}
