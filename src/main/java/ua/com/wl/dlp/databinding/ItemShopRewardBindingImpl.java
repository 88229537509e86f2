/*
 * Formats a ShopRewardRegularResponse into two strings, a price and a bonuses amount, and writes
 * them to the row's text views. setVariable stores the reward and sets bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, then builds and writes
 * both texts when either bit was set.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.tride.R;

import ua.com.wl.BR;
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardRegularResponse;

public class ItemShopRewardBindingImpl extends ItemShopRewardBinding  {

    public long dirtyFlags = -1L;
    /**
     * Bound views held by this class rather than the superclass, taken from slots 1 and 2 of
     * mapBindings; slot 0 is the root layout.
     */
    public final MaterialTextView priceTextView;
    public final MaterialTextView bonusesTextView;

    public ItemShopRewardBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemShopRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
            );

        ((LinearLayoutCompat) bindings[0]).setTag(null);

        this.priceTextView = (MaterialTextView) bindings[1];
        this.priceTextView.setTag(null);

        this.bonusesTextView = (MaterialTextView) bindings[2];
        this.bonusesTextView.setTag(null);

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
            // A value of another type throws ClassCastException; null is stored and later formats
            // as price 0 and bonuses 0.
            this.reward = (ShopRewardRegularResponse) variable;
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
            // The flags are read and zeroed in one locked step, so a reward set during this pass
            // raises 0x1 again for the next pass.
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        ShopRewardRegularResponse reward = this.reward;
        long changed = flag & 0x3L;
        // Stays null when the reward is null; a null price formats 0 below.
        String price = null;
        String bonusesText;
        if (changed != 0) {
            int bonuses;
            if (reward != null) {
                price = reward.getPrice();
                bonuses = reward.getBonuses();
            } else {
                bonuses = 0;
            }
            // The price is parsed as a plain number string such as "99.5"; a null price formats 0.
            float amount = price != null ? Float.parseFloat(price) : 0f;
            // Both texts come from string resources with format arguments; for example, price "12"
            // and bonuses 10 pass 12.0f to currency_month and 10 to the bonuses string, while a
            // null reward passes 0f and 0.
            bonusesText = bonusesTextView.getResources().getString(R.string.ESTABLISHMENT_REWARD_BONUSES_AMOUNT, Integer.valueOf(bonuses));
            // price is reused: from here on it holds the formatted text, not the raw value read
            // from the reward.
            price = priceTextView.getResources().getString(R.string.currency_month, Float.valueOf(amount));
        } else {
            bonusesText = null;
        }
        if (changed != 0) {
            // Both views are written only in a pass where 0x1 or 0x2 was set; otherwise their
            // current text is left alone.
            TextViewBindingAdapter.setText(this.priceTextView, price);
            TextViewBindingAdapter.setText(this.bonusesTextView, bonusesText);
        }
    }
}
