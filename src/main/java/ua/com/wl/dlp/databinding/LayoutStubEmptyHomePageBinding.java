/*
 * Holds the home page stub's frame layout and four protected inputs that decide when it shows:
 * three Boolean flags and a PagingUiState. No setters are declared here, so storing these inputs
 * and applying them to stubLayout falls to a subclass. Each input is null until it is stored.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ua.com.wl.presentation.screens.PagingUiState;

/**
 * Binding of layout_stub_empty_home_page: the home page's empty stub, shown from three flags
 * and the paging state.
 */
public abstract class LayoutStubEmptyHomePageBinding extends ViewDataBinding {
  public final FrameLayout stubLayout;
  protected Boolean mBackgroundFlag;
  protected Boolean mPlaceholderFlag;
  protected Boolean mHasItemsFlag;
  protected PagingUiState mPagingState;

  protected LayoutStubEmptyHomePageBinding(DataBindingComponent bindingComponent, View root, FrameLayout stubLayout) {
    super(bindingComponent, root, 0);
    this.stubLayout = stubLayout;
  }
}
