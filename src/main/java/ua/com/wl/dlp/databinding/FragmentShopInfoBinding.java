package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM;

/**
 * Binding of fragment_shop_info: a shop's schedule, delivery, rewards, contacts and about sections
 * from the view model's shop (variable 23). The screen looks up the photos (R), reviews (Q) and map
 * (P) rows and the delivery (N) and takeaway (U) labels under these names.
 */
public abstract class FragmentShopInfoBinding extends ViewDataBinding {
  public final View R;
  public final View Q;
  public final View P;
  public final TextView N;
  public final TextView U;
  protected ShopInfoFragmentVM mViewModel;

  protected FragmentShopInfoBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View photos, View reviews, View map, TextView delivery,
      TextView takeaway) {
    super(bindingComponent, root, localFieldCount);
    this.R = photos;
    this.Q = reviews;
    this.P = map;
    this.N = delivery;
    this.U = takeaway;
  }

  public abstract void setViewModel(ShopInfoFragmentVM viewModel);

  public ShopInfoFragmentVM getViewModel() {
    return mViewModel;
  }
}
