/*
 * Exposes the image view of one flipper page; nothing is bound or observed, so callers load the
 * picture into it directly.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of item_flipper: one picture of a flipper (its image view, under a veil view). */
public abstract class ItemFlipperBinding extends ViewDataBinding {
  public final AppCompatImageView image;

  protected ItemFlipperBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView image) {
    super(bindingComponent, root, 0);
    this.image = image;
  }
}
