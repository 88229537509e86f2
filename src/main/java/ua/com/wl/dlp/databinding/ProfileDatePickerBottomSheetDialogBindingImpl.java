/*
 * Binds the date-picker bottom sheet by pulling the continue button and date picker out of the
 * inflated tree and handing them to the superclass. No view here takes a value from data, so the
 * single dirty bit only records that a pass is pending, and executeBindings just clears it. The
 * constructor tags the root and ends with invalidateAll so a first pass is scheduled.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ProfileDatePickerBottomSheetDialogBindingImpl extends ProfileDatePickerBottomSheetDialogBinding {

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root LinearLayout and the three
   * ids take slots 1 to 3, which is why mapBindings is asked for 4.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(io.uployal.tride.R.id.tip_select_date_time, 1);
    viewIdMap.put(io.uployal.tride.R.id.date_picker, 2);
    viewIdMap.put(io.uployal.tride.R.id.continue_button, 3);
  }

  public ProfileDatePickerBottomSheetDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Resolves every mapped view once, before the private constructor casts the slots it needs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }
  private ProfileDatePickerBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (MaterialButton) bindings[3]
      , (DatePicker) bindings[2]
      );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(io.uployal.tride.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag. While it is set, hasPendingBindings reports true.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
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
        // Nothing is bound, so a pass only resets the flags to zero.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
