/*
 * Binds a feedback form's three text inputs and its send button to a view model. The view model is
 * observed in slot 3 and its name, email and emailName LiveData in slots 0, 1 and 2. Each change
 * ORs a bit into dirtyFlags and requests a rebind. executeBindings() snapshots and clears the
 * flags, rewrites only the inputs whose masks match, and decides whether the button is enabled
 * through a chain: the email name must pass validator.emailNameRule, then the name must pass
 * validator.nameRule, then the email must be non-empty.
 */
package ua.com.wl.dlp.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.BR;
import ua.com.wl.presentation.screens.feedback.FeedbackFragmentVM;
import ua.com.wl.utils.Validator;

/**
 * Binding for the feedback form. Dirty bits: 1 = name, 2 = email, 4 = email name, 8 = view model,
 * 16 = full rebind. Bits 32 to 256 are set only inside executeBindings() to carry the results of the chained
 * checks.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    /**
     * Bits change only under this object's lock, apart from the -1 set in the constructor.
     */
    public long dirtyFlags;

    public FragmentFeedbackBindingImpl(View view, DataBindingComponent component) {
        // Five binding slots: the scroll view at 0, the three inputs at 1 to 3 and the send button
        // at 4, matching the casts in the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private FragmentFeedbackBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[1], (MaterialButton) bindings[4]);
        this.dirtyFlags = -1;
        this.nameInput.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.emailInput.setTag(null);
        this.emailNameInput.setTag(null);
        this.sendButton.setTag(null);
        view.setTag(io.uployal.tride.R.id.dataBinding, this);
        // Replaces the -1 with bit 16, so the first pass reloads every input and the button.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FeedbackFragmentVM viewModel = this.viewModel;
        // Mask 31 is bits 1 to 16, meaning any external change.
        long maskedFlags = dirtyFlags & 31;
        String textName = null;
        boolean confirmButtonEnabled = false;
        LiveData nameLiveData;
        LiveData emailLiveData;
        String textEmail;
        Validator validator;
        String textEmailName;
        boolean emailNameValid;
        if (maskedFlags != 0) {
            String nameValue;
            // Mask 25 is bits 1, 8 and 16: the name is reloaded after a name change, a view model
            // change or a full rebind.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    nameLiveData = viewModel.name;
                } else {
                    nameLiveData = null;
                }
                updateLiveDataRegistration(0, nameLiveData);
                nameValue = nameLiveData != null ? (String) nameLiveData.getValue() : null;
            } else {
                nameLiveData = null;
                nameValue = null;
            }
            // Mask 26 is bits 2, 8 and 16: the email is reloaded after an email change, a view
            // model change or a full rebind.
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    emailLiveData = viewModel.email;
                } else {
                    emailLiveData = null;
                }
                updateLiveDataRegistration(1, emailLiveData);
                if (emailLiveData != null) {
                    textEmail = (String) emailLiveData.getValue();
                } else {
                    textEmail = null;
                }
            } else {
                emailLiveData = null;
                textEmail = null;
            }
            LiveData emailNameLiveData;
            // The email name and validator are read on any change, not only on bit 4, because the
            // button's state depends on them.
            if (viewModel != null) {
                validator = viewModel.validator;
                emailNameLiveData = viewModel.emailName;
            } else {
                validator = null;
                emailNameLiveData = null;
            }
            updateLiveDataRegistration(2, emailNameLiveData);
            String emailNameValue = null;
            if (emailNameLiveData != null) {
                emailNameValue = (String) emailNameLiveData.getValue();
            }
            textEmailName = emailNameValue;
            if (validator != null) {
                // When there is no validator, the email name counts as invalid, so the button
                // stays disabled.
                emailNameValid = Validator.isValid(textEmailName, validator.emailNameRule);
            } else {
                emailNameValid = false;
            }
            // Bit 256 records a valid email name and bit 128 an invalid one; only 256 lets the
            // name check below run.
            if (maskedFlags != 0) {
                if (emailNameValid) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            textName = nameValue;
        } else {
            emailNameValid = false;
            nameLiveData = null;
            textEmailName = null;
            validator = null;
            emailLiveData = null;
            textEmail = null;
        }
        // the name is checked only when the first check passed
        boolean nameValid;
        if ((256 & dirtyFlags) != 0) {
            if (viewModel != null) {
                nameLiveData = viewModel.name;
            }
            // The name is read again here because the earlier read happens only under mask 25, and
            // the button needs the current name even when only the email changed. When the
            // LiveData is null, the earlier textName is kept.
            updateLiveDataRegistration(0, nameLiveData);
            textName = nameLiveData != null ? (String) nameLiveData.getValue() : textName;
            if (validator != null) {
                nameValid = Validator.isValid(textName, validator.nameRule);
            } else {
                nameValid = false;
            }
        } else {
            nameValid = false;
        }
        long maskedFlags2 = dirtyFlags & 31;
        if (maskedFlags2 != 0) {
            // Bit 64 means both the email name and the name passed, and bit 32 means they did not;
            // only bit 64 leads to reading the email.
            if (!emailNameValid) {
                nameValid = false;
            }
            if (maskedFlags2 != 0) {
                if (nameValid) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        } else {
            nameValid = false;
        }
        boolean emailNotEmpty;
        if ((64 & dirtyFlags) != 0) {
            if (viewModel != null) {
                emailLiveData = viewModel.email;
            }
            updateLiveDataRegistration(1, emailLiveData);
            if (emailLiveData != null) {
                textEmail = (String) emailLiveData.getValue();
            }
            // TextUtils.isEmpty treats null and "" alike, so a missing email keeps the button
            // disabled.
            emailNotEmpty = !TextUtils.isEmpty(textEmail);
        } else {
            emailNotEmpty = false;
        }
        long maskedFlags3 = 31 & dirtyFlags;
        // Example: the email name and name both pass, so bits 256 and 64 are set; an email "a@b"
        // gives emailNotEmpty true and enables the button, while an email "" leaves it disabled.
        if (maskedFlags3 != 0 && nameValid) {
            confirmButtonEnabled = emailNotEmpty;
        }
        // Each input is written only when its own mask matches, so typing in one field does not
        // reset the text of the others.
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, textName);
        }
        if ((26 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, textEmail);
        }
        // Mask 28 is bits 4, 8 and 16: an email name change, a view model change or a full rebind.
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.emailNameInput, textEmailName);
        }
        // The button is refreshed on any change, because each input affects whether it is enabled.
        if (maskedFlags3 != 0) {
            this.sendButton.setEnabled(confirmButtonEnabled);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies inside every mask tested in executeBindings(), so a full rebind refreshes all views.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData nameLiveData = (LiveData) object;
                // Only field id 0, a new LiveData value, marks the name dirty; other ids return
                // false and cause no rebind.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                LiveData emailLiveData = (LiveData) object;
                return onChangeEmailLiveData(fieldId);
            }
            case 2: {
                LiveData emailNameLiveData = (LiveData) object;
                return onChangeEmailNameLiveData(fieldId);
            }
            case 3: {
                FeedbackFragmentVM viewModel = (FeedbackFragmentVM) object;
                return onChangeViewModel(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Sets bit 2 for a new email value; any field id other than 0 is ignored.
     */
    public final boolean onChangeEmailLiveData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 4 for a new email name value; any field id other than 0 is ignored.
     */
    public final boolean onChangeEmailNameLiveData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Sets bit 8 when the observed view model reports field id 0, which reloads all three inputs
     * and the button.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Slot 3 observes the view model. Slots 0 to 2 are the three LiveData fields
            // registered in executeBindings().
            updateRegistration(3, (FeedbackFragmentVM) variable);
            this.viewModel = (FeedbackFragmentVM) variable;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            // Notifies listeners of this binding after the flags are set and before the rebind is
            // scheduled.
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
