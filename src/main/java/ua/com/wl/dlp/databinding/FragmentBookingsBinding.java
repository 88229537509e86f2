/*
 * Holds the two views of the bookings screen that code reaches directly, the list and its refresh
 * container. It also holds the view model that the layout's expressions read. The class is
 * abstract, so only a concrete subclass can create it and bind the layout.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM;

/** Binding of fragment_bookings: the consumer's bookings under a pull to refresh (variable 23). */
public abstract class FragmentBookingsBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Starts as null, and nothing in this class assigns it.
   */
  protected BookingsFragmentVM mVm;

  protected FragmentBookingsBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    // The count 2 sizes the base class's table of observed values, so it must match how many
    // observable expressions the layout's bindings watch.
    super(bindingComponent, root, 2);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
