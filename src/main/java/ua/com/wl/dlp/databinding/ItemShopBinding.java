/*
 * Holds a shop card's card, location row and logo image as final references set once by the
 * constructor. The shop lives in the protected field shop, not item as in the other rows, so code
 * reaching it must use that name.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import ua.com.wl.dlp.data.db.entities.shop.Shop;

/** Binding of item_shop: one shop's card; the shop is variable 10. */
public abstract class ItemShopBinding extends ViewDataBinding {
  public final MaterialCardView shopCard;
  public final LinearLayoutCompat locationLayout;
  public final AppCompatImageView logoImageView;
  protected Shop shop;

  protected ItemShopBinding(DataBindingComponent bindingComponent, View root,
      MaterialCardView shopCard, LinearLayoutCompat locationLayout,
      AppCompatImageView logoImageView) {
    // Zero locally observed fields: no part of the shop is watched.
    super(bindingComponent, root, 0);
    this.shopCard = shopCard;
    this.locationLayout = locationLayout;
    this.logoImageView = logoImageView;
  }
}
