/*
 * Inflates a reward row from item_shop_reward through the static inflate, and keeps the reward
 * shown in the nullable protected reward. No view references are exposed, so outside code can
 * reach the row only through getRoot().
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
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardRegularResponse;

/** Binding of item_shop_reward: one row, bound from its reward (variable 10). */
public abstract class ItemShopRewardBinding extends ViewDataBinding {

  @Nullable
  protected ShopRewardRegularResponse reward;

  protected ItemShopRewardBinding(View root, DataBindingComponent bindingComponent) {
    // Unlike its siblings, the constructor takes root before the component, and it passes them on
    // in the order super expects.
    super(bindingComponent, root, 0);
  }

  @NonNull
  public static ItemShopRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ItemShopRewardBinding>inflateInternal(inflater, R.layout.item_shop_reward, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
