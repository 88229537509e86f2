/*
 * Holds the gender sheet's NumberPicker and continue button, with nothing bound from data.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.NumberPicker;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/** Binding of profile_gender_type_bottom_sheet_dialog: the gender picker and its button; no variables. */
public abstract class ProfileGenderTypeBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  /**
   * The gender comes out as an int picker value.
   */
  @NonNull
  public final NumberPicker picker;

  protected ProfileGenderTypeBottomSheetDialogBinding(DataBindingComponent bindingComponent,
      View root, MaterialButton continueButton, NumberPicker picker) {
    // Count 0: the base binding watches no observable fields; the two views are stored as given.
    super(bindingComponent, root, 0);
    this.continueButton = continueButton;
    this.picker = picker;
  }
}
