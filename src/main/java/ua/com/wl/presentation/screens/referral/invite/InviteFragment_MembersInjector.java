/*
 * Meets Dagger's members-injector contract for InviteFragment; injectMembers has an empty body, so
 * calling it on any fragment leaves it unchanged.
 */
package ua.com.wl.presentation.screens.referral.invite;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class InviteFragment_MembersInjector implements MembersInjector<InviteFragment> {
  @Override
  public void injectMembers(InviteFragment instance) {
  }
}
