/*
 * Binds one Shop to a shop card: logo, name, address, schedule, location, distance, and a services
 * row with in-place, delivery and takeaway labels. setVariable stores the shop and sets bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings then takes and clears
 * those bits under the object lock; if either bit was set, it recomputes every value and writes
 * all views together. During a pass it ORs extra bits into a local copy of the flags to record
 * which permission branches it took; those bits steer only that pass and are never written back to
 * dirtyFlags.
 */
package ua.com.wl.dlp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.BR;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation;
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions;
import ua.com.wl.dlp.data.db.entities.shop.Shop;
import ua.com.wl.presentation.views.binding.AttrsImageView;
import ua.com.wl.presentation.views.binding.AttrsShop;

public class ItemShopBindingImpl extends ItemShopBinding  {

    // bit 0x1: shop variable changed, bit 0x2: full rebind
    public long dirtyFlags = -1L;
    /**
     * Views owned by this class rather than the superclass, taken from mapBindings slots 2 to 4
     * and 6 to 10; the card, location layout and logo come from slots 0, 5 and 1 and are held by
     * the superclass.
     */
    public final MaterialTextView inPlaceTextView;
    public final MaterialTextView nameTextView;
    public final MaterialTextView addressTextView;
    public final MaterialTextView scheduleTextView;
    public final MaterialTextView distanceTextView;
    public final LinearLayoutCompat servicesLayout;
    public final MaterialTextView deliveryTextView;
    public final MaterialTextView takeawayTextView;

    public ItemShopBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's views into an array of 11 slots, and the private
        // constructor casts each slot to a fixed view type, so a slot holding a different view
        // makes its cast throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private ItemShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCardView) bindings[0]
            , (LinearLayoutCompat) bindings[5]
            , (AppCompatImageView) bindings[1]
            );
        this.shopCard.setTag(null);
        this.locationLayout.setTag(null);
        this.logoImageView.setTag(null);

        this.inPlaceTextView = (MaterialTextView) bindings[10];
        this.inPlaceTextView.setTag(null);

        this.nameTextView = (MaterialTextView) bindings[2];
        this.nameTextView.setTag(null);

        this.addressTextView = (MaterialTextView) bindings[3];
        this.addressTextView.setTag(null);

        this.scheduleTextView = (MaterialTextView) bindings[4];
        this.scheduleTextView.setTag(null);

        this.distanceTextView = (MaterialTextView) bindings[6];
        this.distanceTextView.setTag(null);

        this.servicesLayout = (LinearLayoutCompat) bindings[7];
        this.servicesLayout.setTag(null);

        this.deliveryTextView = (MaterialTextView) bindings[8];
        this.deliveryTextView.setTag(null);

        this.takeawayTextView = (MaterialTextView) bindings[9];
        this.takeawayTextView.setTag(null);

        // Stores this binding as a tag on the root view under the dataBinding id, so the binding
        // can be looked up from the root view later.
        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        // Requests the first full bind, so the views are filled even if setVariable is never
        // called; with no shop, the text views get null text and the address, schedule and service
        // views are hidden.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind; the other bits are only set inside executeBindings() as it works.
                dirtyFlags = 0x2L;
        }
        // This only requests a rebind; bits set by repeated calls accumulate until executeBindings
        // reads and clears them in one step.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x2 left by invalidateAll() before the first executeBindings(), counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so changes made inside a Shop that is already set are not picked up here;
        // only a new setVariable call or invalidateAll leads to a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id leaves the binding untouched and
        // returns false. A value that is not a Shop makes the cast throw ClassCastException, while
        // null is stored and binds empty values.
        if (BR.item == variableId) {
            this.shop = (Shop) variable;
            synchronized(this) {
                // Set under the lock because executeBindings() reads and clears the flags under the same lock.
                dirtyFlags |= 0x1L;
            }
            // Observers of this binding are notified here; the views themselves change only when
            // the requested executeBindings runs.
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long flag;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setVariable call that lands
            // during this pass sets 0x1 again and is handled by a later pass instead of being
            // lost.
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        // The shop is read once into a local, so the whole pass works on one object even if
        // setVariable replaces the field in the meantime.
        Shop shop = this.shop;
        long shopChanged = flag & 0x3L;
        Boolean takeawayAllowed = null;
        String thumbLogoUrl;
        String address;
        ShopPermissions permissions;
        String schedule;
        ShopLocation location;
        String name;
        Float distance;
        boolean hasPermissions;
        int addressVisibility;
        int scheduleVisibility;
        if (shopChanged != 0) {
            // A null shop takes the else branch with every value null; this later hides the
            // address, the schedule and every service label.
            if (shop != null) {
                thumbLogoUrl = shop.getThumbLogoUrl();
                address = shop.getAddress();
                permissions = shop.getPermissions();
                schedule = shop.getSchedule();
                location = shop.getLocation();
                name = shop.getName();
                distance = shop.getDistance();
            } else {
                thumbLogoUrl = null;
                address = null;
                permissions = null;
                schedule = null;
                name = null;
                distance = null;
                location = null;
            }
            // TextUtils.isEmpty treats null and zero-length text alike, so both hide the matching
            // view.
            boolean addressEmpty = TextUtils.isEmpty(address);
            hasPermissions = permissions != null;
            boolean scheduleEmpty = TextUtils.isEmpty(schedule);
            if (shopChanged != 0) {
                // Whether permissions exist picks one of two bit groups; only the 0x8, 0x20,
                // 0x200000 and 0x800000 group lets the next block read the three permission flags,
                // while the other group leaves them false.
                if (hasPermissions) {
                    flag |= 0x8L | 0x20L | 0x200000L | 0x800000L;
                } else {
                    flag |= 0x4L | 0x10L | 0x100000L | 0x400000L;
                }
            }
            boolean hasAddress = !addressEmpty;
            boolean hasSchedule = !scheduleEmpty;
            if ((flag & 0x3L) != 0) {
                flag |= hasAddress ? 0x20000L : 0x10000L;
            }
            if ((flag & 0x3L) != 0) {
                flag |= hasSchedule ? 0x80000L : 0x40000L;
            }
            addressVisibility = hasAddress ? View.VISIBLE : View.GONE;
            scheduleVisibility = hasSchedule ? View.VISIBLE : View.GONE;
        } else {
            thumbLogoUrl = null;
            address = null;
            permissions = null;
            schedule = null;
            name = null;
            distance = null;
            location = null;
            addressVisibility = 0;
            hasPermissions = false;
            scheduleVisibility = 0;
        }

        boolean deliveryAllowed;
        Boolean inPlaceAllowed;
        boolean takeaway;
        boolean inPlace;
        // 0xa00028 combines 0x8, 0x20, 0x200000 and 0x800000, so this block runs only when
        // permissions were non-null in the block above.
        if ((flag & 0xa00028L) != 0) {
            if (shop != null) {
                // Permissions are read from the shop again; when the shop is null, the value from
                // the first block is kept.
                permissions = shop.getPermissions();
            }
            if ((flag & 0x8L) != 0) {
                inPlaceAllowed = permissions != null ? permissions.isInPlaceAllowed() : null;
                // safeUnbox turns a null Boolean into false, so a permission whose flag is missing
                // counts as not allowed.
                inPlace = ViewDataBinding.safeUnbox(inPlaceAllowed);
            } else {
                inPlaceAllowed = null;
                inPlace = false;
            }
            Boolean takeawayValue;
            if ((flag & 0x20L) != 0) {
                takeawayValue = permissions != null ? permissions.isTakeawayAllowed() : null;
                takeaway = ViewDataBinding.safeUnbox(takeawayValue);
            } else {
                takeawayValue = null;
                takeaway = false;
            }
            if ((flag & 0xa00000L) != 0) {
                Boolean deliveryValue = permissions != null ? permissions.isDeliveryAllowed() : null;
                deliveryAllowed = ViewDataBinding.safeUnbox(deliveryValue);
                // Records whether delivery is allowed, 0x2000 if it is and 0x1000 if not; 0x1000
                // makes the services-row step below read takeaway again.
                if ((flag & 0x200000L) != 0) {
                    if (deliveryAllowed) {
                        flag |= 0x2000L;
                    } else {
                        flag |= 0x1000L;
                    }
                }
            } else {
                deliveryAllowed = false;
            }
            takeawayAllowed = takeawayValue;
        } else {
            inPlaceAllowed = null;
            takeaway = false;
            inPlace = false;
            deliveryAllowed = false;
        }

        int inPlaceVisibility;
        int takeawayVisibility;
        int deliveryVisibility;
        if ((flag & 0x3L) != 0) {
            // Each label needs both a permissions object and its own flag; for example,
            // permissions with takeaway true and delivery false give takeaway VISIBLE and delivery
            // GONE.
            boolean showInPlace = hasPermissions && inPlace;
            boolean showTakeaway = hasPermissions && takeaway;
            boolean showDelivery = hasPermissions && deliveryAllowed;
            flag |= showInPlace ? 0x2000000L : 0x1000000L;
            if ((flag & 0x3L) != 0) {
                flag |= showTakeaway ? 0x80L : 0x40L;
            }
            if ((flag & 0x3L) != 0) {
                flag |= showDelivery ? 0x800L : 0x400L;
            }
            inPlaceVisibility = showInPlace ? View.VISIBLE : View.GONE;
            takeawayVisibility = showTakeaway ? View.VISIBLE : View.GONE;
            deliveryVisibility = showDelivery ? View.VISIBLE : View.GONE;
        } else {
            takeawayVisibility = 0;
            inPlaceVisibility = 0;
            deliveryVisibility = 0;
        }

        // the services row is shown when delivery, takeaway or in-place is allowed
        boolean deliveryOrTakeaway = takeaway;
        // When delivery is refused (0x1000), takeaway is read again; otherwise the earlier value
        // stands, and an allowed delivery forces the result to true just below.
        if ((flag & 0x1000L) != 0) {
            deliveryOrTakeaway = ViewDataBinding.safeUnbox(permissions != null ? permissions.isTakeawayAllowed() : takeawayAllowed);
        }
        if ((flag & 0x200000L) != 0) {
            if (deliveryAllowed) {
                deliveryOrTakeaway = true;
            }
            if (deliveryOrTakeaway) {
                flag |= 0x200L;
            } else {
                flag |= 0x100L;
            }
        } else {
            deliveryOrTakeaway = false;
        }
        // The same pattern for in-place: when neither delivery nor takeaway is allowed (0x100),
        // in-place alone decides whether any service is offered.
        boolean anyService = (flag & 0x100L) != 0
                ? ViewDataBinding.safeUnbox(permissions != null ? permissions.isInPlaceAllowed() : inPlaceAllowed)
                : inPlace;
        if ((flag & 0x200000L) != 0) {
            if (deliveryOrTakeaway) {
                anyService = true;
            }
        } else {
            anyService = false;
        }
        // Net result: the row is visible only when permissions exist and at least one of in-place,
        // delivery or takeaway is allowed. For example, delivery false, takeaway false and
        // in-place true set 0x1000 and then 0x100, read in-place as true, and show the row with
        // only the in-place label.
        int servicesVisibility;
        if ((flag & 0x3L) != 0) {
            if (!hasPermissions) {
                anyService = false;
            }
            flag |= anyService ? 0x8000L : 0x4000L;
            servicesVisibility = anyService ? View.VISIBLE : View.GONE;
        } else {
            servicesVisibility = 0;
        }

        // All views are written together, and only when the shop changed or a full rebind was
        // requested; a pass with no pending bits changes nothing.
        if ((flag & 0x3L) != 0) {
            // Location and distance go through AttrsShop and the logo through AttrsImageView, so
            // how null values are shown is decided in those methods.
            AttrsShop.bindShopLocation(this.locationLayout, location);
            AttrsImageView.loadImage(this.logoImageView, thumbLogoUrl);
            this.inPlaceTextView.setVisibility(inPlaceVisibility);
            TextViewBindingAdapter.setText(this.nameTextView, name);
            TextViewBindingAdapter.setText(this.addressTextView, address);
            this.addressTextView.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.scheduleTextView, schedule);
            this.scheduleTextView.setVisibility(scheduleVisibility);
            AttrsShop.setDistance(this.distanceTextView, distance);
            this.servicesLayout.setVisibility(servicesVisibility);
            this.deliveryTextView.setVisibility(deliveryVisibility);
            this.takeawayTextView.setVisibility(takeawayVisibility);
        }
    }
}
