/*
 * Builds a StatefulViewModelFactoryImpl from two maps keyed by ViewModel class: one of plain
 * ViewModel providers and one of assisted factory providers. Both maps are read from their
 * providers at each get call, not at construction.
 */
package ua.com.wl.core.di.dagger.factories;

import androidx.lifecycle.ViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StatefulViewModelFactoryImpl_Factory
    implements Factory<StatefulViewModelFactoryImpl> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ExtraAssistedStatelessViewModelFactory<?>>>>
      assistedFactoriesProvider;

  public StatefulViewModelFactoryImpl_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    // When no assisted map is supplied, the method reference Collections::emptyMap acts as the
    // provider, so get passes an empty map as the second argument.
    this(providersProvider, Collections::emptyMap);
  }

  public StatefulViewModelFactoryImpl_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider,
      Provider<Map<Class<? extends ViewModel>, Provider<ExtraAssistedStatelessViewModelFactory<?>>>>
          assistedFactoriesProvider) {
    this.providersProvider = providersProvider;
    this.assistedFactoriesProvider = assistedFactoriesProvider;
  }

  @Override
  public StatefulViewModelFactoryImpl get() {
    // A new StatefulViewModelFactoryImpl is created on every call; this class caches nothing.
    return new StatefulViewModelFactoryImpl(providersProvider.get(), assistedFactoriesProvider.get());
  }
}
