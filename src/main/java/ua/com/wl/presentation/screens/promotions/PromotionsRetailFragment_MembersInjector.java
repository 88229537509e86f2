/*
 * A members injector for the retail promotions fragment that does nothing: it keeps no providers
 * and sets no fields.
 */
package ua.com.wl.presentation.screens.promotions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PromotionsRetailFragment_MembersInjector
    implements MembersInjector<PromotionsRetailFragment> {

  @Override
  public void injectMembers(PromotionsRetailFragment instance) {
  }
}
