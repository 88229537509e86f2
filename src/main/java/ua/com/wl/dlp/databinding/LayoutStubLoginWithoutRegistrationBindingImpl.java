/*
 * Binds the login-without-registration stub. Only the visibility of the root ConstraintLayout is
 * data-bound, while the log-in button in slot 4 is handed to the superclass as a view reference.
 * setVisibility records bit 0x1 and requests a rebind, and executeBindings clears the flags and
 * applies the unboxed value to the root.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class LayoutStubLoginWithoutRegistrationBindingImpl extends LayoutStubLoginWithoutRegistrationBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by these ids; of them, only the log-in button in slot 4 is passed
        // to the superclass.
        sViewsWithIds.put(R.id.backgroundStub, 1);
        sViewsWithIds.put(R.id.title_message, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.log_in_button, 4);
    }

    /**
     * Bit 0x1 marks a changed visibility and 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout mboundView0;

    public LayoutStubLoginWithoutRegistrationBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root plus the four views in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutStubLoginWithoutRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[4]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone forces the next executeBindings to write the root's visibility.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.visibility == variableId) {
            setVisibility((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVisibility(java.lang.Integer Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visibility);
        // Only a rebind is requested here; the root view changes when executeBindings runs.
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock before any view is touched, so a later setter
            // starts a fresh set of bits.
            mDirtyFlags = 0;
        }
        java.lang.Integer Visibility = this.mVisibility;
        int visibilityJavaLangObjectNull = 0;

        // Example: with flags 0x2 from invalidateAll, 0x2 & 0x3 is nonzero. A null visibility is
        // unboxed to 0 and the root is shown.
        if ((dirtyFlags & 0x3L) != 0) {
            visibilityJavaLangObjectNull = ViewDataBinding.safeUnbox(Visibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                        this.mboundView0.setVisibility(visibilityJavaLangObjectNull);
        }
    }

}
