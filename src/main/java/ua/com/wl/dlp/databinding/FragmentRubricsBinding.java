/*
 * Holds the rubrics screen's views: the shop block with its info and the Compose-hosted schedule,
 * the shops card, the tabs over their pager, and the cart bar with its text. Two MotionLayouts are
 * kept as separate fields, one for the root and one for the cart bar. All are final and set once.
 * The base class observes six values for the layout's expressions through the view model.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM;

/**
 * Binding of fragment_rubrics: the shop block, the rubrics' tabs over their pages with the failure
 * and empty stubs, and the cart bar.
 */
public abstract class FragmentRubricsBinding extends ViewDataBinding {
  public final FrameLayout contentLayout;
  public final MaterialCardView cartLayout;
  public final LinearLayoutCompat shopBlock;
  public final MaterialTextView cartText;
  /**
   * One of two MotionLayouts; a transition started on this one leaves rootMotionLayout unchanged,
   * so each state change must target the right field.
   */
  public final MotionLayout cartMotionLayout;
  public final MotionLayout rootMotionLayout;
  public final LinearLayoutCompat shopInfoBlock;
  /**
   * Hosts Compose content, which code must set on this view; the layout's bindings do not fill it.
   */
  public final ComposeView shopSchedule;
  public final MaterialCardView shopsLayout;
  /**
   * Pairs with viewPager; tabs appear only once code links the two.
   */
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  protected RubricsFragmentVM mViewModel;

  protected FragmentRubricsBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout contentLayout, MaterialCardView cartLayout, LinearLayoutCompat shopBlock,
      MaterialTextView cartText, MotionLayout cartMotionLayout, MotionLayout rootMotionLayout,
      LinearLayoutCompat shopInfoBlock, ComposeView shopSchedule, MaterialCardView shopsLayout,
      TabLayout tabLayout, ViewPager2 viewPager) {
    // Six observed values, the most of any screen here, each taking a listener slot in the base
    // class.
    super(bindingComponent, root, 6);
    this.contentLayout = contentLayout;
    this.cartLayout = cartLayout;
    this.shopBlock = shopBlock;
    this.cartText = cartText;
    this.cartMotionLayout = cartMotionLayout;
    this.rootMotionLayout = rootMotionLayout;
    this.shopInfoBlock = shopInfoBlock;
    this.shopSchedule = shopSchedule;
    this.shopsLayout = shopsLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
