/*
 * Holds a receipt line's name, price and quantity texts as final references set once in the
 * constructor. The receipt line to show is kept in the protected item, which a subclass stores and
 * renders.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.receipt.PreOrderReceiptDto;

/** Binding of item_pre_order_receipt: one receipt line as variable 10. */
public abstract class ItemPreOrderReceiptBinding extends ViewDataBinding {
  public final MaterialTextView nameText;
  public final MaterialTextView priceText;
  public final MaterialTextView quantityText;
  protected PreOrderReceiptDto item;

  protected ItemPreOrderReceiptBinding(DataBindingComponent bindingComponent, View root,
      MaterialTextView nameText, MaterialTextView priceText, MaterialTextView quantityText) {
    // Zero observed fields: nothing in the receipt line is watched.
    super(bindingComponent, root, 0);
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
  }
}
