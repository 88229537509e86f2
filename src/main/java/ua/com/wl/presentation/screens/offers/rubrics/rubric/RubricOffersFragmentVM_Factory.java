/*
 * Keeps the two providers for RubricOffersFragmentVM's application and offers interactor. The
 * constructor sets them once, and they are exposed as public final fields. The class has no method
 * of its own that builds the view model.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;

/** Holds the providers of RubricOffersFragmentVM's injected arguments (bundle and handle are assisted). */
@DaggerGenerated
public final class RubricOffersFragmentVM_Factory {
  public final Provider<Application> applicationProvider;
  public final Provider<OffersInteractor> offersInteractorProvider;

  public RubricOffersFragmentVM_Factory(Provider<Application> applicationProvider,
      Provider<OffersInteractor> offersInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.offersInteractorProvider = offersInteractorProvider;
  }
}
