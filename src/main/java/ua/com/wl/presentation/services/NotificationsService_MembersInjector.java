/*
 * Fills the configurator and gson fields of a NotificationsService. Each field has its own
 * provider, captured at construction and read when injectMembers runs. The static setters can also
 * be called on their own to write one field.
 */
package ua.com.wl.presentation.services;

import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import ua.com.wl.data.properties.Configurator;

/**
 * Members injector for NotificationsService: sets its injected configurator and gson.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationsService_MembersInjector implements MembersInjector<NotificationsService> {
  private final Provider<Configurator> configuratorProvider;

  private final Provider<Gson> gsonProvider;

  public NotificationsService_MembersInjector(Provider<Configurator> configuratorProvider,
      Provider<Gson> gsonProvider) {
    this.configuratorProvider = configuratorProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Sets configurator first and gson second. Each value is taken from its provider at call time,
   * so a new injection may assign new objects.
   */
  @Override
  public void injectMembers(NotificationsService instance) {
    injectConfigurator(instance, configuratorProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * The annotation ties this setter to the configurator field.
   */
  @InjectedFieldSignature("ua.com.wl.presentation.services.NotificationsService.configurator")
  public static void injectConfigurator(NotificationsService instance, Configurator configurator) {
    instance.configurator = configurator;
  }

  @InjectedFieldSignature("ua.com.wl.presentation.services.NotificationsService.gson")
  public static void injectGson(NotificationsService instance, Gson gson) {
    instance.gson = gson;
  }
}
