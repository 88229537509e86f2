/*
 * Keeps nine javax.inject Providers for the sign-up view model, each set once in the constructor
 * and after that only read. Their order matches SignUpFragmentVM's constructor parameters from
 * application to networkStatusTracker. Only the leading Bundle is missing, and SignUpFragment
 * supplies it from the screen's arguments. Because it holds providers rather than instances,
 * nothing is built until a view model is made.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.app.Application;
import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

/**
 * The delegate factory of SignUpFragmentVM: the providers of everything but the screen's arguments, read by
 * SignUpFragmentVM_Factory_Impl on each create.
 */
@DaggerGenerated
public final class SignUpFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<Configurator> configuratorProvider;
  public final Provider<ConsumerInteractor> consumerInteractorProvider;
  public final Provider<AuthInteractor> authInteractorProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;
  /**
   * Supplies the name rule and the code rule that signUp checks before any call.
   */
  public final Provider<Validator> validatorProvider;
  public final Provider<Analytics> analyticsProvider;
  /**
   * Source of the version name that SignUpFragmentVM passes to authInteractor.signUp.
   */
  public final Provider<AppBuildConfig> appBuildConfigProvider;
  public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  /**
   * Stores each provider unchanged. A null one is not checked here and only fails when it is read.
   */
  public SignUpFragmentVM_Factory(
      Provider<Application> applicationProvider,
      Provider<Configurator> configuratorProvider,
      Provider<ConsumerInteractor> consumerInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<Validator> validatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AppBuildConfig> appBuildConfigProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.validatorProvider = validatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }
}
