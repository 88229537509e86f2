/*
 * Implements the auth layout's binding. The constructor maps the single root view, tags the root
 * with this binding and marks it dirty. A pass then only clears the flag, since nothing is bound.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.tride.R;

/**
 * Binding of activity_auth with no variables: a pass has nothing to set.
 */
public class ActivityAuthBindingImpl extends ActivityAuthBinding {

    /**
     * Starts at -1, so hasPendingBindings is true even before the constructor's invalidateAll sets
     * 1; executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityAuthBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Asks mapBindings for one slot, slot 0 the root, with no include table and no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        // The tag lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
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
