/*
 * A no-op members injector for the overall-promotions fragment: it keeps no providers and leaves
 * the instance unchanged.
 */
package ua.com.wl.presentation.screens.promotions_retail.overall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OverallPromotionsFragment_MembersInjector
    implements MembersInjector<OverallPromotionsFragment> {

  @Override
  public void injectMembers(OverallPromotionsFragment instance) {
  }
}
