package ua.com.wl.presentation.screens.auth.sign_in;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated members injector for SignInFragment; the component calls it through
 * MembersInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  @Override
  public void injectMembers(SignInFragment instance) {
    throw null;
  }
}
