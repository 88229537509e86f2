/*
 * Base type for the barcode scanner activity's binding. It keeps the DecoratedBarcodeView that the
 * subclass finds by id, and it observes zero fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/** Binding of activity_barcode_scanner: the scanner's barcode view (its torch is switched). */
public abstract class ActivityBarcodeScannerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from mapped slot 1.
   */
  public final DecoratedBarcodeView barcodeView;

  protected ActivityBarcodeScannerBinding(DataBindingComponent bindingComponent, View root,
      DecoratedBarcodeView barcodeView) {
    super(bindingComponent, root, 0);
    this.barcodeView = barcodeView;
  }
}
