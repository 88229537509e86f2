/*
 * Holds the three text views of an alert dialog and the title, message and button strings meant
 * for them. The setters are abstract, so a concrete subclass decides how each string reaches its
 * view.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

/** Binding of material_alert_dialog: a title, a message and a button text. */
public abstract class MaterialAlertDialogBinding extends ViewDataBinding {
  public final MaterialTextView buttonTextView;
  public final MaterialTextView messageTextView;
  public final MaterialTextView titleTextView;
  protected String mTitle;
  protected String mMessage;
  protected String mButtonText;

  protected MaterialAlertDialogBinding(DataBindingComponent bindingComponent, View root,
      MaterialTextView buttonTextView, MaterialTextView messageTextView, MaterialTextView titleTextView) {
    // 0 is the count of observable fields the base binding watches; this layout watches none.
    super(bindingComponent, root, 0);
    this.buttonTextView = buttonTextView;
    this.messageTextView = messageTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setTitle(String title);

  public abstract void setButtonText(String buttonText);
}
