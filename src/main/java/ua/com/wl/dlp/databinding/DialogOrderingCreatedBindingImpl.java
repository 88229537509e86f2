/*
 * Builds the binding by mapping four slots: the root at 0 and the title, message and button at 1
 * to 3. The constructor casts these into the base fields, tags the root and marks one pass
 * pending. That pass only clears the flag.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.tride.R;

/** Binds dialog_ordering_created: the dialog that says the pre-order was made, with its number and the button that closes it. It has no variables; slot 0 is the root. */
public class DialogOrderingCreatedBindingImpl extends DialogOrderingCreatedBinding {

    /**
     * Maps ids to slots. Each number must equal the index the constructor casts: ok_button at 3
     * becomes the MaterialButton, and a mismatch throws ClassCastException.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.message_text, 2);
        sViewsWithIds.put(R.id.ok_button, 3);
    }

    /**
     * -1 until the constructor's invalidateAll sets 1; executeBindings sets 0.
     */
    public long mDirtyFlags = -1L;

    public DialogOrderingCreatedBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: the three ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogOrderingCreatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialButton) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root so the library can find it from the view.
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
