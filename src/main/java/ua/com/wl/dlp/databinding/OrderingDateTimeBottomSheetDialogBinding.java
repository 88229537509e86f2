/*
 * Holds the confirm button, the date picker and the time picker of the pre-order date and time
 * sheet, and builds them from that layout. Outside the package an instance comes from inflate,
 * since the constructor is protected.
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

/** Binding of ordering_date_time_bottom_sheet_dialog: the pre-order's date and time pickers and the confirm button; no variables. */
public abstract class OrderingDateTimeBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  /**
   * A NumberPicker, so the chosen date comes out as an int index into its values, not as a
   * calendar date.
   */
  @NonNull
  public final NumberPicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  protected OrderingDateTimeBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root, MaterialButton confirmButton, NumberPicker datePicker, TimePicker timePicker) {
    super(bindingComponent, root, 0);
    this.confirmButton = confirmButton;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
  }

  @NonNull
  public static OrderingDateTimeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, so the caller attaches it; the binding
    // component is the app-wide default that DataBindingUtil holds.
    return ViewDataBinding.<OrderingDateTimeBottomSheetDialogBinding>inflateInternal(inflater, R.layout.ordering_date_time_bottom_sheet_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
