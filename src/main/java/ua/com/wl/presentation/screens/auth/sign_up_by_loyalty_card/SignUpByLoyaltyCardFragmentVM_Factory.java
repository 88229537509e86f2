/*
 * Keeps seven javax.inject Providers for the loyalty-card view model, each set once in the
 * constructor and after that only read. Their order matches SignUpByLoyaltyCardFragmentVM's
 * constructor after its leading Bundle, which comes from the screen's arguments. Unlike the
 * sign-up factory, there is no Validator or ShopsInteractor provider.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card;

import android.app.Application;
import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.utils.NetworkStatusTracker;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

/**
 * The delegate factory of SignUpByLoyaltyCardFragmentVM: the providers of everything but the
 * screen's arguments, read by SignUpByLoyaltyCardFragmentVM_Factory_Impl on each create.
 */
@DaggerGenerated
public final class SignUpByLoyaltyCardFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<Configurator> configuratorProvider;
  public final Provider<ConsumerInteractor> consumerInteractorProvider;
  public final Provider<AuthInteractor> authInteractorProvider;
  public final Provider<Analytics> analyticsProvider;
  /**
   * Source of the version name that the view model's signUp passes to authInteractor.signUp.
   */
  public final Provider<AppBuildConfig> appBuildConfigProvider;
  public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  /**
   * Stores each provider unchanged. A null one is not checked here and only fails when it is read.
   */
  public SignUpByLoyaltyCardFragmentVM_Factory(
      Provider<Application> applicationProvider,
      Provider<Configurator> configuratorProvider,
      Provider<ConsumerInteractor> consumerInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }
}
