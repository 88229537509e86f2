/*
 * Members injector for HomeFragment with an empty injectMembers, so it sets no field of the
 * fragment.
 */
package ua.com.wl.presentation.screens.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  @Override
  public void injectMembers(HomeFragment instance) {
  }
}
