/*
 * Holds one pre-order card's views as final references fixed by the constructor, plus a protected
 * slot for the pre-order response the row shows. No setter exists here, so storing item and
 * writing its date, number and calendar texts falls to a subclass. Because every view reference is
 * public, outside code can also write any of these texts directly.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse;

/**
 * Binding of item_pre_order: one pre-order of the list as variable 10; [title] is the time of
 * receipt (time_receipt), which the list's adapter fills.
 */
public abstract class ItemPreOrderBinding extends ViewDataBinding {
  public final MaterialCardView cardView;
  public final MaterialTextView dateText;
  public final MaterialTextView numberText;
  public final MaterialTextView title;
  public final MaterialTextView calendarText;
  protected BasePreOrderResponse item;

  protected ItemPreOrderBinding(DataBindingComponent bindingComponent, View root,
      MaterialCardView cardView, MaterialTextView dateText, MaterialTextView numberText,
      MaterialTextView title, MaterialTextView calendarText) {
    // No locally observed fields, so a change inside item does not reach the texts on its own.
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.dateText = dateText;
    this.numberText = numberText;
    this.title = title;
    this.calendarText = calendarText;
  }
}
