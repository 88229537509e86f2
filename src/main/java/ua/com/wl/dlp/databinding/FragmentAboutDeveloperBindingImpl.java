/*
 * Binds a static about-developer layout with no variables, so each binding pass only clears the
 * dirty flag. The constructor looks up the root, an image view and three text views by id. It then
 * clears the root's tag and stores the binding on the root under the dataBinding key.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;

public class FragmentAboutDeveloperBindingImpl extends FragmentAboutDeveloperBinding {

    /**
     * Maps view ids to slots 1 to 4 of the bindings array; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appCompatImageView, 1);
        sViewsWithIds.put(R.id.about_developer_link, 2);
        sViewsWithIds.put(R.id.about_developer_version_name, 3);
        sViewsWithIds.put(R.id.materialTextView, 4);
    }

    public FragmentAboutDeveloperBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: the root plus the four ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentAboutDeveloperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        MaterialTextView aboutDeveloperLink = (MaterialTextView) bindings[2];
        MaterialTextView versionName = (MaterialTextView) bindings[3];
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        MaterialTextView textView = (MaterialTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass just marks the binding clean, which makes
            // hasPendingBindings return false.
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
            // Flag 1 is the only flag; it exists just to mark that a pass is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever causes a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id yet stores nothing, so a variable set here never reaches the
        // views.
        return true;
    }
}
