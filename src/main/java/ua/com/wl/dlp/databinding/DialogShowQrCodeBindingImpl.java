/*
 * Binds a dialog that shows the current profile's barcode as a QR image inside a card-styled root.
 * setVm stores the InviteFragmentVM and sets flag 2. A change to the vm's profile LiveData arrives
 * through onFieldChange as flag 1. invalidateAll sets flag 4. executeBindings takes and clears
 * these flags under the object lock. It redraws the QR for any of the three flags and restyles the
 * card only on flag 4.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ua.com.wl.BR;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile;
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsCardKt;
import ua.com.wl.presentation.views.binding.AttrsImageView;

public class DialogShowQrCodeBindingImpl extends DialogShowQrCodeBinding {
    // bit 0: the vm's profile LiveData changed, bit 1: the vm changed, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public DialogShowQrCodeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a 2-slot array: slot 0 is the root layout and slot 1 the QR image,
        // which the private constructor casts and passes on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogShowQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1]);
        qrCodeImage.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        // Schedules a full pass, so the first executeBindings styles the card and draws the QR
        // even before any vm is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a flag set by another thread after this
        // point is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        InviteFragmentVM vm = mVm;
        // Any of flags 1, 2 or 4 recomputes the barcode; for example, a profile change alone gives
        // 1 & 7 = 1, and a full pass gives 4.
        long vmDirtyFlags = 7L & dirtyFlags;
        String barcode = null;
        if (vmDirtyFlags != 0L) {
            LiveData vmProfile;
            if (vm != null) {
                vmProfile = vm.profile;
            } else {
                vmProfile = null;
            }
            // Moves observation of local field 0 to the current vm's profile LiveData on each
            // pass; a null stops observing.
            updateLiveDataRegistration(0, vmProfile);
            Profile profile;
            if (vmProfile != null) {
                profile = (Profile) vmProfile.getValue();
            } else {
                profile = null;
            }
            // With no vm, no LiveData or no value yet, barcode stays null and that null is still
            // handed to setBarcode.
            if (profile != null) {
                barcode = profile.getBarcode();
            }
        }
        if (vmDirtyFlags != 0L) {
            AppCompatImageView image = qrCodeImage;
            AttrsImageView.setBarcode(ViewDataBinding.getColorFromResource(image, io.uployal.tride.R.color.color_barcode_bit),
                    ViewDataBinding.getColorFromResource(qrCodeImage, io.uployal.tride.R.color.color_barcode_empty_bit), image, barcode,
                    Configurator.BarcodeFormat.QR);
        }
        // Card styling depends on no variable, so it runs only on flag 4, set by construction or
        // invalidateAll.
        if ((dirtyFlags & 4L) != 0L) {
            AttrsCardKt.applyCardStyle(mboundView0);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Field 0 is the profile LiveData registered in executeBindings and field 1 is the vm; any
        // other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            InviteFragmentVM vm = (InviteFragmentVM) object;
            return onChangeVm(fieldId);
        }
        LiveData vmProfile = (LiveData) object;
        // Only fieldId 0 sets flag 1; the true result asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 23 is the id of the vm variable
        if (BR.viewModel == variableId) {
            setVm((InviteFragmentVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVm(InviteFragmentVM vm) {
        // Registers the vm as local field 1, so its notifications are routed through onFieldChange to
        // onChangeVm.
        updateRegistration(1, vm);
        mVm = vm;
        synchronized (this) {
            // Flag 2 makes the next pass re-read the profile from the new vm, even when it is
            // null.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public final boolean onChangeVm(int fieldId) {
        // Only fieldId 0 from the vm marks flag 2; other fields return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
