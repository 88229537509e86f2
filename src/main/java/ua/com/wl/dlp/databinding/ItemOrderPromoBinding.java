/*
 * Keeps final references to an order-promotion card's views, handed in once through the
 * constructor, so code that fills the row reaches them without view lookups. The promotion being
 * shown sits in the protected item, and no setter is declared here. Storing it and turning it into
 * the dates, title, type and percent texts is therefore left to a subclass.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.promotion.OrderPromotion;

/** Binding of item_order_promo: one promotion that an order got, as variable 10. */
public abstract class ItemOrderPromoBinding extends ViewDataBinding {
  public final MaterialCardView promoCard;
  public final MaterialTextView datesText;
  public final View typeIndicatorView;
  public final MaterialTextView titleText;
  public final MaterialTextView typeText;
  public final MaterialTextView percentText;
  protected OrderPromotion item;

  protected ItemOrderPromoBinding(DataBindingComponent bindingComponent, View root,
      MaterialCardView promoCard, MaterialTextView datesText, View typeIndicatorView,
      MaterialTextView titleText, MaterialTextView typeText, MaterialTextView percentText) {
    // Zero is the count of locally observed fields, so nothing inside the promotion is watched for
    // changes.
    super(bindingComponent, root, 0);
    this.promoCard = promoCard;
    this.datesText = datesText;
    this.typeIndicatorView = typeIndicatorView;
    this.titleText = titleText;
    this.typeText = typeText;
    this.percentText = percentText;
  }
}
