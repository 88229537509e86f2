/*
 * Provides the confirmation step of account deletion: the confirm button, a project password field
 * and a Compose host for the text block, with a view model that may be null. The base class tracks
 * two observed values for the layout's expressions.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;

/**
 * Binding of fragment_delete_account_second_step: the code field, the confirm button and the text
 * block; the variable viewModel.
 */
public abstract class FragmentDeleteAccountSecondStepBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final PasswordField passwordField;

  /**
   * Hosts Compose content, which code must set on this view before anything appears in it.
   */
  @NonNull
  public final ComposeView textInfo;

  /**
   * Marked nullable because the binding exists before any view model is attached, so expressions
   * reading it must tolerate null.
   */
  @Nullable
  protected DeleteAccountSecondStepFragmentVM viewModel;

  protected FragmentDeleteAccountSecondStepBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton confirmButton, PasswordField passwordField, ComposeView textInfo) {
    super(bindingComponent, root, 2);
    this.confirmButton = confirmButton;
    this.passwordField = passwordField;
    this.textInfo = textInfo;
  }
}
