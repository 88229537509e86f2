/*
 * Keeps the providers of StoryFragmentVM's injected constructor parameters, in the constructor's
 * order: application, ConsumerInteractor, BusinessDataStore and Configurator. The providers are
 * raw types, so what each one supplies is known only from this order, and the warnings that raw
 * types raise are suppressed.
 */
package ua.com.wl.presentation.screens.stories.story;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Holds the providers of StoryFragmentVM's dependencies; the view model itself is made by
 * StoryFragmentVM_Factory_Impl, which also hands in the arguments.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryFragmentVM_Factory {
  // Set once by the constructor.
  public final Provider applicationProvider;

  public final Provider consumerInteractorProvider;

  public final Provider businessDataStoreProvider;

  public final Provider configuratorProvider;

  public StoryFragmentVM_Factory(Provider applicationProvider, Provider consumerInteractorProvider,
      Provider businessDataStoreProvider, Provider configuratorProvider) {
    this.applicationProvider = applicationProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.businessDataStoreProvider = businessDataStoreProvider;
    this.configuratorProvider = configuratorProvider;
  }
}
