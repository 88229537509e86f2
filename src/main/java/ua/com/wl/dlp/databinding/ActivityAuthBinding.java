/*
 * Base type for the auth activity's binding; it exposes no views and tells ViewDataBinding it
 * observes zero fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_auth: the auth graph's host, no variables. */
public abstract class ActivityAuthBinding extends ViewDataBinding {

  protected ActivityAuthBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
