/*
 * Holds the feedback form's three text inputs and its send button, each fixed at construction. It
 * also holds the view model that the layout's expressions read.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM;

/**
 * Binding of fragment_feedback: the name, email address and message fields and the send button;
 * variable viewModel.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final AppCompatEditText emailNameInput;

  @NonNull
  public final MaterialButton sendButton;

  @Bindable
  protected FeedbackFragmentVM viewModel;

  protected FragmentFeedbackBinding(DataBindingComponent bindingComponent, View root,
      AppCompatEditText nameInput, AppCompatEditText emailInput, AppCompatEditText emailNameInput,
      MaterialButton sendButton) {
    // four observed fields: the name, the message, the email address, the view model
    super(bindingComponent, root, 4);
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.emailNameInput = emailNameInput;
    this.sendButton = sendButton;
  }
}
