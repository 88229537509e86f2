/*
 * Meets the members-injector contract for the personal-info dialog without doing anything: it
 * keeps no providers and sets no fields.
 */
package ua.com.wl.presentation.screens.personal_info;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PersonalInfoDialog_MembersInjector
    implements MembersInjector<PersonalInfoDialog> {

  @Override
  public void injectMembers(PersonalInfoDialog instance) {
  }
}
