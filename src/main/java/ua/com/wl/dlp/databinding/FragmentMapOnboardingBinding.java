/*
 * Wraps the map onboarding layout with no view fields and no variables; it only holds the inflated
 * root.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_map_onboarding: only the root view, no variables.
 */
public abstract class FragmentMapOnboardingBinding extends ViewDataBinding {
  protected FragmentMapOnboardingBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observed values, since nothing is bound.
    super(bindingComponent, root, 0);
  }
}
