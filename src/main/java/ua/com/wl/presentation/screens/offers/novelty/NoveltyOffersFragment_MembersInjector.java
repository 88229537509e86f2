/*
 * Members injector for NoveltyOffersFragment whose injectMembers does nothing, leaving the
 * fragment's fields as they were.
 */
package ua.com.wl.presentation.screens.offers.novelty;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NoveltyOffersFragment_MembersInjector implements MembersInjector<NoveltyOffersFragment> {
  @Override
  public void injectMembers(NoveltyOffersFragment instance) {
  }
}
