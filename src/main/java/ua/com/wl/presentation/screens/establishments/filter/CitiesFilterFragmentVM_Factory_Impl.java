/*
 * Implements CitiesFilterFragmentVM.Factory. Each create call pairs the caller's Bundle with the
 * Application and ShopsInteractor taken from the delegate factory's providers, then passes all
 * three to the CitiesFilterFragmentVM constructor.
 */
package ua.com.wl.presentation.screens.establishments.filter;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

import ua.com.wl.dlp.domain.interactors.ShopsInteractor;

@DaggerGenerated
public final class CitiesFilterFragmentVM_Factory_Impl implements CitiesFilterFragmentVM.Factory {
  public final CitiesFilterFragmentVM_Factory delegateFactory;

  public CitiesFilterFragmentVM_Factory_Impl(CitiesFilterFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(Bundle args) {
    CitiesFilterFragmentVM_Factory factory = this.delegateFactory;
    // Dependencies are fetched on every create call, not once in the constructor, so each view
    // model receives whatever its binding supplies at that moment.
    Application application = (Application) factory.applicationProvider.get();
    ShopsInteractor shopsInteractor = (ShopsInteractor) factory.shopsInteractorProvider.get();
    return new CitiesFilterFragmentVM(args, application, shopsInteractor);
  }
}
