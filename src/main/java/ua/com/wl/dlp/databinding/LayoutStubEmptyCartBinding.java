/*
 * Holds the empty-cart stub's action button and root layout, with abstract setters that a subclass
 * implements and aliases that forward to them. setStubVisibility boxes its int for setCount, and
 * setClickListener hands its listener to setActionListener. Either name therefore reaches the same
 * variable.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_stub_empty_cart: the empty cart, its button's listener (variable 12) and its
 * visibility (variable 24).
 */
public abstract class LayoutStubEmptyCartBinding extends ViewDataBinding {
  public final MaterialButton actionButton;
  public final ConstraintLayout rootLayout;
  protected View.OnClickListener mActionListener;
  protected Integer mCount;

  protected LayoutStubEmptyCartBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton actionButton, ConstraintLayout rootLayout) {
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setActionListener(View.OnClickListener actionListener);

  public abstract void setCount(Integer count);

  public void setStubVisibility(int visibility) {
    setCount(visibility);
  }

  public void setClickListener(View.OnClickListener listener) {
    // The listener is forwarded as is, including null.
    setActionListener(listener);
  }
}
