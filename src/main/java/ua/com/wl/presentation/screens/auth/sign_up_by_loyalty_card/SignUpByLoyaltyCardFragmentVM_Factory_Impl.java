/*
 * Creates a SignUpByLoyaltyCardFragmentVM for a Bundle of arguments. create pulls seven
 * dependencies from the delegate factory's providers and passes them after args. Unlike the plain
 * sign-up factory, it reads no ShopsInteractor or Validator.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.utils.NetworkStatusTracker;

@DaggerGenerated
public final class SignUpByLoyaltyCardFragmentVM_Factory_Impl implements SignUpByLoyaltyCardFragmentVM.Factory {
  /**
   * The provider fields are read straight off this object, so they must stay visible here.
   */
  public final SignUpByLoyaltyCardFragmentVM_Factory delegateFactory;

  public SignUpByLoyaltyCardFragmentVM_Factory_Impl(
      SignUpByLoyaltyCardFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public final ViewModel create(Bundle args) {
    SignUpByLoyaltyCardFragmentVM_Factory factory = this.delegateFactory;
    // Each get runs in sequence. If one throws, the exception leaves create and nothing is built.
    Application application = factory.applicationProvider.get();
    Configurator configurator = factory.configuratorProvider.get();
    ConsumerInteractor consumerInteractor = factory.consumerInteractorProvider.get();
    AuthInteractor authInteractor = factory.authInteractorProvider.get();
    Analytics analytics = factory.analyticsProvider.get();
    AppBuildConfig config = factory.appBuildConfigProvider.get();
    NetworkStatusTracker tracker = factory.networkStatusTrackerProvider.get();
    // Order is args, Application, Configurator, ConsumerInteractor, AuthInteractor, Analytics,
    // AppBuildConfig, then NetworkStatusTracker.
    return new SignUpByLoyaltyCardFragmentVM(args, application, configurator, consumerInteractor,
        authInteractor, analytics, config, tracker);
  }
}
