/*
 * Builds a SplashFragmentVM on demand from two providers. Each provider is asked for its value
 * anew on every get, so each instance receives whatever Application and AppPreferences the
 * providers hand out at that moment.
 */
package ua.com.wl.presentation.screens.auth.splash;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ua.com.wl.data.preferences.AppPreferences;

/**
 * Factory for the SplashFragmentVM binding of the view-model map.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashFragmentVM_Factory implements Factory<SplashFragmentVM> {
  private final Provider<Application> applicationProvider;
  private final Provider<AppPreferences> appPreferencesProvider;

  public SplashFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SplashFragmentVM get() {
    // No instance is cached: every call constructs a new view model, passing the application
    // first, as the Kotlin constructor expects.
    return new SplashFragmentVM(applicationProvider.get(), appPreferencesProvider.get());
  }
}
