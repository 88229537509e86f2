/*
 * Sets the two injected fields of an App instance from the providers this injector holds.
 * injectMembers takes one value from each provider and passes it to a static setter. Each setter
 * writes the field directly, so it can also be called on its own with a value obtained elsewhere.
 */
package ua.com.wl.core;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import ua.com.wl.core.di.dagger.factories.AppWorkerFactory;

@DaggerGenerated
@QualifierMetadata
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<AppWorkerFactory> workerFactoryProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppWorkerFactory> workerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public void injectMembers(App instance) {
    // androidInjector is fetched and assigned before workerFactory; if the first provider's get
    // throws, workerFactory stays unset.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.core.App.androidInjector")
  public static void injectAndroidInjector(App instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  @InjectedFieldSignature("ua.com.wl.core.App.workerFactory")
  public static void injectWorkerFactory(App instance, AppWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
