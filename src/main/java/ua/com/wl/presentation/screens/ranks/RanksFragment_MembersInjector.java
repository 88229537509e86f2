/*
 * Meets Dagger's members-injector contract for RanksFragment; injectMembers has an empty body, so
 * calling it on a fragment changes no state.
 */
package ua.com.wl.presentation.screens.ranks;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RanksFragment_MembersInjector implements MembersInjector<RanksFragment> {
  @Override
  public void injectMembers(RanksFragment instance) {
  }
}
