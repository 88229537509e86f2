/*
 * Members injector for NewsFeedFragment whose injectMembers is empty, so it assigns nothing on the
 * fragment.
 */
package ua.com.wl.presentation.screens.news;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NewsFeedFragment_MembersInjector implements MembersInjector<NewsFeedFragment> {
  @Override
  public void injectMembers(NewsFeedFragment instance) {
  }
}
