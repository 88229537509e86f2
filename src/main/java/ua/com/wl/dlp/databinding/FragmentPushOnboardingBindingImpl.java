/*
 * Binds the push onboarding screen: a ConstraintLayout root with an image, a Lottie animation view
 * and a text view, none kept as binding fields. With no variables, the binding's only state is the
 * dirty flag that invalidateAll sets and executeBindings clears.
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

public class FragmentPushOnboardingBindingImpl extends FragmentPushOnboardingBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot 2 holds the push animation view, slot 1 the image and slot 3 the text view.
        viewIds.put(R.id.appCompatImageView5, 1);
        viewIds.put(R.id.pushAnimationView, 2);
        viewIds.put(R.id.appCompatTextView, 3);
    }

    public long dirty = -1L;

    public FragmentPushOnboardingBindingImpl(View root, DataBindingComponent binding) {
        // Four slots: the root plus three ids.
        this(root, binding, ViewDataBinding.mapBindings(binding, root, 4, null, viewIds));
    }

    private FragmentPushOnboardingBindingImpl(View root, DataBindingComponent binding, Object[] bindings) {
        super(binding, root);
        // views that have an id but no field in the binding
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        AppCompatTextView textView = (AppCompatTextView) bindings[3];
        LottieAnimationView animationView = (LottieAnimationView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 and schedules the first pass.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirty = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return dirty != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirty = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
