package ua.com.wl.presentation.screens.auth.authentication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated members injector for AuthenticationFragment; the component uses it through
 * MembersInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationFragment_MembersInjector implements MembersInjector<AuthenticationFragment> {
  @Override
  public void injectMembers(AuthenticationFragment instance) {
    throw null;
  }
}
