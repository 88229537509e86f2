/*
 * Binds the sign-up-by-loyalty-card screen to its view model through three LiveData sources. A
 * visibility state picks between the card and the server-error layout, the card number fills a
 * text, and a UI state picks which of three inner layouts is shown. Each source sets its own bit
 * in dirtyFlags, and executeBindings then refreshes only the views whose mask contains that bit. A
 * view-model swap or invalidateAll refreshes everything, including the retry click on the action
 * image.
 */
package ua.com.wl.dlp.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragmentVM
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardUiState
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardVisibilityUiState

/**
 * Each index must match the view type at that position of the mapped layout, otherwise the cast
 * throws ClassCastException.
 */
class FragmentSignUpByLoyaltyCardBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : FragmentSignUpByLoyaltyCardBinding(
    bindingComponent,
    root,
    bindings[5] as LinearLayoutCompat,
    bindings[4] as MaterialTextView,
    bindings[7] as AppCompatImageView,
    bindings[15] as MaterialButton,
    bindings[17] as MaterialTextView,
    bindings[11] as MaterialTextView,
    bindings[16] as MaterialButton,
    bindings[14] as MaterialTextView,
    bindings[10] as MaterialButton
) {

    /**
     * Bits: 0x1 is visibilityState, 0x2 is cardNumber, 0x4 a replaced view model, 0x8 uiState and
     * 0x10 a full invalidation. uiState sits in slot 3 because slot 2 holds the view model. Every
     * access happens under synchronized(this).
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val cardView: MaterialCardView

    @JvmField
    val scanBarcodeLayout: LinearLayoutCompat

    @JvmField
    val barcodeLayout: ConstraintLayout

    @JvmField
    val serverErrorLayout: ConstraintLayout

    /**
     * Maps 19 views with no included layouts, so untagged views come only from sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds)
    )

    init {
        this.barcodeNotFoundLayout.setTag(null)
        this.cardNumberText.setTag(null)
        this.actionImage.setTag(null)
        val frameLayout = bindings[0] as FrameLayout
        frameLayout.setTag(null)
        this.cardView = bindings[1] as MaterialCardView
        this.cardView.setTag(null)
        this.scanBarcodeLayout = bindings[2] as LinearLayoutCompat
        this.scanBarcodeLayout.setTag(null)
        this.barcodeLayout = bindings[3] as ConstraintLayout
        this.barcodeLayout.setTag(null)
        this.serverErrorLayout = bindings[6] as ConstraintLayout
        this.serverErrorLayout.setTag(null)
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        var flags: Long
        // Takes and clears the flags under the lock, so a change that arrives during the pass is
        // kept for the next pass.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val vm = viewModel
        var visibilityState: SignUpByLoyaltyCardVisibilityUiState? = null
        var cardNumber: String? = null
        var uiState: SignUpByLoyaltyCardUiState? = null
        // Each block pairs its own bit with 0x4 and 0x10: 0x15 is visibility, 0x16 the card number
        // and 0x1c the UI state. For example, a cardNumber change (0x2) runs only the 0x16 blocks.
        if ((flags and 0x1fL) != 0L) {
            if ((flags and 0x15L) != 0L) {
                val data = vm?.visibilityState
                updateLiveDataRegistration(0, data)
                visibilityState = data?.value as SignUpByLoyaltyCardVisibilityUiState?
            }
            if ((flags and 0x16L) != 0L) {
                val data = vm?.cardNumber
                updateLiveDataRegistration(1, data)
                cardNumber = data?.value as String?
            }
            if ((flags and 0x1cL) != 0L) {
                val data = vm?.uiState
                updateLiveDataRegistration(3, data)
                uiState = data?.value as SignUpByLoyaltyCardUiState?
            }
        }
        // At most one of the three layouts is visible, chosen by the UI state subtype. A null
        // state hides all three.
        if ((flags and 0x1cL) != 0L) {
            this.barcodeNotFoundLayout.setVisibility(
                if (uiState is SignUpByLoyaltyCardUiState.BarcodeNotFoundLayout) 0 else 8
            )
            this.scanBarcodeLayout.setVisibility(
                if (uiState is SignUpByLoyaltyCardUiState.ScanBarcodeLayout) 0 else 8
            )
            this.barcodeLayout.setVisibility(
                if (uiState is SignUpByLoyaltyCardUiState.BarcodeLayout) 0 else 8
            )
        }
        if ((flags and 0x16L) != 0L) {
            TextViewBindingAdapter.setText(this.cardNumberText, cardNumber)
        }
        if ((flags and 0x14L) != 0L) {
            // The lambda captures vm from this pass, so it is rebuilt on 0x4 and calls retry on
            // the current view model. With no view model the click does nothing.
            this.actionImage.setOnClickListener { vm?.retry() }
        }
        // The card and the server-error layout exclude each other. Any other or null visibility
        // state hides both.
        if ((flags and 0x15L) != 0L) {
            this.cardView.setVisibility(
                if (visibilityState is SignUpByLoyaltyCardVisibilityUiState.ShowSignUpByLoyaltyCard) 0 else 8
            )
            this.serverErrorLayout.setVisibility(
                if (visibilityState is SignUpByLoyaltyCardVisibilityUiState.ShowSignUpByLoyaltyCardServerError) 0 else 8
            )
        }
    }

    /**
     * There are no included bindings here, so only this binding's own dirty bits count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * 0x10 is part of every mask in executeBindings, so the next pass rebuilds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Routes observer callbacks by slot: 0 is visibilityState, 1 is cardNumber, 2 the view model
     * and 3 uiState. Returning true marks that a bit was set.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onDataChanged(fieldId)
            }
            1 -> {
                return onStateChanged(fieldId)
            }
            2 -> {
                return onViewModelChanged(fieldId)
            }
            3 -> {
                return onViewModelStateChanged(fieldId)
            }
        }
        return false
    }

    /**
     * As in the other handlers, only field id 0 marks the source dirty; any other id returns
     * false.
     */
    private fun onDataChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onStateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onViewModelChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    fun onViewModelStateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted. The view model is observed in slot 2, and 0x4 makes the next
     * pass read all three LiveData sources again and register them again. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean
        if (BR.viewModel == variableId) {
            val vm = variable as SignUpByLoyaltyCardFragmentVM?
            updateRegistration(2, vm)
            this.viewModel = vm
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Views without binding tags are found by id at these indices. Indices 10, 11 and 14
            // to 17 feed the base constructor.
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.loyalty_card_image, 8)
                put(R.id.sign_up_by_loyalty_card_title, 9)
                put(R.id.scan_card_button, 10)
                put(R.id.create_new_card_and_continue_button, 11)
                put(R.id.image, 12)
                put(R.id.your_card_number_title, 13)
                put(R.id.scan_barcode_again_button, 14)
                put(R.id.continue_button, 15)
                put(R.id.scan_again_button, 16)
                put(R.id.create_new_card, 17)
                put(R.id.image_server_error, 18)
            }
        }
    }
}
