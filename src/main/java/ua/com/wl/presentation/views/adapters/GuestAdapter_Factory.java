package ua.com.wl.presentation.views.adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory registered for GuestAdapter whose get call does not return an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuestAdapter_Factory implements Factory<GuestAdapter> {
  @Override
  public GuestAdapter get() {
    // Throwing null raises a NullPointerException, so any attempt to obtain an adapter here fails.
    throw null;
  }
}
