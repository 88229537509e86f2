/*
 * Holds the continue button and the single NumberPicker of the delivery-type sheet, and inflates
 * that layout with the app's default binding component.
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

/** Binding of ordering_delivery_type_bottom_sheet_dialog: the delivery type picker and its button; no variables. */
public abstract class OrderingDeliveryTypeBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  /**
   * The delivery type comes out as the picker's int value, an index rather than a type object.
   */
  @NonNull
  public final NumberPicker picker;

  protected OrderingDeliveryTypeBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root, MaterialButton continueButton, NumberPicker picker) {
    super(bindingComponent, root, 0);
    this.continueButton = continueButton;
    this.picker = picker;
  }

  @NonNull
  public static OrderingDeliveryTypeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent and is not attached, so the caller places it, for example
    // as a bottom sheet's content.
    return ViewDataBinding.<OrderingDeliveryTypeBottomSheetDialogBinding>inflateInternal(inflater, R.layout.ordering_delivery_type_bottom_sheet_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
