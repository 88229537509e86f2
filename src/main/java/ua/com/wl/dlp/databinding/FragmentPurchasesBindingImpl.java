/*
 * Binds the purchases screen, a LinearLayoutCompat root holding a tab layout and a ViewPager2,
 * handing both to the parent's fields; there are no variables, so the one dirty bit only tracks
 * whether a pass is pending.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.uployal.tride.R;

public class FragmentPurchasesBindingImpl extends FragmentPurchasesBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The tab layout goes to slot 1 and the pager to slot 2, matching the casts in the
        // constructor.
        viewIds.put(R.id.tab_layout, 1);
        viewIds.put(R.id.view_pager, 2);
    }

    public long dirty = -1L;

    public FragmentPurchasesBindingImpl(View root, DataBindingComponent binding) {
        this(root, binding, ViewDataBinding.mapBindings(binding, root, 3, null, viewIds));
    }

    private FragmentPurchasesBindingImpl(View root, DataBindingComponent binding, Object[] bindings) {
        super(binding, root, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // A pass only clears the bit set by invalidateAll.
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
    protected final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No registrations exist, so field changes never dirty this binding.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
