/*
 * Keeps the input layout, the edit field and the error text view of a text-input dialog, plus two
 * values for them: whether filtering is on and the error text.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/** Binding of material_alert_dialog_input_text: a text field, its filter flag and its error text. */
public abstract class MaterialAlertDialogInputTextBinding extends ViewDataBinding {
  public final TextInputLayout alertDialogInputLayout;
  public final TextInputEditText editText;
  public final MaterialTextView errorTextView;
  /**
   * A boxed Boolean, so it stays null until a value is assigned.
   */
  protected Boolean filterEnabled;
  protected String errorMessage;

  protected MaterialAlertDialogInputTextBinding(DataBindingComponent bindingComponent, View root,
      TextInputLayout alertDialogInputLayout, TextInputEditText editText, MaterialTextView errorTextView) {
    // Watches no observable fields (count 0); the three views are stored as they are passed in.
    super(bindingComponent, root, 0);
    this.alertDialogInputLayout = alertDialogInputLayout;
    this.editText = editText;
    this.errorTextView = errorTextView;
  }
}
