/*
 * Satisfies the members-injection contract for StoryFragment while setting nothing; injectMembers
 * leaves the instance unchanged.
 */
package ua.com.wl.presentation.screens.stories.story;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StoryFragment_MembersInjector implements MembersInjector<StoryFragment> {
  @Override
  public void injectMembers(StoryFragment instance) {
  }
}
