/*
 * Members injector for OfferFragment with an empty injectMembers, so this injector sets no field
 * of the fragment.
 */
package ua.com.wl.presentation.screens.offer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OfferFragment_MembersInjector implements MembersInjector<OfferFragment> {
  @Override
  public void injectMembers(OfferFragment instance) {
  }
}
