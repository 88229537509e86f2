/*
 * Binds a ShopService to a row with an icon and a name. setVariable stores the service and sets
 * bit 0x1, and invalidateAll sets bit 0x2; both request a rebind. executeBindings takes and clears
 * the flags under the lock and, when either bit was set, loads the icon through AttrsImageView and
 * sets the name text.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;

import ua.com.wl.BR;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService;
import ua.com.wl.presentation.views.binding.AttrsImageView;

public class ItemShopServiceBindingImpl extends ItemShopServiceBinding  {

    public long dirtyFlags = -1L;
    /**
     * Bound views held by this class, taken from slots 1 and 2 of mapBindings; slot 0 is the root
     * layout, whose tag is only cleared.
     */
    public final AppCompatImageView iconImageView;
    public final MaterialTextView nameTextView;

    public ItemShopServiceBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemShopServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
            );

        ((LinearLayoutCompat) bindings[0]).setTag(null);

        this.iconImageView = (AppCompatImageView) bindings[1];
        this.iconImageView.setTag(null);

        this.nameTextView = (MaterialTextView) bindings[2];
        this.nameTextView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException; null is stored and later binds a
            // null icon URL and a null name.
            this.service = (ShopService) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        long flag;
        synchronized(this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        ShopService service = this.service;
        long changed = flag & 0x3L;
        String name;
        String iconUrl;
        // A null service and a pass with no pending bits both leave name and iconUrl null, but
        // only the first case reaches the view updates below.
        if (changed != 0 && service != null) {
            name = service.getName();
            iconUrl = service.getIconUrl();
        } else {
            name = null;
            iconUrl = null;
        }
        if (changed != 0) {
            // The icon and name are written together, so a service change never leaves the icon of
            // one service next to the name of another.
            AttrsImageView.loadImage(this.iconImageView, iconUrl);
            TextViewBindingAdapter.setText(this.nameTextView, name);
        }
    }
}
