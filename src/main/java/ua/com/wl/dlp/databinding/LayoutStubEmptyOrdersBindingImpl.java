/*
 * Controls the visibility of an empty-state layout's root ConstraintLayout through one Integer;
 * the layout also holds an image and a text view. setVariable forwards the value to setCount,
 * which stores it, sets a dirty bit under the object lock and asks for a rebind. executeBindings
 * takes and clears the bits and applies the unboxed value with setVisibility. invalidateAll, the
 * last step of construction, makes the first pass apply whatever value is current, with null
 * treated as 0.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class LayoutStubEmptyOrdersBindingImpl extends LayoutStubEmptyOrdersBinding {

    /**
     * The image and the text go to slots 1 and 2 of the mapped array; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutStubEmptyOrdersBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The slot count is 3: root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutStubEmptyOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        AppCompatImageView iconImageView = (AppCompatImageView) bindings[1];
        MaterialTextView messageTextView = (MaterialTextView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Resets the all-ones initial flags to the invalidate-all bit alone and requests the first
        // pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any set bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the visibility id, via setCount. A value that is not an Integer throws
        // ClassCastException, and other ids return false.
        if (BR.visibility == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // OR-ing preserves a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this is always false.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen in one locked step, so a later setCount sets a fresh bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = mCount;

        int visibilityCountViewGone = 0;

        // 0x3 is the count bit or the invalidate-all bit. Example: setCount(4) leaves 0x1, and
        // safeUnbox gives 4, so the root becomes View.INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            visibilityCountViewGone = ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(visibilityCountViewGone);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): invalidate all
      flag mapping end*/
}
