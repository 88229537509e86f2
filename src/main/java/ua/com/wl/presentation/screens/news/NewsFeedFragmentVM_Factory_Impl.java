/*
 * Implements NewsFeedFragmentVM.Factory on top of the delegate's providers. create reads the
 * application, configurator, shops and news-feed interactors and business data store, casts each
 * result, and passes them with the Bundle to the view model's constructor.
 */
package ua.com.wl.presentation.screens.news;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.BusinessDataStore;
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class NewsFeedFragmentVM_Factory_Impl implements NewsFeedFragmentVM.Factory {
  public final NewsFeedFragmentVM_Factory delegateFactory;

  public NewsFeedFragmentVM_Factory_Impl(NewsFeedFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(Bundle args) {
    NewsFeedFragmentVM_Factory factory = this.delegateFactory;
    // The casts are needed because the delegate keeps raw Provider fields. A binding of the wrong
    // type would therefore surface here as a ClassCastException during create, not at compile
    // time.
    Application application = (Application) factory.applicationProvider.get();
    Configurator configurator = (Configurator) factory.configuratorProvider.get();
    ShopsInteractor shopsInteractor = (ShopsInteractor) factory.shopsInteractorProvider.get();
    NewsFeedInteractor newsFeedInteractor = (NewsFeedInteractor) factory.newsFeedInteractorProvider.get();
    BusinessDataStore businessDataStore = (BusinessDataStore) factory.businessDataStoreProvider.get();
    return new NewsFeedFragmentVM(args, application, configurator, shopsInteractor, newsFeedInteractor,
        businessDataStore);
  }
}
