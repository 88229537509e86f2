/*
 * Sets three fields on an onboarding fragment after it is created. injectMembers calls each stored
 * provider's get() and hands the result to a matching static setter, which assigns it directly to
 * the fragment's field. The setters are public and static, so they can be called without an
 * injector instance. Each injection calls get() again, so whether two fragments share a value
 * depends on how each provider is scoped.
 */
package ua.com.wl.presentation.screens.onboarding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import ua.com.wl.analytics.Analytics;
import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.data.properties.Configurator;

/**
 * Implements MembersInjector for the onboarding fragment: its analytics, configurator and app
 * preferences.
 */
@QualifierMetadata
@DaggerGenerated
public final class OnboardingViewPagerFragment_MembersInjector
    implements MembersInjector<OnboardingViewPagerFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Configurator> configuratorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public OnboardingViewPagerFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Configurator> configuratorProvider, Provider<AppPreferences> appPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.configuratorProvider = configuratorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  /**
   * The fields are set in a fixed order: analytics, then configurator, then app preferences. If a
   * provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(OnboardingViewPagerFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectConfigurator(instance, configuratorProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
  }

  /**
   * The value is assigned with no null check, so a null argument is stored in the field as is.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment.analytics")
  public static void injectAnalytics(OnboardingViewPagerFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment.configurator")
  public static void injectConfigurator(OnboardingViewPagerFragment instance,
      Configurator configurator) {
    instance.configurator = configurator;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment.appPreferences")
  public static void injectAppPreferences(OnboardingViewPagerFragment instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }
}
