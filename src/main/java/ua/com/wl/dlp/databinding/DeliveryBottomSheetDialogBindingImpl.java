/*
 * Builds the sheet's binding. mapBindings walks the root and puts each view whose id is in
 * sViewsWithIds into its slot, 1 to 13, with the root at 0. The constructor casts each slot, in
 * field order, into the base. The dirty flag then only tracks whether the one empty pass has run.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.tride.R;

/** The delivery or takeaway sheet: every view is looked up by id, nothing is bound from data. */
public class DeliveryBottomSheetDialogBindingImpl extends DeliveryBottomSheetDialogBinding {

  /**
   * Slot numbers must match the order of the casts in the constructor. If two are swapped, a view
   * lands in the wrong field or the cast throws ClassCastException, for example when slot 4, cast
   * to RecyclerView, holds a text view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.cl_delivery_prices, 1);
    sViewsWithIds.put(R.id.cl_payment_options, 2);
    sViewsWithIds.put(R.id.cl_shop_work_schedule, 3);
    sViewsWithIds.put(R.id.rv_delivery_prices, 4);
    sViewsWithIds.put(R.id.rv_shop_work_schedule, 5);
    sViewsWithIds.put(R.id.shop_order_payment_method_cash, 6);
    sViewsWithIds.put(R.id.shop_order_payment_method_online, 7);
    sViewsWithIds.put(R.id.shop_order_payment_method_terminal, 8);
    sViewsWithIds.put(R.id.tv_delivery_or_takeaway_dialog_title, 9);
    sViewsWithIds.put(R.id.tv_delivery_or_takeaway_title, 10);
    sViewsWithIds.put(R.id.tv_done, 11);
    sViewsWithIds.put(R.id.tv_minimal_order_value, 12);
    sViewsWithIds.put(R.id.tv_minimal_order_value_description, 13);
  }

  public DeliveryBottomSheetDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Fourteen slots: 0 for the root plus the thirteen ids listed below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private DeliveryBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (View) bindings[1], (View) bindings[2], (View) bindings[3],
        (RecyclerView) bindings[4], (RecyclerView) bindings[5], (View) bindings[6],
        (View) bindings[7], (View) bindings[8], (MaterialTextView) bindings[9],
        (MaterialTextView) bindings[10], (View) bindings[11], (MaterialTextView) bindings[12],
        (View) bindings[13]);
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root so the library can return it for this view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One means a pass is pending; executeBindings sets it back to 0, which makes
      // hasPendingBindings false.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
