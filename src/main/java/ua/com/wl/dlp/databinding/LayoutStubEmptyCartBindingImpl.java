/*
 * Binds two values onto an empty-state layout: an Integer that becomes the visibility of the root
 * ConstraintLayout, and a click listener for the action button. Each setter sets its own dirty bit
 * under the object lock and requests a rebind. executeBindings takes the bits and updates only the
 * views whose bit, or the invalidate-all bit, is set. The superclass constructor receives the
 * button and the root from the mapped array, so both exist before this constructor clears their
 * tags and calls invalidateAll.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class LayoutStubEmptyCartBindingImpl extends LayoutStubEmptyCartBinding {

    /**
     * Only the image and the text are mapped by id, to slots 2 and 3. Slots 0 and 1 hold the root
     * and the button, which go to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 2);
        sViewsWithIds.put(R.id.message_text_view, 3);
    }

    public LayoutStubEmptyCartBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: root, button, image and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutStubEmptyCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        AppCompatImageView iconImageView = (AppCompatImageView) bindings[2];
        MaterialTextView messageTextView = (MaterialTextView) bindings[3];
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones value left by the field initializer with only the invalidate-all
        // bit 0x4, so the first pass applies both the listener and the visibility.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any of the three bits is set and not yet taken by executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted, each routed to its own setter. A value of the wrong type throws
        // ClassCastException, and any other id returns false without touching state.
        if (BR.onActionListener == variableId) {
            setActionListener((View.OnClickListener) variable);
        }
        else if (BR.visibility == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActionListener(@Nullable View.OnClickListener ActionListener) {
        this.mActionListener = ActionListener;
        synchronized(this) {
            // Sets only the listener bit, so the next pass leaves the root's visibility alone
            // unless another bit is also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onActionListener);
        super.requestRebind();
    }
    @Override
    public final void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // OR-ing keeps any pending listener or invalidate-all bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setter that runs afterwards is picked up
        // by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener actionListener = mActionListener;
        Integer count = mCount;

        int visibilityCountViewGone = 0;

        // 0x6 is the count bit plus invalidate-all, and 0x5 is the listener bit plus
        // invalidate-all. Example: after only setActionListener the flags are 0x1, so 0x1 & 0x6 is
        // zero and visibility is skipped, while 0x1 & 0x5 is nonzero and the listener is
        // reassigned.
        if ((dirtyFlags & 0x6L) != 0) {
            visibilityCountViewGone = ViewDataBinding.safeUnbox(count);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionButton.setOnClickListener(actionListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null count into 0, which shows the root as View.VISIBLE.
            this.rootLayout.setVisibility(visibilityCountViewGone);
        }
    }
    /**
     * The initializer runs before the constructor body, so the flags start all set until
     * invalidateAll narrows them.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionListener
        flag 1 (0x2L): count
        flag 2 (0x4L): invalidate all
      flag mapping end*/
}
