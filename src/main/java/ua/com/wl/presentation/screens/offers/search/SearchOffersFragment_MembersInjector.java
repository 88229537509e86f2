/*
 * Members injector for SearchOffersFragment with an empty injectMembers, so injection through it
 * assigns no field of the fragment.
 */
package ua.com.wl.presentation.screens.offers.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SearchOffersFragment_MembersInjector implements MembersInjector<SearchOffersFragment> {
  @Override
  public void injectMembers(SearchOffersFragment instance) {
  }
}
