/*
 * Gathers the shop screen's views into final fields in one constructor: the photo pager with its
 * indicator tabs, the shop image, the location block, the info pager with its tab row, the scroll
 * view and the refresh container. The viewModel field feeds the layout's expressions, and the base
 * class observes three values for them. Two pagers and two tab rows coexist, so tab wiring must
 * pair them by name.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import eightbitlab.com.blurview.BlurView;
import ua.com.wl.presentation.screens.shop.ShopFragmentVM;

/**
 * Binding of fragment_shop: the shop's photos with their indicator, its name, title, rating and
 * location, the info tabs and pages, under pull to refresh with progress and the error page; the
 * view model is variable 23.
 */
public abstract class FragmentShopBinding extends ViewDataBinding {
  public final BlurView blurView;
  public final LinearLayoutCompat locationLayout;
  /**
   * Holds the photos area as a ConstraintLayout, apart from the pager inside it.
   */
  public final ConstraintLayout imageLayout;
  public final ViewPager2 imageViewPager;
  public final TabLayout shopTabLayout;
  public final ViewPager2 infoViewPager;
  /**
   * A NestedScrollView inside the refresh container; SwipeRefreshLayout starts a refresh only when
   * its child cannot scroll up.
   */
  public final NestedScrollView scrollView;
  public final AppCompatImageView shopImage;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final TabLayout tabLayout;
  /**
   * Null until a subclass stores it; nothing in this class writes it.
   */
  protected ShopFragmentVM viewModel;

  protected FragmentShopBinding(DataBindingComponent bindingComponent, View root,
      BlurView blurView, LinearLayoutCompat locationLayout, ConstraintLayout imageLayout,
      ViewPager2 imageViewPager, TabLayout shopTabLayout, ViewPager2 infoViewPager,
      NestedScrollView scrollView, AppCompatImageView shopImage,
      SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout) {
    // Three observed values, sizing the base class's listener table.
    super(bindingComponent, root, 3);
    this.blurView = blurView;
    this.locationLayout = locationLayout;
    this.imageLayout = imageLayout;
    this.imageViewPager = imageViewPager;
    this.shopTabLayout = shopTabLayout;
    this.infoViewPager = infoViewPager;
    this.scrollView = scrollView;
    this.shopImage = shopImage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
  }
}
