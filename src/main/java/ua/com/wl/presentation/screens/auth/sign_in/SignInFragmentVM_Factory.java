/*
 * Keeps eight javax.inject Providers, one for each dependency of the sign-in view model. Each is
 * set once in the constructor and after that only read. Because it holds providers rather than
 * instances, nothing is built until a view model is made. Whether two creates get the same object
 * depends on each binding's scope, not on this class.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import android.app.Application;
import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.domain.interactors.AuthInteractor;
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor;
import ua.com.wl.dlp.domain.interactors.ShopsInteractor;
import ua.com.wl.utils.NetworkStatusTracker;
import ua.com.wl.utils.Validator;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

/**
 * The delegate factory of SignInFragmentVM: the providers of everything but the screen's arguments, read by
 * SignInFragmentVM_Factory_Impl on each create.
 */
@DaggerGenerated
public final class SignInFragmentVM_Factory {
  /**
   * The Application provider comes first of the eight. Unlike the two sign-up factories, this set
   * has no AppBuildConfig provider.
   */
  public final Provider<Application> applicationProvider;
  public final Provider<Configurator> configuratorProvider;
  public final Provider<ShopsInteractor> shopsInteractorProvider;
  public final Provider<AuthInteractor> authInteractorProvider;
  public final Provider<ConsumerInteractor> consumerInteractorProvider;
  public final Provider<Validator> validatorProvider;
  public final Provider<Analytics> analyticsProvider;
  public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  /**
   * Takes the providers in the same order as the fields and stores them unchanged. None is checked
   * for null here, so a null provider only shows up when it is read.
   */
  public SignInFragmentVM_Factory(
      Provider<Application> applicationProvider,
      Provider<Configurator> configuratorProvider,
      Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ConsumerInteractor> consumerInteractorProvider,
      Provider<Validator> validatorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider) {
    this.applicationProvider = applicationProvider;
    this.configuratorProvider = configuratorProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.consumerInteractorProvider = consumerInteractorProvider;
    this.validatorProvider = validatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
  }
}
