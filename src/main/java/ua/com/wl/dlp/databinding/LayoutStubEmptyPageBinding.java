/*
 * Holds the empty page stub's root layout and routes three visibility setters, one for each name
 * used by including layouts, into the abstract setCount. Each boxes its int, so whichever call
 * comes last decides. For example, setVisibility(View.GONE) followed by
 * setStubVisibility(View.VISIBLE) ends by passing 0 to setCount.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_stub_empty_page: an empty list's stub, shown or hidden by its visibility
 * (variable 24, which the impl names count). Including layouts set it as visibility.
 */
public abstract class LayoutStubEmptyPageBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  protected Integer mCount;

  protected LayoutStubEmptyPageBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
  }

  public abstract void setCount(Integer count);

  public void setVisibility(int visibility) {
    setCount(visibility);
  }

  public void setStubVisibility(int visibility) {
    setCount(visibility);
  }

  public void setViewModelVisibility(int visibility) {
    setCount(visibility);
  }
}
