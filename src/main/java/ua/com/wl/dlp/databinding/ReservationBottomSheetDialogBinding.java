/*
 * Holds the booking sheet's views: a list of guests, NumberPickers for the day and the time, and
 * the continue button; nothing is bound from data.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.NumberPicker;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/** Binding of reservation_bottom_sheet_dialog: guests, day and time of a booking. */
public abstract class ReservationBottomSheetDialogBinding extends ViewDataBinding {
  public final MaterialButton continueButton;
  /**
   * Day and time are both NumberPickers, so each choice is an int index, not a date or a clock
   * time.
   */
  public final NumberPicker pickerDate;
  public final NumberPicker pickerTime;
  public final RecyclerView questsRecyclerView;

  protected ReservationBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton continueButton, NumberPicker pickerDate, NumberPicker pickerTime,
      RecyclerView questsRecyclerView) {
    // No observable fields are watched.
    super(bindingComponent, root, 0);
    this.continueButton = continueButton;
    this.pickerDate = pickerDate;
    this.pickerTime = pickerTime;
    this.questsRecyclerView = questsRecyclerView;
  }
}
