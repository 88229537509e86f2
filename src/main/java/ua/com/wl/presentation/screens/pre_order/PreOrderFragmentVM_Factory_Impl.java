package ua.com.wl.presentation.screens.pre_order;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

/**
 * Implements the pre-order view model factory contract, taking a bundle per creation.
 */
@DaggerGenerated
public final class PreOrderFragmentVM_Factory_Impl implements PreOrderFragmentVM.Factory {
  @Override
  public ViewModel create(Bundle bundle) {
    throw null;
  }
}
