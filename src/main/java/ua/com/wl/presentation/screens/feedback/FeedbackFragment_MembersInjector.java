/*
 * Members injector for FeedbackFragment whose injectMembers is empty, so this injector writes no
 * field of the fragment.
 */
package ua.com.wl.presentation.screens.feedback;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  @Override
  public void injectMembers(FeedbackFragment instance) {
  }
}
