/*
 * Binds the gender-type bottom sheet, taking its continue button and number picker from the
 * inflated tree and passing them to the superclass. No data drives any view, so the one dirty bit
 * set by invalidateAll is simply cleared by executeBindings. The constructor finishes with
 * invalidateAll so that first pass gets scheduled.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ProfileGenderTypeBottomSheetDialogBindingImpl extends ProfileGenderTypeBottomSheetDialogBinding {

  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    // These are slot numbers for mapBindings. Index 0 belongs to the root ConstraintLayout and the
    // three mapped ids fill 1 to 3, giving an array size of 4.
    viewIdMap.put(io.uployal.tride.R.id.tip_number_of_persons, 1);
    viewIdMap.put(io.uployal.tride.R.id.picker, 2);
    viewIdMap.put(io.uployal.tride.R.id.continue_button, 3);
  }

  public ProfileGenderTypeBottomSheetDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }
  private ProfileGenderTypeBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (MaterialButton) bindings[3]
      , (NumberPicker) bindings[2]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding ties the view back to its binding.
    root.setTag(io.uployal.tride.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assignment overwrites rather than ORs, so whatever was there collapses to the
        // single 0x1 bit.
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
    // Stores nothing and reports true for whatever id is passed.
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
