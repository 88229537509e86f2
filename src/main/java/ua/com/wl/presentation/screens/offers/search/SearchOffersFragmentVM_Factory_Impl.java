package ua.com.wl.presentation.screens.offers.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SearchOffersFragmentVM_Factory_Impl implements SearchOffersFragmentVM.Factory {
  /**
   * Every call throws a NullPointerException via throw null; no view model is ever returned.
   */
  @Override
  public ViewModel create(Bundle args) {
    throw null;
  }
}
