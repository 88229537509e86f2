/*
 * Base type for the binding of the dialog shown when a pre-order is not paid. It holds the title,
 * the message, the pay button and the close button, and it observes zero fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.tride.R;

/** Binding of dialog_ordering_not_pay: the dialog that says the pre-order is not paid, with the buttons to pay again and to close it; no variables. */
public abstract class DialogOrderingNotPayBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final MaterialButton closeButton;

  protected DialogOrderingNotPayBinding(DataBindingComponent bindingComponent, View root, MaterialTextView titleText, MaterialTextView messageText, MaterialButton payButton, MaterialButton closeButton) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.messageText = messageText;
    this.payButton = payButton;
    this.closeButton = closeButton;
  }

  /**
   * Inflates with no parent and false for attach, using the default component, so the returned
   * root is detached and the caller places it in the dialog.
   */
  @NonNull
  public static DialogOrderingNotPayBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogOrderingNotPayBinding>inflateInternal(inflater, R.layout.dialog_ordering_not_pay, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
