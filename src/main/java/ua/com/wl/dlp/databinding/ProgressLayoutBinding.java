/*
 * Binding for a progress layout whose single bound value is an Integer; setProgressVisibility
 * feeds an int visibility into the abstract setProgress.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of progress_layout: a progress bar whose visibility is variable 24. */
public abstract class ProgressLayoutBinding extends ViewDataBinding {
  protected Integer mProgress;

  protected ProgressLayoutBinding(View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
  }

  public abstract void setProgress(Integer progress);

  /**
   * The int is boxed to Integer on the call, so this path never passes null.
   */
  public void setProgressVisibility(int visibility) {
    setProgress(visibility);
  }
}
