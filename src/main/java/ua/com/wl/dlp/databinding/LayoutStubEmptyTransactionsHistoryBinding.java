/*
 * Forwards setStubVisibility's int, boxed, to the abstract setVisibility, the one setter a
 * subclass implements for the empty transactions-history stub.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_stub_empty_transactions_history: its visibility (variable 24), which including
 * layouts set as stubVisibility.
 */
public abstract class LayoutStubEmptyTransactionsHistoryBinding extends ViewDataBinding {
  protected Integer mVisibility;

  protected LayoutStubEmptyTransactionsHistoryBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  public abstract void setVisibility(Integer visibility);

  public void setStubVisibility(int visibility) {
    setVisibility(visibility);
  }
}
