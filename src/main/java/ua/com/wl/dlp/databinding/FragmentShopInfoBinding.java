/*
 * Declares the shop info layout's public views and its view model slot, so the screen and the
 * generated subclass share one type. The constructor only stores the five views it is given.
 * setViewModel is abstract, so the subclass can mark its dirty bit and request a rebind.
 * getViewModel only returns the stored field.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM;

/**
 * Binding of fragment_shop_info: a shop's schedule, delivery, rewards, contacts and about sections
 * from the view model's shop (variable 23). The screen looks up the photos, reviews and map rows
 * and the delivery and takeaway labels.
 */
public abstract class FragmentShopInfoBinding extends ViewDataBinding {
  public final View photos;
  public final View reviews;
  public final View map;
  public final TextView delivery;
  public final TextView takeaway;
  /**
   * Written by the subclass's setViewModel and null until then; the bindings read a null model as
   * having no shop.
   */
  protected ShopInfoFragmentVM mViewModel;

  protected FragmentShopInfoBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View photos, View reviews, View map, TextView delivery,
      TextView takeaway) {
    super(bindingComponent, root, localFieldCount);
    this.photos = photos;
    this.reviews = reviews;
    this.map = map;
    this.delivery = delivery;
    this.takeaway = takeaway;
  }

  public abstract void setViewModel(ShopInfoFragmentVM viewModel);

  public ShopInfoFragmentVM getViewModel() {
    return mViewModel;
  }
}
