/*
 * Exposes a rubric's offers list and its refresh container, each set once in the constructor. It
 * also holds the view model that the layout binds to.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;

/** Binding of fragment_rubric_offers: a rubric's offers under a pull to refresh, with their stubs. */
public abstract class FragmentRubricOffersBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Starts as null; nothing in this class assigns it.
   */
  protected RubricOffersFragmentVM mViewModel;

  protected FragmentRubricOffersBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // Two observed values, sizing the base class's listener table.
    super(bindingComponent, root, 2);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
