/*
 * Binding for a static bottom sheet that maps the layout's views to fields of the superclass and
 * binds no data, so a rebind only clears the dirty flag.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;

public class ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl extends ThankYouForParticipatingSocialProjectBottomSheetDialogBinding {

    public static final SparseIntArray VIEW_MAP;
    static  {
        // Slot 0 is the root and each id gets its own slot from 1 to 6, which is why mapBindings
        // is given size 7.
        VIEW_MAP = new SparseIntArray();
        VIEW_MAP.put(R.id.title, 1);
        VIEW_MAP.put(R.id.backgroundStub, 2);
        VIEW_MAP.put(R.id.anim_view, 3);
        VIEW_MAP.put(R.id.your_balance_title, 4);
        VIEW_MAP.put(R.id.donated_sum, 5);
        VIEW_MAP.put(R.id.close, 6);
    }

    public long dirtyFlags;

    public ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, VIEW_MAP));
    }

    private ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Only the animation (slot 3), the close button (slot 6) and the donated sum (slot 5) go
        // to the superclass; the title, background stub and balance title are located but not
        // kept.
        super(bindingComponent, view, (LottieAnimationView) bindings[3], (MaterialButton) bindings[6], (MaterialTextView) bindings[5]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the layout has no variables or observed fields.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is reported as handled, and the value is ignored.
        return true;
    }
}
