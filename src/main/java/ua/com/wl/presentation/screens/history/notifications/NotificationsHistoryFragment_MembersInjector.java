/*
 * Members injector for NotificationsHistoryFragment whose injectMembers is empty, so injecting
 * through it changes nothing on the fragment.
 */
package ua.com.wl.presentation.screens.history.notifications;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NotificationsHistoryFragment_MembersInjector implements MembersInjector<NotificationsHistoryFragment> {
  @Override
  public void injectMembers(NotificationsHistoryFragment instance) {
  }
}
