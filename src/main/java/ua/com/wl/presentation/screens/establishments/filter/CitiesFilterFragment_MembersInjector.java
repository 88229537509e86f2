package ua.com.wl.presentation.screens.establishments.filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The fragment declares no injected members, so injection leaves the instance untouched.
 */
@DaggerGenerated
@QualifierMetadata
public final class CitiesFilterFragment_MembersInjector implements MembersInjector<CitiesFilterFragment> {
  /**
   * Intentionally empty; a null instance is not checked here.
   */
  @Override
  public void injectMembers(CitiesFilterFragment instance) {
  }
}
