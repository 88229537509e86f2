/*
 * Binding for a layout with a progress bar and nothing to bind: it keeps no views or variables,
 * only the root.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of material_dialog_progress_layout: a progress bar, no variables. */
public abstract class MaterialDialogProgressLayoutBinding extends ViewDataBinding {

  /**
   * Takes the root before the component, the reverse of the base constructor's order.
   */
  protected MaterialDialogProgressLayoutBinding(View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
