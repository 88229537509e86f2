/*
 * Holds an order row's card, date and number texts and rating view, with the order slot for the
 * generated subclass; nothing is observed.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.db.entities.orders.order.Order;
import ua.com.wl.presentation.views.custom.RatingView;

/** Binding of item_order: one order of the list as variable 10; [date] is its closing time, which the adapter fills. */
public abstract class ItemOrderBinding extends ViewDataBinding {
  public final MaterialCardView orderCard;
  public final MaterialTextView date;
  public final MaterialTextView orderNumberText;
  public final RatingView ratingView;
  /**
   * Null until set; mutating the bound Order does not refresh the row, because no field is
   * observed.
   */
  protected Order item;

  protected ItemOrderBinding(DataBindingComponent bindingComponent, View root,
      MaterialCardView orderCard, MaterialTextView date, MaterialTextView orderNumberText,
      RatingView ratingView) {
    // Zero observed fields, so the base class never schedules a rebind for this row by itself.
    super(bindingComponent, root, 0);
    this.orderCard = orderCard;
    this.date = date;
    this.orderNumberText = orderNumberText;
    this.ratingView = ratingView;
  }
}
