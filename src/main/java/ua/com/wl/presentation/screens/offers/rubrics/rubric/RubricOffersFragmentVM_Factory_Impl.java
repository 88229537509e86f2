/*
 * Implements RubricOffersFragmentVM.Factory. Its create takes both a Bundle and a SavedStateHandle
 * from the caller and passes them through unchanged, followed by the Application and
 * OffersInteractor from the delegate's providers, to build a RubricOffersFragmentVM.
 */
package ua.com.wl.presentation.screens.offers.rubrics.rubric;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import ua.com.wl.dlp.domain.interactors.OffersInteractor;

@DaggerGenerated
public final class RubricOffersFragmentVM_Factory_Impl implements RubricOffersFragmentVM.Factory {
  public final RubricOffersFragmentVM_Factory delegateFactory;

  public RubricOffersFragmentVM_Factory_Impl(RubricOffersFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewModel create(Bundle args, SavedStateHandle savedStateHandle) {
    RubricOffersFragmentVM_Factory factory = this.delegateFactory;
    // Both providers are read inside the call, so a fresh lookup happens for each view model.
    return new RubricOffersFragmentVM(args, savedStateHandle,
        (Application) factory.applicationProvider.get(),
        (OffersInteractor) factory.offersInteractorProvider.get());
  }
}
