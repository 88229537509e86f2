/*
 * Gathers the chain screen's views into final fields in one constructor. The fragment can then
 * drive the image and info pagers, their tab rows, the logo, the name text and the refresh
 * container directly. The viewModel field is what the layout's expressions read, and the base
 * class observes three values for them. Being abstract, the class is only instantiated through a
 * concrete subclass that performs the binding.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import eightbitlab.com.blurview.BlurView;
import ua.com.wl.presentation.screens.chain.ChainFragmentVM;

/**
 * Binding of fragment_chain: the chain's images with their indicator, its logo and name, the info
 * tabs and pages, under pull to refresh with progress and the error page; the view model is
 * variable 23.
 */
public abstract class FragmentChainBinding extends ViewDataBinding {
  public final MaterialTextView chainNameText;
  public final BlurView blurView;
  /**
   * One of two pagers here, beside two TabLayout fields, so any tab wiring must pair the intended
   * pager and tab row by name.
   */
  public final ViewPager2 imageViewPager;
  public final TabLayout indicatorTabs;
  public final ViewPager2 infoViewPager;
  public final AppCompatImageView logoImage;
  public final LinearLayoutCompat contentLayout;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final TabLayout tabLayout;
  /**
   * Null until a subclass sets it; nothing in this class writes it.
   */
  protected ChainFragmentVM viewModel;

  protected FragmentChainBinding(DataBindingComponent bindingComponent, View root,
      MaterialTextView chainNameText, BlurView blurView, ViewPager2 imageViewPager,
      TabLayout indicatorTabs, ViewPager2 infoViewPager, AppCompatImageView logoImage,
      LinearLayoutCompat contentLayout, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout) {
    // 3 is the count of observable values the bindings listen to, and it sizes the base class's
    // listener table.
    super(bindingComponent, root, 3);
    this.chainNameText = chainNameText;
    this.blurView = blurView;
    this.imageViewPager = imageViewPager;
    this.indicatorTabs = indicatorTabs;
    this.infoViewPager = infoViewPager;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
  }
}
