/*
 * Exposes the tab strip and pager of the social projects screen for the fragment to connect; no
 * variables are declared.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** Binding of fragment_social_projects: the tabs of the active and the finished projects. */
public abstract class FragmentSocialProjectsBinding extends ViewDataBinding {
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  protected FragmentSocialProjectsBinding(DataBindingComponent bindingComponent, View root,
      TabLayout tabLayout, ViewPager2 viewPager) {
    // Zero observed fields: nothing here is data-bound, so the base class never rebinds on its
    // own.
    super(bindingComponent, root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
