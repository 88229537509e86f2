/*
 * Wraps the referral system onboarding layout with no view fields and no variables, so it only
 * inflates and holds the root.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_referral_system_onboarding: only the root view, no variables.
 */
public abstract class FragmentReferralSystemOnboardingBinding extends ViewDataBinding {
  protected FragmentReferralSystemOnboardingBinding(DataBindingComponent bindingComponent, View root) {
    // Zero observed values, since nothing is bound.
    super(bindingComponent, root, 0);
  }
}
