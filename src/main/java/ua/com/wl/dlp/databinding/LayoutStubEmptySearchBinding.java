/*
 * Forwards setStubVisibility's int, boxed, to the abstract setCount, which a subclass implements
 * to show or hide the nothing-found stub.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_stub_empty_search: nothing found, shown or hidden by its visibility (count). */
public abstract class LayoutStubEmptySearchBinding extends ViewDataBinding {
  protected Integer mCount;

  protected LayoutStubEmptySearchBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  public abstract void setCount(Integer count);

  public void setStubVisibility(int visibility) {
    setCount(visibility);
  }
}
