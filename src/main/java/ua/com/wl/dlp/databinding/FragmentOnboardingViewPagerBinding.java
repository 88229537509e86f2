/*
 * Wraps the onboarding pager screen: the pager, its tab indicator and the close and next buttons,
 * all set once in the constructor. It is the only class here with static inflate factories. Both
 * end in ViewDataBinding.inflateInternal with this layout's resource id, which inflates the views
 * and returns the concrete binding typed as this class. With no variables, page content and button
 * actions come only from code attached to these fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import io.uployal.tride.R;

/**
 * Binding of fragment_onboarding_view_pager: the pager, its tab indicator and the close and next
 * buttons; no variables.
 */
public abstract class FragmentOnboardingViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  @NonNull
  public final TabLayout tabLayoutPager;

  protected FragmentOnboardingViewPagerBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView buttonClose, MaterialButton buttonNext, ViewPager2 onboardingViewPager,
      TabLayout tabLayoutPager) {
    // No variables, so no observed values.
    super(bindingComponent, root, 0);
    this.buttonClose = buttonClose;
    this.buttonNext = buttonNext;
    this.onboardingViewPager = onboardingViewPager;
    this.tabLayoutPager = tabLayoutPager;
  }

  /**
   * Shortcut that supplies DataBindingUtil.getDefaultComponent() as the component; if no default
   * has been set, that component is null.
   */
  @NonNull
  public static FragmentOnboardingViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOnboardingViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is not null, the inflated layout is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentOnboardingViewPagerBinding>inflateInternal(inflater,
        R.layout.fragment_onboarding_view_pager, root, attachToRoot, component);
  }
}
