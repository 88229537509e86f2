/*
 * Exposes the cart screen's shop chooser, content area, order button, offers list, shop info block
 * and toolbar as final references, so fragment code reaches them without view lookups. The view
 * model field feeds the layout's expressions. Every view is fixed in the constructor and never
 * reassigned.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import ua.com.wl.presentation.screens.cart.CartFragmentVM;

/**
 * Binding of fragment_cart: the cart of the current shop (variable 23 the view model), its offers,
 * their sum and the order button, or the empty cart's stub.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  public final LinearLayoutCompat shopChooserLayout;
  public final ConstraintLayout contentLayout;
  public final MaterialButton nextButton;
  public final RecyclerView offersRecycler;
  public final LinearLayoutCompat shopInfoLayout;
  public final Toolbar toolbar;
  /**
   * Starts as null, and nothing in this class assigns it, so the layout's expressions see no view
   * model until a subclass stores one.
   */
  protected CartFragmentVM vm;

  protected FragmentCartBinding(DataBindingComponent bindingComponent, View root,
      LinearLayoutCompat shopChooserLayout, ConstraintLayout contentLayout,
      MaterialButton nextButton, RecyclerView offersRecycler, LinearLayoutCompat shopInfoLayout,
      Toolbar toolbar) {
    // Passes 6 as the number of observable values the bindings track; the base class keeps one
    // listener slot per value, so this must follow the layout when it gains or drops an observed
    // expression.
    super(bindingComponent, root, 6);
    this.shopChooserLayout = shopChooserLayout;
    this.contentLayout = contentLayout;
    this.nextButton = nextButton;
    this.offersRecycler = offersRecycler;
    this.shopInfoLayout = shopInfoLayout;
    this.toolbar = toolbar;
  }
}
