/*
 * Exposes only the continue button of the account deletion warning. The button is set once in the
 * constructor, and there are no variables to observe.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/** Binding of fragment_delete_account_first_step: the warning's continue button; no variables. */
public abstract class FragmentDeleteAccountFirstStepBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  protected FragmentDeleteAccountFirstStepBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton continueButton) {
    // Zero observed values, since the layout binds no variables.
    super(bindingComponent, root, 0);
    this.continueButton = continueButton;
  }
}
