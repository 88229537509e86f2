/*
 * Binds the promotions onboarding screen, a ConstraintLayout root with an image, a Lottie
 * animation view and a text view, exposing no view fields and no variables; the binding only
 * clears its root's tag, tags the root with itself and tracks one pending-pass bit.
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

public class FragmentPromotionsOnboardingBindingImpl extends FragmentPromotionsOnboardingBinding  {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Ids map to slots 1 to 3, so the four-slot array below holds the root at 0 plus these
        // views.
        viewIds.put(R.id.appCompatImageView5, 1);
        viewIds.put(R.id.promotionAnimationView, 2);
        viewIds.put(R.id.appCompatTextView, 3);
    }

    public long dirty = -1L;

    public FragmentPromotionsOnboardingBindingImpl(View root, DataBindingComponent binding) {
        this(root, binding, ViewDataBinding.mapBindings(binding, root, 4, null, viewIds));
    }

    private FragmentPromotionsOnboardingBindingImpl(View root, DataBindingComponent binding, Object[] bindings) {
        // The parent takes no view fields, so slots 1 to 3 are cast only into the locals below.
        super(binding, root);
        // views that have an id but no field in the binding
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        AppCompatTextView textView = (AppCompatTextView) bindings[3];
        LottieAnimationView animationView = (LottieAnimationView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // A single bit covers the whole layout; requestRebind later runs executeBindings,
            // which zeroes it.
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
