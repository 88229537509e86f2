package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated members injector for SignUpByLoyaltyCardFragment; the component calls it
 * through the MembersInjector interface.
 */
@QualifierMetadata
@DaggerGenerated
public final class SignUpByLoyaltyCardFragment_MembersInjector implements MembersInjector<SignUpByLoyaltyCardFragment> {
  @Override
  public void injectMembers(SignUpByLoyaltyCardFragment instance) {
    throw null;
  }
}
