package ua.com.wl.presentation.screens.social_project.bottom_sheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Injects nothing; this fragment has no injected fields, so the call is a no-op.
 */
@QualifierMetadata
@DaggerGenerated
public final class ToParticipateInSocialProjectFragment_MembersInjector implements MembersInjector<ToParticipateInSocialProjectFragment> {
  @Override
  public void injectMembers(ToParticipateInSocialProjectFragment instance) {
  }
}
