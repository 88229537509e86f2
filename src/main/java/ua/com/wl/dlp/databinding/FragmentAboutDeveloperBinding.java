/*
 * Base type for the about-developer screen's binding, with no views exposed and zero observed
 * fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of fragment_about_developer: no variables, its views are only mapped by id. */
public abstract class FragmentAboutDeveloperBinding extends ViewDataBinding {

  protected FragmentAboutDeveloperBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
