/*
 * Holds the offers search screen's results list, a nested binding for the search stub, a spacer
 * view and a frame field. It also holds the view model that the layout reads. The base class
 * tracks five observed values.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;

/**
 * Binding of fragment_search_offers: the offers found (its list is named refreshLayout), the search
 * stub (contentList), the empty and failure stubs.
 */
public abstract class FragmentSearchOffersBinding extends ViewDataBinding {
  public final View cartSpaceView;
  /**
   * An included layout's own binding, so its inner views are reached through it.
   */
  public final LayoutStubSearchOffersBinding contentList;
  public final RecyclerView refreshLayout;
  /**
   * A field of its own, separate from the root passed to the base class; getRoot() returns that
   * root, not this one.
   */
  public final FrameLayout rootView;
  protected SearchOffersFragmentVM viewModel;

  protected FragmentSearchOffersBinding(DataBindingComponent bindingComponent, View root,
      View cartSpaceView, LayoutStubSearchOffersBinding contentList, RecyclerView refreshLayout,
      FrameLayout rootView) {
    // Five observed values are tracked, one listener slot each.
    super(bindingComponent, root, 5);
    this.cartSpaceView = cartSpaceView;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
  }
}
