/*
 * Turns a Bundle into the pre-order view model by adding the application and orders interactor
 * that the delegate factory supplies.
 */
package ua.com.wl.presentation.screens.pre_order;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class PreOrderFragmentVM_Factory_Impl implements PreOrderFragmentVM.Factory {
  public final PreOrderFragmentVM_Factory delegateFactory;

  public PreOrderFragmentVM_Factory_Impl(PreOrderFragmentVM_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * A fresh get() on each provider runs per call, in the order application, then orders
   * interactor.
   */
  @Override
  public ViewModel create(Bundle bundle) {
    // The view model from the bundle and the delegate's providers.
    return new PreOrderFragmentVM(bundle, delegateFactory.applicationProvider.get(),
        delegateFactory.ordersInteractorProvider.get());
  }
}
