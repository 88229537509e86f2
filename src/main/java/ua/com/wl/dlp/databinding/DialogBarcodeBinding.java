/*
 * Base type for the barcode dialog's binding, with no views exposed and zero observed fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_barcode: no view or variable of it is read. */
public abstract class DialogBarcodeBinding extends ViewDataBinding {

  protected DialogBarcodeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
