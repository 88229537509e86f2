/*
 * Exposes the history screen's app bar, profile card, list and refresh layout, along with the view
 * model slot mVm. The four getters return existing fields under extra names, so no getter adds a
 * view of its own.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM;

/**
 * Binding of fragment_transactions_history: the app bar with the profile card, the list with its
 * pull to refresh, and the view model as variable 23. The screen's code names the card, the list
 * and the refresh layout also composeToolsView, rvHistory and swipeToRefresh (swipeRefresh).
 */
public abstract class FragmentTransactionsHistoryBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;
  public final ComposeView profileCard;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Null until the subclass sets it.
   */
  protected TransactionsHistoryFragmentVM mVm;

  protected FragmentTransactionsHistoryBinding(DataBindingComponent bindingComponent, View root,
      AppBarLayout appBarLayout, ComposeView profileCard, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // Reserves three observed-field slots for the subclass to register.
    super(bindingComponent, root, 3);
    this.appBarLayout = appBarLayout;
    this.profileCard = profileCard;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Same object as profileCard.
   */
  public ComposeView getComposeToolsView() {
    return profileCard;
  }

  /**
   * Same object as recyclerView.
   */
  public RecyclerView getRvHistory() {
    return recyclerView;
  }

  /**
   * This getter and getSwipeRefresh both return swipeRefreshLayout, so refresh state set through
   * either one affects one view.
   */
  public SwipeRefreshLayout getSwipeToRefresh() {
    return swipeRefreshLayout;
  }

  public SwipeRefreshLayout getSwipeRefresh() {
    return swipeRefreshLayout;
  }
}
