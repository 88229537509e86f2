/*
 * Produces a StoryFragmentVM from a Bundle. It reads the application, consumer interactor,
 * business data store and configurator from the providers of one held StoryFragmentVM_Factory.
 */
package ua.com.wl.presentation.screens.stories.story;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;

@DaggerGenerated
public final class StoryFragmentVM_Factory_Impl implements StoryFragmentVM.Factory {
  public final StoryFragmentVM_Factory delegateFactory;

  public StoryFragmentVM_Factory_Impl(StoryFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The order here differs from the SearchShop factory: interactor and store come before
   * configurator, to match StoryFragmentVM's constructor parameters.
   */
  @Override
  public final ViewModel create(Bundle bundle) {
    StoryFragmentVM_Factory factory = this.delegateFactory;
    Application application = (Application) factory.applicationProvider.get();
    ConsumerInteractor interactor = (ConsumerInteractor) factory.consumerInteractorProvider.get();
    BusinessDataStore store = (BusinessDataStore) factory.businessDataStoreProvider.get();
    Configurator configurator = (Configurator) factory.configuratorProvider.get();
    return new StoryFragmentVM(bundle, application, interactor, store, configurator);
  }
}
