/*
 * Binds the splash screen's ConstraintLayout root; it accepts a SplashFragmentVM variable but has
 * no expressions, so a binding pass only clears the dirty flags.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.tride.R;

import ua.com.wl.BR;
import ua.com.wl.presentation.screens.auth.splash.SplashFragmentVM;

public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    public FragmentSplashBindingImpl(View root, DataBindingComponent bindingComponent) {
        // One slot, the root, with no includes and no views found by id.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentSplashBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with 0x2, so the binding reports pending work until the
                // first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The view model id returns true, but the value is neither stored nor observed; any other
        // id returns false.
        if (BR.viewModel == variableId) {
            SplashFragmentVM viewModel = (SplashFragmentVM) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A whole-object change (fieldId 0) in slot 0 sets 0x1 and returns true to request a
        // rebind, which executeBindings then clears without touching any view.
        switch (localFieldId) {
            case 0 :
                SplashFragmentVM viewModel = (SplashFragmentVM) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Zeroing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
