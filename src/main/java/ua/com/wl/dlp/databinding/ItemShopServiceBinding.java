/*
 * Inflates a service row from item_shop_service and holds the ShopService shown in the nullable
 * service. No view references are exposed, so outside code reaches the row only through getRoot().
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
import io.uployal.tride.R;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService;

/** Binding of item_shop_service: one row, bound from its service (variable 10). */
public abstract class ItemShopServiceBinding extends ViewDataBinding {

  @Nullable
  protected ShopService service;

  protected ItemShopServiceBinding(View root, DataBindingComponent bindingComponent) {
    // Root arrives before the component and is passed on in super's order.
    super(bindingComponent, root, 0);
  }

  @NonNull
  public static ItemShopServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemShopServiceBinding>inflateInternal(inflater, R.layout.item_shop_service, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
