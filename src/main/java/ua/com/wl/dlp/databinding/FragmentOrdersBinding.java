/*
 * Holds the orders list and its refresh container, plus a nested binding for the stub shown to
 * consumers without an account. It also holds the view model that the layout reads. Every field is
 * fixed at construction.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM;

/**
 * Binding of fragment_orders: the orders list under pull to refresh with its progress,
 * failure and empty stubs, and the stub for a consumer without an account; the view model is
 * variable 23.
 */
public abstract class FragmentOrdersBinding extends ViewDataBinding {
  /**
   * An included layout's own binding, so the stub's views are reached through it rather than
   * through this class.
   */
  public final LayoutStubLoginWithoutRegistrationBinding loginStub;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  protected OrdersFragmentVM viewModel;

  protected FragmentOrdersBinding(DataBindingComponent bindingComponent, View root,
      LayoutStubLoginWithoutRegistrationBinding loginStub, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // Four observed values, sized into the base class's listener table.
    super(bindingComponent, root, 4);
    this.loginStub = loginStub;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
