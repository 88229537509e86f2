/*
 * Wraps the menu onboarding layout with no view fields and no variables, so it only inflates and
 * holds the root.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_menu_onboarding: only the root view, no variables.
 */
public abstract class FragmentMenuOnboardingBinding extends ViewDataBinding {
  protected FragmentMenuOnboardingBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observed values, as nothing in the layout is bound.
    super(bindingComponent, root, 0);
  }
}
