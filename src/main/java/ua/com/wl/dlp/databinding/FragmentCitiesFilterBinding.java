/*
 * Gives the cities filter screen its list and refresh container as fields set once in the
 * constructor. It also holds the view model that the layout binds to.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM;

/**
 * Binding of fragment_cities_filter: the cities list and its apply button under pull to refresh,
 * with progress, failure and empty stubs; the view model is variable 23.
 */
public abstract class FragmentCitiesFilterBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Left null here; any expression reading it sees null until a subclass stores the view model.
   */
  protected CitiesFilterFragmentVM mVm;

  protected FragmentCitiesFilterBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    // The base class gets 2 as the number of observable values its bindings follow.
    super(bindingComponent, root, 2);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
