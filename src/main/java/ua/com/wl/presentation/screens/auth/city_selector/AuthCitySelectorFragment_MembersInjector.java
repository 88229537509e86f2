package ua.com.wl.presentation.screens.auth.city_selector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated members injector for AuthCitySelectorFragment, typed through MembersInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthCitySelectorFragment_MembersInjector implements MembersInjector<AuthCitySelectorFragment> {
  @Override
  public void injectMembers(AuthCitySelectorFragment instance) {
    throw null;
  }
}
