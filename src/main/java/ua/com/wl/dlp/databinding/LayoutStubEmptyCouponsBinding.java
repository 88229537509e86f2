/*
 * Exposes the empty-coupons stub's visibility through a single setter.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ua.com.wl.BR;

/** Binding of layout_stub_empty_coupons: its visibility (variable 24). */
public abstract class LayoutStubEmptyCouponsBinding extends ViewDataBinding {
  protected Integer mCount;

  protected LayoutStubEmptyCouponsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  public void setVisibility(int visibility) {
    // Goes through the generic setVariable keyed by BR.visibility and boxes the int. The boolean
    // that setVariable returns, telling whether the layout used that variable, is dropped.
    setVariable(BR.visibility, visibility);
  }
}
