package ua.com.wl.presentation.screens.auth.sign_up;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated members injector for SignUpFragment; the component uses it through
 * MembersInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  @Override
  public void injectMembers(SignUpFragment instance) {
    throw null;
  }
}
