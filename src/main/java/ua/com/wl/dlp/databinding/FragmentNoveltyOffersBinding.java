/*
 * Exposes the novelties list, its refresh container and a spacer view, each set once in the
 * constructor. It also holds the view model that the layout reads.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;

/** Binding of fragment_novelty_offers: the novelties under a pull to refresh, with their stubs. */
public abstract class FragmentNoveltyOffersBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility and layout parameters apply to
   * it.
   */
  public final View cartSpaceView;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  protected NoveltyOffersFragmentVM viewModel;

  protected FragmentNoveltyOffersBinding(DataBindingComponent bindingComponent, View root,
      View cartSpaceView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // Two observed values are tracked by the bindings.
    super(bindingComponent, root, 2);
    this.cartSpaceView = cartSpaceView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
