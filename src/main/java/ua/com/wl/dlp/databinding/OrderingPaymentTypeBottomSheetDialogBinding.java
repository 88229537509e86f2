/*
 * Gives the payment-type sheet's continue button and NumberPicker to the code that shows the
 * sheet; inflate is the static way in and binds with the app's default component.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import io.uployal.tride.R;

/** Binding of ordering_payment_type_bottom_sheet_dialog: the payment type picker and its button; no variables. */
public abstract class OrderingPaymentTypeBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  /**
   * Yields the chosen payment type as an int picker value.
   */
  @NonNull
  public final NumberPicker paymentTypePicker;

  /**
   * Protected: outside this package and its subclasses, inflate is how an instance is made.
   */
  protected OrderingPaymentTypeBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root, MaterialButton continueButton, NumberPicker paymentTypePicker) {
    super(bindingComponent, root, 0);
    this.continueButton = continueButton;
    this.paymentTypePicker = paymentTypePicker;
  }

  @NonNull
  public static OrderingPaymentTypeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToParent false: the new root stands alone until the caller attaches it.
    return ViewDataBinding.<OrderingPaymentTypeBottomSheetDialogBinding>inflateInternal(inflater, R.layout.ordering_payment_type_bottom_sheet_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
