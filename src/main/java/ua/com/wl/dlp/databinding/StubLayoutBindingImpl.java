/*
 * Binding for a layout that has only a root view and no bound expressions, so a rebind just clears
 * the dirty flag; it accepts fragment and activity variables without keeping them.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.uployal.tride.R;
import ua.com.wl.BR;

public class StubLayoutBindingImpl extends StubLayoutBinding  {

    public long dirtyFlags;

    public StubLayoutBindingImpl(View view, DataBindingComponent bindingComponent) {
        // One slot, for the root, with no includes and no id map.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private StubLayoutBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, bindingComponent);
        dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a bind only clears the pending flag.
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        // the variables are accepted but not bound in this layout
        if (BR.fragment == variableId) {
            Fragment fragment = (Fragment) obj;
        } else if (BR.activity == variableId) {
            FragmentActivity activity = (FragmentActivity) obj;
        } else {
            // Any other id returns false to report that this layout lacks the variable.
            handled = false;
        }
        return handled;
    }
}
