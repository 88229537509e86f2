/*
 * Holds an image view and the nullable item string; getItem returns the value last stored.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of item_image: one picture, loaded from its address (variable 10, item). */
public abstract class ItemImageBinding extends ViewDataBinding {
  public final AppCompatImageView image;

  /**
   * Nullable, so code reading getItem has to handle a row with no value.
   */
  @Nullable
  protected String mItem;

  protected ItemImageBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView image) {
    super(bindingComponent, root, 0);
    this.image = image;
  }

  @Nullable
  public String getItem() {
    return mItem;
  }
}
