/*
 * Binds a password-entry screen to its view model. The view model is observed in observer slot 1
 * and its password LiveData in slot 0, and each change ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings() takes and clears the flags under the lock, reads the password,
 * maxLength and validator from the view model, then writes the text into the password field and
 * sets whether the confirm button is enabled. The constructor tags the root view with this binding
 * and calls invalidateAll(), so the first pass refreshes both views.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.BR;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;
import ua.com.wl.utils.Validator;

/**
 * Binding for the delete-account second step. Dirty bits: 1 = password LiveData changed, 2 = view
 * model replaced or changed, 4 = full rebind requested by invalidateAll().
 */
public class FragmentDeleteAccountSecondStepBindingImpl extends FragmentDeleteAccountSecondStepBinding {

    /**
     * Maps the text_info view id to index 3 of the bindings array, which is where the constructor
     * reads the ComposeView from.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Read and written under this object's lock everywhere except in the constructor.
     */
    public long dirtyFlags;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(io.uployal.tride.R.id.text_info, 3);
    }

    public FragmentDeleteAccountSecondStepBindingImpl(View view, DataBindingComponent component) {
        // The array has 4 entries: the root layout at 0, the password field at 1, the confirm
        // button at 2 and the ComposeView at 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIndices));
    }

    private FragmentDeleteAccountSecondStepBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (MaterialButton) bindings[2], (PasswordField) bindings[1], (ComposeView) bindings[3]);
        // All bits set, so the first pass in executeBindings() refreshes every bound view.
        this.dirtyFlags = -1;
        // Clears the view tags once the views are mapped; only the root keeps this binding, stored
        // under R.id.dataBinding.
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.passwordField.setTag(null);
        view.setTag(io.uployal.tride.R.id.dataBinding, this);
        // Replaces the -1 set above with bit 4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only bit 4 is enough, because executeBindings() tests the mask 7, which includes it.
            this.dirtyFlags = 4;
        }
        // Schedules executeBindings() instead of running it here, so several changes in a row are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the -1 left by the constructor before invalidateAll()
            // runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id leaves the binding unchanged and returns false, so the caller can
        // tell that the id is not supported.
        if (BR.viewModel == variableId) {
            // Registers the view model in observer slot 1, so its changes reach onFieldChange() as local field
            // 1.
            updateRegistration(1, (DeleteAccountSecondStepFragmentVM) variable);
            this.viewModel = (DeleteAccountSecondStepFragmentVM) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData textField = (LiveData) object;
                // Only field id 0, a change of the whole LiveData value, marks the password dirty;
                // other ids return false and do not trigger a rebind.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                // Returning true lets the base class request a rebind.
                return true;
            }
            case 1: {
                DeleteAccountSecondStepFragmentVM viewModel = (DeleteAccountSecondStepFragmentVM) object;
                return onChangeViewModel(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Handles a change to the observed view model: field id 0 sets bit 2, and any other id is
     * ignored.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        LiveData textField;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeleteAccountSecondStepFragmentVM viewModel = this.viewModel;
        boolean enabled = false;
        String field = null;
        // Mask 7 covers bits 1, 2 and 4, so any kind of change reloads all values.
        long maskedFlags = dirtyFlags & 7;
        if (maskedFlags != 0) {
            // Example: with maxLength 6, the input "123456" enables the button, while "12345" or
            // "" disables it; with a null view model, maxLength is 0 and the text is null, so the
            // button is disabled.
            int maxLength;
            Validator validator;
            if (viewModel != null) {
                maxLength = viewModel.maxLength;
                textField = viewModel.password;
                validator = viewModel.validator;
            } else {
                validator = null;
                textField = null;
                maxLength = 0;
            }
            // Points slot 0 at the current password LiveData, or clears it when the view model is
            // null, so later changes are reported through onFieldChange().
            updateLiveDataRegistration(0, textField);
            if (textField != null) {
                field = (String) textField.getValue();
            }
            // the button is enabled only for a non-empty input of exactly the expected length
            enabled = validator != null && field != null && field.length() != 0 && field.length() == maxLength;
        }
        // Both views are written together, so with a null view model the field gets null text and
        // the button is disabled.
        if ((dirtyFlags & 7) != 0) {
            this.confirmButton.setEnabled(enabled);
            TextViewBindingAdapter.setText(this.passwordField, field);
        }
    }
}
