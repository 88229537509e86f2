/*
 * Inflates a delivery-price row from item_shop_pre_order_delivery_price and exposes its price and
 * price-range texts as non-null references. The row declares no variable, so it shows only what
 * outside code writes into those two texts after inflate returns.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.tride.R;

/** Binding of item_shop_pre_order_delivery_price: a row whose texts its adapter fills. */
public abstract class ItemShopPreOrderDeliveryPriceBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView deliveryPriceTextView;

  @NonNull
  public final MaterialTextView pricesRangeTextView;

  protected ItemShopPreOrderDeliveryPriceBinding(DataBindingComponent bindingComponent, View root, MaterialTextView deliveryPriceTextView, MaterialTextView pricesRangeTextView) {
    super(bindingComponent, root, 0);
    this.deliveryPriceTextView = deliveryPriceTextView;
    this.pricesRangeTextView = pricesRangeTextView;
  }

  @NonNull
  public static ItemShopPreOrderDeliveryPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. If root is null the row gets no parent layout params, and if
    // attachToRoot is true the row is added to root at once.
    return ViewDataBinding.<ItemShopPreOrderDeliveryPriceBinding>inflateInternal(inflater, R.layout.item_shop_pre_order_delivery_price, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
