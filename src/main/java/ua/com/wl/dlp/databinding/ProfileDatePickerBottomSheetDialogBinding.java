/*
 * Holds the profile date sheet's DatePicker and continue button; it has no inflate of its own and
 * no bound variables.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.DatePicker;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/** Binding of profile_date_picker_bottom_sheet_dialog: the date picker and its button; no variables. */
public abstract class ProfileDatePickerBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  /**
   * A full DatePicker, unlike the NumberPicker date of the ordering sheet.
   */
  @NonNull
  public final DatePicker datePicker;

  protected ProfileDatePickerBottomSheetDialogBinding(DataBindingComponent bindingComponent,
      View root, MaterialButton continueButton, DatePicker datePicker) {
    // No observable fields are watched.
    super(bindingComponent, root, 0);
    this.continueButton = continueButton;
    this.datePicker = datePicker;
  }
}
