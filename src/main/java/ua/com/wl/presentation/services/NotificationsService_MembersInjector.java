package ua.com.wl.presentation.services;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * No-op injector; the service has no injected fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationsService_MembersInjector implements MembersInjector<NotificationsService> {
  @Override
  public void injectMembers(NotificationsService instance) {
  }
}
