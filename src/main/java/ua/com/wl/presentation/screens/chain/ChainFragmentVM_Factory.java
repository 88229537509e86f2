/*
 * Stores the two providers ChainFragmentVM's constructor needs besides the assisted bundle:
 * Application and ShopsInteractor. Both are public final fields set once in the constructor;
 * nothing here calls get on them.
 */
package ua.com.wl.presentation.screens.chain;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

/** Holds the providers of ChainFragmentVM's injected arguments (the bundle is assisted). */
@DaggerGenerated
public final class ChainFragmentVM_Factory {
  public final Provider<Application> application;
  public final Provider<ShopsInteractor> shopsInteractor;

  public ChainFragmentVM_Factory(Provider<Application> application,
      Provider<ShopsInteractor> shopsInteractor) {
    this.application = application;
    this.shopsInteractor = shopsInteractor;
  }
}
