/*
 * Holds a single time button set once by the constructor, with the time string it shows kept in
 * the protected time for a subclass to apply.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/** Binding of item_time: one time button labelled with its time (variable 10). */
public abstract class ItemTimeBinding extends ViewDataBinding {
  public final MaterialButton timeButton;
  protected String time;

  protected ItemTimeBinding(DataBindingComponent bindingComponent, View root, MaterialButton timeButton) {
    super(bindingComponent, root, 0);
    this.timeButton = timeButton;
  }
}
