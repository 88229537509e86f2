/*
 * Wraps a layout with no bound views or variables; the binding only lets the sheet inflate the
 * layout and reach its root.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of info_how_works_social_project_bottom_sheet_dialog: a static text. */
public abstract class InfoHowWorksSocialProjectBottomSheetDialogBinding extends ViewDataBinding {
  protected InfoHowWorksSocialProjectBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observed fields, so nothing ever triggers a rebind.
    super(bindingComponent, root, 0);
  }
}
