/*
 * Forwards setStubVisibility's int, boxed, to the abstract setCount. For example, View.INVISIBLE
 * arrives as Integer 4, and a subclass applies it to the empty promotions stub.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_stub_empty_promotions: an empty promotions list's stub, shown or hidden by its
 * visibility (variable 24, which the impl names count). Including layouts set it as stubVisibility.
 */
public abstract class LayoutStubEmptyPromotionsBinding extends ViewDataBinding {
  protected Integer mCount;

  protected LayoutStubEmptyPromotionsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  public abstract void setCount(Integer count);

  public void setStubVisibility(int visibility) {
    setCount(visibility);
  }
}
