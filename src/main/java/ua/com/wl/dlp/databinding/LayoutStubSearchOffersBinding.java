/*
 * Holds the search prompt's root layout and forwards setStubVisibility's int, boxed, to the
 * abstract setVisibility. A subclass implements that setter, so both names end in the same
 * variable.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout_stub_search_offers: the search's prompt, shown or hidden by its visibility. */
public abstract class LayoutStubSearchOffersBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  protected Integer mVisibility;

  protected LayoutStubSearchOffersBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
  }

  public abstract void setVisibility(Integer visibility);

  public void setStubVisibility(int visibility) {
    setVisibility(visibility);
  }
}
