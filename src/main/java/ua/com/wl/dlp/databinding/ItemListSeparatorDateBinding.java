/*
 * Holds two date text views and the string slot the subclass binds; no fields are observed.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

/** Binding of item_list_separator_date: the date (variable 10) in its two texts. */
public abstract class ItemListSeparatorDateBinding extends ViewDataBinding {
  public final MaterialTextView dateText;
  public final MaterialTextView dateTextSecondary;
  /**
   * Set by the subclass; since nothing is observed, a new date needs a new set call.
   */
  protected String mItem;

  protected ItemListSeparatorDateBinding(DataBindingComponent bindingComponent, View root,
      MaterialTextView dateText, MaterialTextView dateTextSecondary) {
    super(bindingComponent, root, 0);
    this.dateText = dateText;
    this.dateTextSecondary = dateTextSecondary;
  }
}
