/*
 * Exposes the promotions list, its refresh container and the floating filter button as final
 * fields. It also holds the view model that the layout binds to. Code reaches these views through
 * the fields instead of looking them up.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ua.com.wl.presentation.screens.promotions.PromotionsFragmentVM;

/**
 * Binding of fragment_promotions: the filter button, the list and its pull to refresh, and the view
 * model as variable 23.
 */
public abstract class FragmentPromotionsBinding extends ViewDataBinding {
  /**
   * The layout's bindings do not own the button's click; code must attach it.
   */
  public final FloatingActionButton filterButton;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Null until a subclass stores it; nothing in this class writes it.
   */
  protected PromotionsFragmentVM viewModel;

  protected FragmentPromotionsBinding(DataBindingComponent bindingComponent, View root,
      FloatingActionButton filterButton, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // Two observed values, sizing the base class's listener table.
    super(bindingComponent, root, 2);
    this.filterButton = filterButton;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
