/*
 * Holds the single text view of a guest row and the string slot the subclass binds into it.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

/** Binding of item_guest: one number of guests as variable 10. */
public abstract class ItemGuestBinding extends ViewDataBinding {
  public final MaterialTextView guestName;
  /**
   * Null until set; a String cannot change in place, so showing another value needs a new set
   * call.
   */
  protected String mItem;

  protected ItemGuestBinding(DataBindingComponent bindingComponent, View root, MaterialTextView guestName) {
    super(bindingComponent, root, 0);
    this.guestName = guestName;
  }
}
