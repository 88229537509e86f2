/*
 * Builds the binding by mapping five slots: the root at 0 and the title, message, pay and close
 * views at 1 to 4. The constructor casts each slot into the base field of the same order, tags the
 * root and marks one pass pending. That pass only resets the flag.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.tride.R;

/** Binds dialog_ordering_not_pay: the dialog that says the pre-order is not paid, with the buttons to pay again and to close it. It has no variables; slot 0 is the root. */
public class DialogOrderingNotPayBindingImpl extends DialogOrderingNotPayBinding {

    /**
     * Maps ids to slots. The numbers must match the constructor's casts: pay_button at 3 and
     * close_button at 4 are both MaterialButton, so swapping them compiles and runs but puts each
     * button in the other field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.pay_button, 3);
        sViewsWithIds.put(R.id.close_button, 4);
    }

    /**
     * -1 until invalidateAll sets 1 in the constructor; executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;

    public DialogOrderingNotPayBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: the four ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogOrderingNotPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root for later lookup by the library.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
