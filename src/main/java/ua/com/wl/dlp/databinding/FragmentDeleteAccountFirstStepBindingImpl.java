/*
 * Binds the first step of account deletion: an attention text and a continue button found by id,
 * with the button passed to the superclass. There are no variables or observed fields, so each
 * pass only clears the single flag that invalidateAll sets.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;

public class FragmentDeleteAccountFirstStepBindingImpl extends FragmentDeleteAccountFirstStepBinding {

    /**
     * Ids map to slots 1 and 2; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.attention, 1);
        sViewsWithIds.put(R.id.continue_button, 2);
    }

    public FragmentDeleteAccountFirstStepBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentDeleteAccountFirstStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The continue button in slot 2 becomes the superclass's button field.
        super(bindingComponent, root, (MaterialButton) bindings[2]);
        MaterialTextView attention = (MaterialTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only flag; executeBindings resets it to 0 without touching any view.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so changes are never reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, but nothing is stored.
        return true;
    }
}
