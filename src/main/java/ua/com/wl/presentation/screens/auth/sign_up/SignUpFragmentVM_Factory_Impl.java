/*
 * Builds a SignUpFragmentVM for a Bundle of arguments from nine dependencies held as providers in
 * the delegate factory. create reads each provider once, in the order its locals appear, and
 * passes the values with args to the constructor. Compared with the sign-in factory it also reads
 * an AppBuildConfig.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;

@DaggerGenerated
public final class SignUpFragmentVM_Factory_Impl implements SignUpFragmentVM.Factory {
  /**
   * create reads this object's provider fields directly.
   */
  public final SignUpFragmentVM_Factory delegateFactory;

  public SignUpFragmentVM_Factory_Impl(SignUpFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(Bundle args) {
    SignUpFragmentVM_Factory factory = this.delegateFactory;
    Application application = factory.applicationProvider.get();
    Configurator configurator = factory.configuratorProvider.get();
    // ConsumerInteractor is read before AuthInteractor and ShopsInteractor here, matching this
    // constructor. The sign-in constructor uses a different order.
    ConsumerInteractor consumerInteractor = factory.consumerInteractorProvider.get();
    AuthInteractor authInteractor = factory.authInteractorProvider.get();
    ShopsInteractor shopsInteractor = factory.shopsInteractorProvider.get();
    Validator validator = factory.validatorProvider.get();
    Analytics analytics = factory.analyticsProvider.get();
    AppBuildConfig config = factory.appBuildConfigProvider.get();
    NetworkStatusTracker tracker = factory.networkStatusTrackerProvider.get();
    // Parameter order is args, Application, Configurator, ConsumerInteractor, AuthInteractor,
    // ShopsInteractor, Validator, Analytics, AppBuildConfig, then NetworkStatusTracker.
    return new SignUpFragmentVM(args, application, configurator, consumerInteractor, authInteractor,
        shopsInteractor, validator, analytics, config, tracker);
  }
}
