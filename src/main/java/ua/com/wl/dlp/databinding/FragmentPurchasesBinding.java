/*
 * Holds a tab row and a pager for the purchases screen. With no variables, tab titles and pages
 * come only from code attached to these views.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** Binding of fragment_purchases: the orders and pre-orders tabs over their pager. */
public abstract class FragmentPurchasesBinding extends ViewDataBinding {
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;

  protected FragmentPurchasesBinding(DataBindingComponent bindingComponent, View root,
      TabLayout tabLayout, ViewPager2 viewPager) {
    // No variables, so no observed values.
    super(bindingComponent, root, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
