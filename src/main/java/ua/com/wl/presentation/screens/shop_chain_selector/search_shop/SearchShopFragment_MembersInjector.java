package ua.com.wl.presentation.screens.shop_chain_selector.search_shop;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector with nothing to inject; the fragment declares no injected fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class SearchShopFragment_MembersInjector implements MembersInjector<SearchShopFragment> {
  @Override
  public void injectMembers(SearchShopFragment instance) {
  }
}
