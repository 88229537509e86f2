package ua.com.wl.core.di.dagger.factories;

import androidx.lifecycle.ViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Map;
import javax.inject.Provider;

/**
 * Factory for the StatefulViewModelFactoryImpl binding. The component calls get() whenever this
 * binding is requested.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StatefulViewModelFactoryImpl_Factory
    implements Factory<StatefulViewModelFactoryImpl> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public StatefulViewModelFactoryImpl_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public StatefulViewModelFactoryImpl get() {
    return new StatefulViewModelFactoryImpl(providersProvider.get());
  }
}
