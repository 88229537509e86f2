/*
 * Binding for a rating row of five image views with no bound data; it hands the images to
 * superclass fields, and a rebind only clears the dirty flag.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.tride.R;

public class ViewRatingBindingImpl extends ViewRatingBinding  {

    public static final SparseIntArray VIEW_MAP;
    static  {
        // Slot 0 is the root LinearLayoutCompat and the five images take slots 1 to 5, so
        // mapBindings gets size 6.
        VIEW_MAP = new SparseIntArray();
        VIEW_MAP.put(R.id.negative_image_view, 1);
        VIEW_MAP.put(R.id.negative_light_image_view, 2);
        VIEW_MAP.put(R.id.neutral_image_view, 3);
        VIEW_MAP.put(R.id.positive_light_image_view, 4);
        VIEW_MAP.put(R.id.positive_image_view, 5);
    }

    public long dirtyFlags;

    public ViewRatingBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_MAP));
    }

    private ViewRatingBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Views are passed in the superclass's parameter order, which puts positive (slot 5)
        // before positive light (slot 4); swapping them would bind each of those fields to the
        // other view.
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4]);
        dirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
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
            // The flag is assigned rather than OR-ed because there are no variable bits to keep.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is reported as handled, and the value is ignored.
        return true;
    }
}
