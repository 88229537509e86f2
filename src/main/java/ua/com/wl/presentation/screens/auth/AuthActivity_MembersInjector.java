package ua.com.wl.presentation.screens.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated members injector for AuthActivity, typed through MembersInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  @Override
  public void injectMembers(AuthActivity instance) {
    throw null;
  }
}
