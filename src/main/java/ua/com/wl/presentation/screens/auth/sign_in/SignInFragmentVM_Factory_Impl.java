/*
 * Creates a SignInFragmentVM for one Bundle of arguments. create reads eight dependencies from the
 * delegate factory's providers, one get call each, and passes them with args to the constructor.
 * Every call therefore yields a new view model built from the providers' current values.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;

@DaggerGenerated
public final class SignInFragmentVM_Factory_Impl implements SignInFragmentVM.Factory {
  /**
   * This is the source of all eight providers, and create reads its fields directly.
   */
  public final SignInFragmentVM_Factory delegateFactory;

  public SignInFragmentVM_Factory_Impl(SignInFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(Bundle args) {
    SignInFragmentVM_Factory factory = this.delegateFactory;
    // The reads happen in this order. If a provider throws, the later ones are never read and no
    // view model is made.
    Application application = factory.applicationProvider.get();
    Configurator configurator = factory.configuratorProvider.get();
    ShopsInteractor shopsInteractor = factory.shopsInteractorProvider.get();
    AuthInteractor authInteractor = factory.authInteractorProvider.get();
    ConsumerInteractor consumerInteractor = factory.consumerInteractorProvider.get();
    Validator validator = factory.validatorProvider.get();
    Analytics analytics = factory.analyticsProvider.get();
    NetworkStatusTracker tracker = factory.networkStatusTrackerProvider.get();
    // Argument order must match the constructor: args first, then Application, Configurator,
    // ShopsInteractor, AuthInteractor, ConsumerInteractor, Validator, Analytics and
    // NetworkStatusTracker.
    return new SignInFragmentVM(args, application, configurator, shopsInteractor, authInteractor,
        consumerInteractor, validator, analytics, tracker);
  }
}
