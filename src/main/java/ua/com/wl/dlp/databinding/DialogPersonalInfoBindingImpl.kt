/*
 * Binds the personal-info dialog to a PersonalInfoDialogVM. The viewModel variable and three
 * LiveData values it exposes (gender, first input and second input) each own one bit in
 * mDirtyFlags. executeBindings clears those bits and refreshes only the views whose bits are set.
 * Listener callbacks arrive through onFieldChange, keyed by local field ids 0 to 3, and set bits
 * 0x1, 0x2, 0x4 and 0x8; requestRebind later runs executeBindings. Bit 0x10 comes from
 * invalidateAll and forces every view and the input filter to update, while the second input's
 * text also decides whether the submit button is enabled.
 */
package ua.com.wl.dlp.databinding

import android.text.InputFilter
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.core.extensions.widgets.InputCharacterFilter
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialogVM

/**
 * The constructor receives the view array from mapBindings and hands slots 1 to 5 to the base
 * class as named views; slot 0 is the root layout.
 */
open class DialogPersonalInfoBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DialogPersonalInfoBinding(
    bindingComponent,
    root,
    bindings[2] as AppCompatEditText,
    bindings[4] as MaterialButton,
    bindings[3] as AppCompatEditText,
    bindings[1] as AppCompatEditText,
    bindings[5] as MaterialTextView
) {

    /**
     * Pending-update bits. The initial -1 marks everything dirty until init replaces it with the
     * full-rebind bit 0x10. It is only read or written under synchronized(this), because listeners
     * may set bits while executeBindings consumes them.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * mapBindings walks the inflated tree into an array of 6 slots, placing the views listed in
     * sViewsWithIds at their given indices.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
    )

    /**
     * Clears the tags on the bound views, tags the root with this binding and then schedules the
     * first full bind through invalidateAll.
     */
    init {
        inputOneEditText.setTag(null)
        submitButton.setTag(null)
        genderEditText.setTag(null)
        (bindings[0] as LinearLayoutCompat).setTag(null)
        inputTwoEditText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags rather than ORing them. The 0x10 bit alone matches every mask in
     * executeBindings (0x19, 0x1a, 0x1c and 0x10), so one bit refreshes all views.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, so the caller knows the variable
     * is unknown here. Storing the VM sets 0x8, which lies inside the gender, input-one and
     * input-two masks, so all three LiveData are looked up again on the new VM and re-registered.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = false
        if (BR.viewModel == variableId) {
            val ViewModel = variable as PersonalInfoDialogVM?
            updateRegistration(3, ViewModel)
            mViewModel = ViewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
            variableSet = true
        }
        return variableSet
    }

    /**
     * Routes listener callbacks by the local id used at registration: 0 is the gender LiveData, 1
     * the first input, 2 the second input and 3 the VM itself. Only fieldId 0 marks anything
     * dirty, and a true result tells the base class that a rebind is needed.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    true
                } else {
                    false
                }
            }
            1 -> {
                `object` as LiveData<*>?
                onChangeViewModelDataInputOne(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                onChangeViewModelDataInputTwo(fieldId)
            }
            3 -> {
                `object` as PersonalInfoDialogVM?
                onChangeViewModel(fieldId)
            }
            else -> false
        }
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelDataInputOne(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelDataInputTwo(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * The flags are copied and zeroed in one locked step, so changes reported while the views are
     * being updated set fresh bits for the next pass. Each mask is the source's own bit plus 0x8
     * (VM replaced) and 0x10 (full rebind); for example, 0x1a = 0x10|0x8|0x2 for the first input.
     */
    final override fun executeBindings() {
        var longVar: Long
        synchronized(this) {
            longVar = mDirtyFlags
            mDirtyFlags = 0L
        }
        val ViewModel = mViewModel
        var ViewModelGenderLiveDataGetValue: Gender? = null
        var ViewModelDataInputOneString: String? = null
        var ViewModelDataInputTwoString: String? = null
        var ViewModelDataInputTwoStringJavaLangStringTrim = false
        if (longVar and 0x1fL != 0L) {
            if (longVar and 0x19L != 0L) {
                val genderLiveData = ViewModel?.genderLiveData
                // Re-registering at id 0 moves the observer to whatever gender LiveData the
                // current VM holds. A null VM yields null here and a null gender value.
                updateLiveDataRegistration(0, genderLiveData)
                ViewModelGenderLiveDataGetValue = genderLiveData?.value
            }
            if (longVar and 0x1aL != 0L) {
                val dataInputOne = ViewModel?.dataInputOne
                updateLiveDataRegistration(1, dataInputOne)
                ViewModelDataInputOneString = dataInputOne?.value
            }
            val inputTwoFlags = longVar and 0x1cL
            if (inputTwoFlags != 0L) {
                val dataInputTwo = ViewModel?.dataInputTwo
                updateLiveDataRegistration(2, dataInputTwo)
                // The value is trimmed below. For example, "  " trims to empty, so the flag is
                // false and the button is disabled, while " ab" trims to "ab" and enables it; a
                // null value also gives false.
                ViewModelDataInputTwoString = dataInputTwo?.value
                // Same whitespace rule as java.lang.String.trim()
                ViewModelDataInputTwoStringJavaLangStringTrim =
                    !TextUtils.isEmpty(ViewModelDataInputTwoString?.trim { it <= ' ' })
                // Records the trim result in the local flags: bit 64 for a non-blank second input,
                // bit 32 for a blank or null one.
                if (inputTwoFlags != 0L) {
                    longVar = if (ViewModelDataInputTwoStringJavaLangStringTrim) {
                        longVar or 64
                    } else {
                        longVar or 32
                    }
                }
            }
        }
        if (longVar and 0x1aL != 0L) {
            TextViewBindingAdapter.setText(inputOneEditText, ViewModelDataInputOneString)
        }
        if (longVar and 0x1cL != 0L) {
            submitButton.setEnabled(ViewModelDataInputTwoStringJavaLangStringTrim)
            TextViewBindingAdapter.setText(inputTwoEditText, ViewModelDataInputTwoString)
        }
        if (longVar and 0x19L != 0L) {
            val genderView = genderEditText
            // A null gender leaves the view's previous text as it was. The when covers both Gender
            // values and maps each to its string resource.
            if (ViewModelGenderLiveDataGetValue != null) {
                genderView.setText(
                    genderView.getContext().getString(
                        when (ViewModelGenderLiveDataGetValue) {
                            Gender.MALE -> R.string.MALE
                            Gender.FEMALE -> R.string.FEMALE
                        }
                    )
                )
            }
        }
        // The filter is installed only on a full rebind (bit 0x10), which init triggers once;
        // later LiveData changes do not reinstall it.
        if (longVar and 0x10L != 0L) {
            inputTwoEditText.setFilters(arrayOf<InputFilter>(InputCharacterFilter(2)))
        }
    }

    companion object {

        /**
         * Lists the views that have ids but no binding expressions. name_title goes to slot 5, the
         * MaterialTextView passed to the base class.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.name_title, 5)
            }
        }
    }
}
