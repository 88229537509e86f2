/*
 * Gives the append row one view, its progress bar, with no variables or observed fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of item_append: the progress of a list's next page. */
public abstract class ItemAppendBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  protected ItemAppendBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar) {
    // With no observed fields, only code holding this binding changes the bar's state.
    super(bindingComponent, root, 0);
    this.progressBar = progressBar;
  }
}
