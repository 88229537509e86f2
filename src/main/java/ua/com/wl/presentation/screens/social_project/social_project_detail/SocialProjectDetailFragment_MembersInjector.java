package ua.com.wl.presentation.screens.social_project.social_project_detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No-op injector; the detail fragment has no injected fields to fill.
 */
@QualifierMetadata
@DaggerGenerated
public final class SocialProjectDetailFragment_MembersInjector implements MembersInjector<SocialProjectDetailFragment> {
  @Override
  public void injectMembers(SocialProjectDetailFragment instance) {
  }
}
