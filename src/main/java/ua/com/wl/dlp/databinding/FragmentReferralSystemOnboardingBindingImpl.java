/*
 * Binds the referral system onboarding screen: a ConstraintLayout root with an image, a Lottie
 * animation view and a text view, passing no views to the parent class. No variables or observed
 * fields exist, so binding only tags the root and keeps one pending-pass bit.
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

public class FragmentReferralSystemOnboardingBindingImpl extends FragmentReferralSystemOnboardingBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appCompatImageView5, 1);
        // The animation view is slot 2; because mapBindings finds views by id, changing these ids
        // in the layout without updating this table leaves the slots null and the casts still
        // pass.
        viewIds.put(R.id.referralAnimationView, 2);
        viewIds.put(R.id.appCompatTextView, 3);
    }

    /**
     * Overwritten with 0x1 by invalidateAll in the constructor.
     */
    public long dirty = -1L;

    public FragmentReferralSystemOnboardingBindingImpl(View root, DataBindingComponent binding) {
        this(root, binding, ViewDataBinding.mapBindings(binding, root, 4, null, viewIds));
    }

    private FragmentReferralSystemOnboardingBindingImpl(View root, DataBindingComponent binding, Object[] bindings) {
        super(binding, root);
        // views that have an id but no field in the binding
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        AppCompatTextView textView = (AppCompatTextView) bindings[3];
        LottieAnimationView animationView = (LottieAnimationView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library returns it for the
        // same view.
        root.setTag(R.id.dataBinding, this);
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
        return true;
    }
}
