/*
 * Keeps the history row's time text as a final reference and the transaction in mTransaction,
 * which a subclass stores and renders. Only tvTime can be reached from outside.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.api.responses.history.transactions.TransactionResponse;

/** Binding of item_transaction_history: one balance change as variable 10, its time in tvTime. */
public abstract class ItemTransactionHistoryBinding extends ViewDataBinding {
  public final MaterialTextView tvTime;
  protected TransactionResponse mTransaction;

  protected ItemTransactionHistoryBinding(DataBindingComponent bindingComponent, View root,
      MaterialTextView tvTime) {
    super(bindingComponent, root, 0);
    this.tvTime = tvTime;
  }
}
