/*
 * Builds an AuthCitySelectorFragmentVM for a given Bundle of arguments. It pulls the Application,
 * Configurator and ShopsInteractor from the providers held by the delegate factory, then calls the
 * view model constructor.
 */
package ua.com.wl.presentation.screens.auth.city_selector;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class AuthCitySelectorFragmentVM_Factory_Impl implements AuthCitySelectorFragmentVM.Factory {
  /**
   * Holds the providers. create reads the delegate's provider fields directly, so those fields
   * must stay visible to this package.
   */
  public final AuthCitySelectorFragmentVM_Factory delegateFactory;

  public AuthCitySelectorFragmentVM_Factory_Impl(AuthCitySelectorFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(Bundle args) {
    AuthCitySelectorFragmentVM_Factory factory = this.delegateFactory;
    Application application = factory.applicationProvider.get();
    Configurator configurator = factory.configuratorProvider.get();
    ShopsInteractor shopsInteractor = factory.shopsInteractorProvider.get();
    // Here args is the second constructor argument, after the Application. The sign-in and sign-up
    // view models take args first.
    return new AuthCitySelectorFragmentVM(application, args, configurator, shopsInteractor);
  }
}
