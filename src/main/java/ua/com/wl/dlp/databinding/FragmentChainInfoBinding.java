/*
 * Carries the view model and the two views of a chain info page that code touches: the
 * establishments list and the project frame wrapping it. Both are set once in the constructor.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragmentVM;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;

/**
 * Binding of fragment_chain_info: one page of the chain's info (its establishments list, its
 * contacts or its about text, chosen by the page's title); the view model is variable 23.
 */
public abstract class FragmentChainInfoBinding extends ViewDataBinding {
  /**
   * Held apart from the list it wraps, so code can reach the frame and the list each without
   * searching the hierarchy.
   */
  public final NestedScrollableFrame establishmentsFrame;
  public final RecyclerView establishmentsList;
  protected ChainInfoFragmentVM viewModel;

  protected FragmentChainInfoBinding(DataBindingComponent bindingComponent, View root,
      NestedScrollableFrame establishmentsFrame, RecyclerView establishmentsList) {
    // Three observed values are tracked for this page's bindings.
    super(bindingComponent, root, 3);
    this.establishmentsFrame = establishmentsFrame;
    this.establishmentsList = establishmentsList;
  }
}
