/*
 * Binds the reservation bottom sheet, taking the continue button, the date and time number pickers
 * and the guests recycler view from the inflated tree and passing them to the superclass in that
 * order. The binding holds no variables, so its one dirty bit only marks that a pass is pending.
 * executeBindings clears that bit without touching any view.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.uployal.tride.R;

public class ReservationBottomSheetDialogBindingImpl extends ReservationBottomSheetDialogBinding {

  public static final SparseIntArray idIndexMap;
  static {
    // Seven ids fill slots 1 to 7, and slot 0 is the root, which gives the array size of 8 passed
    // to mapBindings.
    idIndexMap = new SparseIntArray();
    idIndexMap.put(io.uployal.tride.R.id.book_title_number, 1);
    idIndexMap.put(io.uployal.tride.R.id.quests_recycler_view, 2);
    idIndexMap.put(io.uployal.tride.R.id.book_title_time_and_date, 3);
    idIndexMap.put(io.uployal.tride.R.id.linear, 4);
    idIndexMap.put(io.uployal.tride.R.id.picker_date, 5);
    idIndexMap.put(io.uployal.tride.R.id.picker_time, 6);
    idIndexMap.put(io.uployal.tride.R.id.continue_button, 7);
  }

  public ReservationBottomSheetDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, idIndexMap));
  }
  private ReservationBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of these casts must match the superclass constructor's parameters. Slots 1, 3 and
    // 4 are resolved but not handed on.
    super(bindingComponent, root
      , (MaterialButton) bindings[7]
      , (NumberPicker) bindings[5]
      , (NumberPicker) bindings[6]
      , (RecyclerView) bindings[2]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This overwrites rather than ORs, so earlier flags collapse to the single 0x1 bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag counts as pending, including the all-ones value the field starts with.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
