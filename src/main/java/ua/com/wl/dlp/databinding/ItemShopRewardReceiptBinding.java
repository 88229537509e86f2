/*
 * Inflates a reward-receipt row from item_shop_reward_receipt and exposes its cashback-conditions
 * text as a non-null reference. The ShopRewardReceiptResponse shown sits in the nullable receipt,
 * which a subclass stores and renders.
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
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardReceiptResponse;

/** Binding of item_shop_reward_receipt: one row, bound from its receipt (variable 10). */
public abstract class ItemShopRewardReceiptBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView cashbackConditions;

  @Nullable
  protected ShopRewardReceiptResponse receipt;

  protected ItemShopRewardReceiptBinding(DataBindingComponent bindingComponent, View root, MaterialTextView cashbackConditions) {
    super(bindingComponent, root, 0);
    this.cashbackConditions = cashbackConditions;
  }

  @NonNull
  public static ItemShopRewardReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true the row is added to root, so a caller
    // that adds rows itself, such as a RecyclerView adapter, must pass false.
    return ViewDataBinding.<ItemShopRewardReceiptBinding>inflateInternal(inflater, R.layout.item_shop_reward_receipt, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
