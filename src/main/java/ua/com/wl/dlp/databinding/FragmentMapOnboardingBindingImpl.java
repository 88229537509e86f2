/*
 * Holds the views of a static map onboarding layout that binds no data. The constructor maps four
 * slots, tags the root with this binding and calls invalidateAll(). Each pass of executeBindings()
 * only clears the flag, setVariable() accepts any id without storing it, and onFieldChange() never
 * asks for a rebind.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.uployal.tride.R;

/**
 * Onboarding binding with no variables or observed data. The only dirty bit, 1, comes from invalidateAll().
 */
public class FragmentMapOnboardingBindingImpl extends FragmentMapOnboardingBinding {

    /**
     * Maps three view ids to slots 1 to 3, with the root layout in slot 0, which gives the array
     * size of 4 passed to mapBindings().
     */
    public static final SparseIntArray viewIndices;

    public long dirtyFlags;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.appCompatImageView5, 1);
        viewIndices.put(R.id.mapAnimationView, 2);
        viewIndices.put(R.id.appCompatTextView, 3);
    }

    public FragmentMapOnboardingBindingImpl(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIndices));
    }

    private FragmentMapOnboardingBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        AppCompatTextView textView = (AppCompatTextView) bindings[3];
        LottieAnimationView animationView = (LottieAnimationView) bindings[2];
        // Starts with every bit set, and invalidateAll() then narrows this to 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view depends on data here, so the pass does nothing except clear the flag under the
        // lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a pending pass, and hasPendingBindings() reports it until
            // executeBindings() runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted while keeping none, so no view changes in
        // response.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed object can schedule a rebind.
        return false;
    }
}
