/*
 * Exposes the empty-bookings stub's visibility through an abstract typed setter and an int alias
 * for it.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_stub_empty_bookings: its visibility (variable 24). */
public abstract class LayoutStubEmptyBookingsBinding extends ViewDataBinding {
  protected Integer mCount;

  protected LayoutStubEmptyBookingsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  public abstract void setCount(Integer count);

  public void setVisibility(int visibility) {
    // The int is boxed to Integer, so setVisibility(View.GONE) passes 8 to setCount.
    setCount(visibility);
  }
}
