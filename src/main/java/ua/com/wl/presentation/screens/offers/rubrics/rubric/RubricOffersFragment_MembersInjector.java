/*
 * Members injector for RubricOffersFragment with an empty injectMembers, so the fragment's fields
 * stay untouched by it.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RubricOffersFragment_MembersInjector implements MembersInjector<RubricOffersFragment> {
  @Override
  public void injectMembers(RubricOffersFragment instance) {
  }
}
