/*
 * A members injector for the first account-deletion step that does nothing: it keeps no providers
 * and assigns no fields.
 */
package ua.com.wl.presentation.screens.profile.delete_profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountFirstStepFragment_MembersInjector
    implements MembersInjector<DeleteAccountFirstStepFragment> {
  @Override
  public void injectMembers(DeleteAccountFirstStepFragment instance) {
  }
}
