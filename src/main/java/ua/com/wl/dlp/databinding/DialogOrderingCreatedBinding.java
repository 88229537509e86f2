/*
 * Base type for the binding of the dialog shown once a pre-order is made. It holds the title, the
 * message and the OK button, and it observes zero fields.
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

/** Binding of dialog_ordering_created: the dialog that says the pre-order was made, with its number and the button that closes it; no variables. */
public abstract class DialogOrderingCreatedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialButton okButton;

  protected DialogOrderingCreatedBinding(DataBindingComponent bindingComponent, View root, MaterialTextView titleText, MaterialTextView messageText, MaterialButton okButton) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.messageText = messageText;
    this.okButton = okButton;
  }

  /**
   * Inflates with no parent and false for attach, so the caller sets the detached root as the
   * dialog's content. The default component is used.
   */
  @NonNull
  public static DialogOrderingCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogOrderingCreatedBinding>inflateInternal(inflater, R.layout.dialog_ordering_created, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
