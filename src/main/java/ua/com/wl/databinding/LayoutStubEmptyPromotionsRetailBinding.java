/*
 * Base of the empty-stub binding. It watches no observable fields and exposes one nullable
 * visibility value, which the generated subclass applies.
 */
package ua.com.wl.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_stub_empty_promotions_retail: the retail promotions tab's empty stub (an icon
 * and a message), shown or hidden by its visibility state (variable 24).
 */
public abstract class LayoutStubEmptyPromotionsRetailBinding extends ViewDataBinding {
  /**
   * A boxed Integer, so it stays null until a state is set.
   */
  protected Integer mVisibilityState;

  protected LayoutStubEmptyPromotionsRetailBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observable fields are watched.
    super(bindingComponent, root, 0);
  }

  public abstract void setVisibilityState(Integer visibilityState);
}
