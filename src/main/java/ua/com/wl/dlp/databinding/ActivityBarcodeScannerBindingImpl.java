/*
 * Builds the scanner layout's binding. mapBindings fills slot 0 with the root and slot 1 with the
 * barcode view found through sViewsWithIds, and the base stores that view. A pass only clears the
 * dirty flag.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.uployal.tride.R;

/**
 * Binding of activity_barcode_scanner with no variables: a pass has nothing to set.
 */
public class ActivityBarcodeScannerBindingImpl extends ActivityBarcodeScannerBinding {

    public long mDirtyFlags = -1L;

    /**
     * Maps the barcode view's id to slot 1; that number must match the index cast in the private
     * constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barcode_view, 1);
    }

    public ActivityBarcodeScannerBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots: the root at 0 and the barcode view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityBarcodeScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DecoratedBarcodeView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, so the first pass runs and clears it.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
