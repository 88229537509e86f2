/*
 * A no-op members injector for the promotion fragment: it keeps no providers and leaves the
 * instance unchanged.
 */
package ua.com.wl.presentation.screens.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PromotionFragment_MembersInjector implements MembersInjector<PromotionFragment> {

  @Override
  public void injectMembers(PromotionFragment instance) {
  }
}
