/*
 * Members injector for RubricsFragment whose injectMembers is empty, so injection through it
 * changes no field.
 */
package ua.com.wl.presentation.screens.offers.rubrics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RubricsFragment_MembersInjector implements MembersInjector<RubricsFragment> {
  @Override
  public void injectMembers(RubricsFragment instance) {
  }
}
