/*
 * Base type for the personal info dialog's binding. It keeps the three edit texts, the submit
 * button and the title found by id, plus the viewModel that the subclass binds from. The base is
 * told the observed-field count so it can size its observers.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVM;

/**
 * Binding of dialog_personal_info: the gender, first and last name fields, the save button and
 * the title; variable viewModel.
 */
public abstract class DialogPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText genderEditText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatEditText inputTwoEditText;

  @NonNull
  public final AppCompatEditText inputOneEditText;

  @NonNull
  public final MaterialTextView nameTitle;

  /**
   * Null until the subclass stores a model through its setter.
   */
  @Bindable
  protected PersonalInfoDialogVM mViewModel;

  protected DialogPersonalInfoBinding(DataBindingComponent bindingComponent, View root,
      AppCompatEditText genderEditText, MaterialButton submitButton,
      AppCompatEditText inputTwoEditText, AppCompatEditText inputOneEditText,
      MaterialTextView nameTitle) {
    // four observed fields: the gender, the first name, the last name, the view model
    super(bindingComponent, root, 4);
    // All five views are assigned once here and never change for the life of the binding.
    this.genderEditText = genderEditText;
    this.submitButton = submitButton;
    this.inputTwoEditText = inputTwoEditText;
    this.inputOneEditText = inputOneEditText;
    this.nameTitle = nameTitle;
  }
}
