/*
 * Fills the two injectable fields of an AboutDeveloperFragment, its Configurator and its
 * AppBuildConfig, from providers handed in at construction. injectMembers reads both providers and
 * passes each value to a static setter. The setters are public and static, so a caller that
 * already holds the values, rather than providers, can set the fields directly.
 */
package ua.com.wl.presentation.screens.about_developer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import ua.com.wl.data.properties.AppBuildConfig;
import ua.com.wl.data.properties.Configurator;

@QualifierMetadata
@DaggerGenerated
public final class AboutDeveloperFragment_MembersInjector implements MembersInjector<AboutDeveloperFragment> {
  private final Provider<Configurator> configuratorProvider;

  private final Provider<AppBuildConfig> appBuildConfigProvider;

  public AboutDeveloperFragment_MembersInjector(Provider<Configurator> configuratorProvider,
      Provider<AppBuildConfig> appBuildConfigProvider) {
    this.configuratorProvider = configuratorProvider;
    this.appBuildConfigProvider = appBuildConfigProvider;
  }

  @Override
  public void injectMembers(AboutDeveloperFragment instance) {
    // Configurator is read and stored before AppBuildConfig, and each call asks both providers
    // again.
    injectConfigurator(instance, configuratorProvider.get());
    injectAppBuildConfig(instance, appBuildConfigProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.about_developer.AboutDeveloperFragment.configurator")
  public static void injectConfigurator(AboutDeveloperFragment instance, Configurator configurator) {
    // This direct assignment needs the fragment field to be visible from this package. The value
    // is stored as given, with no check.
    instance.configurator = configurator;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.about_developer.AboutDeveloperFragment.appBuildConfig")
  public static void injectAppBuildConfig(AboutDeveloperFragment instance,
      AppBuildConfig appBuildConfig) {
    instance.appBuildConfig = appBuildConfig;
  }
}
