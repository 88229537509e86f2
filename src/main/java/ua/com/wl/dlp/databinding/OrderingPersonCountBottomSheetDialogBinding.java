/*
 * Binds the persons-count sheet: a NumberPicker for how many persons and a continue button, built
 * by inflate from that layout.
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

/** Binding of ordering_person_count_bottom_sheet_dialog: the persons count picker and its button; no variables. */
public abstract class OrderingPersonCountBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  /**
   * The count is the picker's int value, kept within whatever minimum and maximum the caller sets
   * on it.
   */
  @NonNull
  public final NumberPicker pickerNumberOfPersons;

  protected OrderingPersonCountBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root, MaterialButton continueButton, NumberPicker pickerNumberOfPersons) {
    // Count 0: no observable fields are watched; both views are non-null per their annotations.
    super(bindingComponent, root, 0);
    this.continueButton = continueButton;
    this.pickerNumberOfPersons = pickerNumberOfPersons;
  }

  @NonNull
  public static OrderingPersonCountBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same detached inflation as the other ordering sheets: null parent, not attached, default
    // component.
    return ViewDataBinding.<OrderingPersonCountBottomSheetDialogBinding>inflateInternal(inflater, R.layout.ordering_person_count_bottom_sheet_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
