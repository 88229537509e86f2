package ua.com.wl.presentation.screens.offers.rubrics.rubric;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

/**
 * This factory takes a SavedStateHandle in addition to the Bundle.
 */
@DaggerGenerated
public final class RubricOffersFragmentVM_Factory_Impl implements RubricOffersFragmentVM.Factory {
  @Override
  public ViewModel create(Bundle args, SavedStateHandle savedStateHandle) {
    // Throwing null raises a NullPointerException, so every create call fails before any view
    // model is built.
    throw null;
  }
}
