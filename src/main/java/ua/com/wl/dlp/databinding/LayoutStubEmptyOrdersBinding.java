/*
 * Offers setStubVisibility as an int alias that boxes its argument and forwards it to the abstract
 * setCount, which a subclass implements for the empty-orders stub.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_stub_empty_orders: its visibility (variable 24). */
public abstract class LayoutStubEmptyOrdersBinding extends ViewDataBinding {
  protected Integer mCount;

  protected LayoutStubEmptyOrdersBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  public abstract void setCount(Integer count);

  public void setStubVisibility(int visibility) {
    setCount(visibility);
  }
}
