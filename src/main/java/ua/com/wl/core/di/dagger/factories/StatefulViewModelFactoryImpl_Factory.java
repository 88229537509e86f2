package ua.com.wl.core.di.dagger.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the StatefulViewModelFactoryImpl binding. The component calls get() whenever this
 * binding is requested.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StatefulViewModelFactoryImpl_Factory
    implements Factory<StatefulViewModelFactoryImpl> {
  @Override
  public StatefulViewModelFactoryImpl get() {
    throw null;
  }
}
