package ua.com.wl.presentation.screens.cart.ordering;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OrderingFragmentVM_Factory_Impl implements OrderingFragmentVM.Factory {
    public final OrderingFragmentVM_Factory delegateFactory;

    public OrderingFragmentVM_Factory_Impl(OrderingFragmentVM_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    /**
     * Makes the view model from the delegate's providers, resolved on every call, and the
     * caller's Bundle (the screen's arguments).
     */
    @Override
    public final ViewModel create(Bundle bundle) {
        OrderingFragmentVM_Factory factory = this.delegateFactory;
        return new OrderingFragmentVM(bundle, factory.applicationProvider.get(),
            factory.shopsInteractorProvider.get(), factory.cartInteractorProvider.get(),
            factory.ordersInteractorProvider.get(), factory.configuratorProvider.get());
    }
}
