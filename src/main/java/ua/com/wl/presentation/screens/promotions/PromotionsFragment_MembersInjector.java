package ua.com.wl.presentation.screens.promotions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Declares no injection for the promotions fragment and holds no members.
 * (Filled: it injects the fragment's view-model factory.)
 */
@QualifierMetadata
@DaggerGenerated
public final class PromotionsFragment_MembersInjector
    implements MembersInjector<PromotionsFragment> {
  private final Provider<PromotionsFragmentVM.Factory> viewModelFactoryProvider;

  public PromotionsFragment_MembersInjector(
      Provider<PromotionsFragmentVM.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PromotionsFragment instance) {
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
