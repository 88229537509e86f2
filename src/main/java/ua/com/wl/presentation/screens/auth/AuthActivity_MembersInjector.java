/*
 * Gives an AuthActivity the DispatchingAndroidInjector<Object> it holds in its androidInjector
 * field. The value comes from a provider passed to the constructor and is written through a public
 * static setter.
 */
package ua.com.wl.presentation.screens.auth;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AuthActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // There is one provider read per call, and the activity gets whatever object that read yields.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("ua.com.wl.presentation.screens.auth.AuthActivity.androidInjector")
  public static void injectAndroidInjector(AuthActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The field must be reachable from this package for this direct write to compile.
    instance.androidInjector = androidInjector;
  }
}
