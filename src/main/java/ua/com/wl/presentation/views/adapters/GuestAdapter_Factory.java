package ua.com.wl.presentation.views.adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory registered for GuestAdapter: each get makes a new adapter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuestAdapter_Factory implements Factory<GuestAdapter> {
  @Override
  public GuestAdapter get() {
    return new GuestAdapter();
  }
}
