package ua.com.wl.presentation.screens.auth.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated members injector for SplashFragment, typed through MembersInjector.
 */
@QualifierMetadata
@DaggerGenerated
public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  @Override
  public void injectMembers(SplashFragment instance) {
    throw null;
  }
}
