/*
 * Binds the booking screen to a BookFragmentVM through dirty bits in mDirtyFlags, one each for the
 * viewModel variable and four LiveData slots: a MutableLiveData at id 0, shop name, date and time.
 * Bit 0x20 marks a full rebind, and executeBindings refreshes groups of views by mask. In the
 * expressions here, every LiveData registration and text source is null. Each pass therefore
 * writes fixed results: hint texts, a disabled book button, hidden info and details layouts, and
 * an image flipper with an empty adapter. The flipper step reads and updates shared static state
 * on AttrsBook (flipperPositions and adapterChanged).
 */
package ua.com.wl.dlp.databinding

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.AdapterViewFlipper
import android.widget.BaseAdapter
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import java.text.SimpleDateFormat
import ua.com.wl.BR
import ua.com.wl.core.extensions.android.contextColor
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM
import ua.com.wl.presentation.views.adapters.FlipperAdapter
import ua.com.wl.presentation.views.binding.AttrsBook
import ua.com.wl.presentation.views.binding.setShopText
import ua.com.wl.presentation.views.binding.AttrsTextView

/**
 * Slots 1, 2, 5, 7, 9, 10, 11 and 15 go to the base class as named views; slot 0 is the root
 * scroll view.
 */
open class FragmentBookBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentBookBinding(
    bindingComponent,
    root,
    bindings[7] as MaterialTextView,
    bindings[15] as MaterialCardView,
    bindings[2] as LinearLayoutCompat,
    bindings[10] as ComposeView,
    bindings[11] as MaterialButton,
    bindings[5] as LinearLayoutCompat,
    bindings[1] as AdapterViewFlipper,
    bindings[9] as MaterialTextView
) {

    /**
     * The bits are 0x1 for the id-0 LiveData, 0x2 shop name, 0x4 date, 0x8 time, 0x10 VM and 0x20
     * full rebind. Higher bits such as 0x40, 0x100, 1024 and 2048 are added only to the local copy
     * inside executeBindings.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Views with neither an id nor a named field, kept in slots 3, 4, 6 and 8 so that
     * executeBindings can write to them.
     */
    @JvmField
    val mboundView3: MaterialTextView

    @JvmField
    val mboundView4: MaterialTextView

    @JvmField
    val mboundView6: MaterialTextView

    @JvmField
    val mboundView8: MaterialTextView

    /**
     * mapBindings fills 23 slots; slots 12 to 22 come from sViewsWithIds.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 23, null, sViewsWithIds)
    )

    /**
     * The uncaptured casts check the types of id-only views. Tags are cleared on the bound views,
     * and the root is tagged with this binding before invalidateAll schedules the first bind.
     */
    init {
        bindings[19] as AppCompatImageView
        bindings[14] as MaterialTextView
        bindings[17] as AppCompatImageView
        bindings[18] as AppCompatImageView
        bindings[16] as AppCompatImageView
        bindings[20] as AppCompatImageView
        bindings[13] as LinearLayoutCompat
        bindings[12] as MaterialCardView
        bindings[22] as Space
        bindings[21] as MaterialTextView
        guestsTextView.setTag(null)
        bookingDetailsLayout.setTag(null)
        composeView.setTag(null)
        bookButton.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        mboundView3 = bindings[3] as MaterialTextView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as MaterialTextView
        mboundView4.setTag(null)
        mboundView6 = bindings[6] as MaterialTextView
        mboundView6.setTag(null)
        mboundView8 = bindings[8] as MaterialTextView
        mboundView8.setTag(null)
        infoLayout.setTag(null)
        imagesFlipper.setTag(null)
        timeTextView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * 0x20 alone matches every mask in executeBindings (0x3f, 0x31, 0x32, 0x3c and 0x38), so a
     * full rebind refreshes every group.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. Bit 0x10 lies in every mask,
     * so a new VM refreshes all view groups, including the compose content that receives the VM.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = false
        if (BR.viewModel == variableId) {
            val ViewModel = variable as BookFragmentVM?
            updateRegistration(4, ViewModel)
            mViewModel = ViewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
            variableSet = true
        }
        return variableSet
    }

    /**
     * Local ids 0 to 4 map to bits 0x1, 0x2, 0x4, 0x8 and 0x10, and only fieldId 0 counts as a
     * change. A true result asks the base class for a rebind.
     */
    final override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                `object` as MutableLiveData<*>?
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
                onChangeViewModelShopName(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                onChangeViewModelDate(fieldId)
            }
            3 -> {
                `object` as LiveData<*>?
                onChangeViewModelTime(fieldId)
            }
            4 -> {
                `object` as BookFragmentVM?
                onChangeViewModel(fieldId)
            }
            else -> false
        }
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelDate(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelTime(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onChangeViewModelShopName(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Several masks pick the view groups to refresh. 0x31 (id-0 LiveData) drives the flipper, 0x32
     * (shop name) the hint texts, button, info layout and date and time texts, 0x3c (date or time)
     * the details layout, and 0x38 (time) slots 3 and 4. For example, after a shop-name change
     * only 0x2 is set: 0x3f and 0x32 match, while 0x31, 0x3c and 0x38 do not.
     */
    final override fun executeBindings() {
        var longVar: Long
        synchronized(this) {
            longVar = mDirtyFlags
            mDirtyFlags = 0L
        }
        val ViewModel = mViewModel
        var infoVisibility = 0
        if (longVar and 0x3fL != 0L) {
            if (longVar and 0x31L != 0L) {
                updateLiveDataRegistration(0, null)
            }
            val shopNameFlags = longVar and 0x32L
            if (shopNameFlags != 0L) {
                updateLiveDataRegistration(1, null)
                // TextUtils.isEmpty(null) is true, so hasText is false. As a result, bit 1024 is
                // recorded and infoVisibility becomes GONE.
                val hasText = !TextUtils.isEmpty(null)
                if (shopNameFlags != 0L) {
                    longVar = if (hasText) {
                        longVar or 2048
                    } else {
                        longVar or 1024
                    }
                }
                if (!hasText) {
                    infoVisibility = View.GONE
                }
            }
            val dateTimeFlags = longVar and 0x3cL
            // When the date or time bits are set, registration id 3 is refreshed and bit 0x100 is
            // recorded on the local copy.
            if (dateTimeFlags != 0L) {
                updateLiveDataRegistration(3, null)
                if (dateTimeFlags != 0L) {
                    longVar = longVar or 0x100L
                }
            }
        }
        if (longVar and 0x200L != 0L) {
            updateLiveDataRegistration(2, null)
        }
        // Any of 0x20, 0x10, 0x8 or 0x4 selects GONE for the details layout; otherwise the value
        // is 0, which is View.VISIBLE.
        val detailsFlags = longVar and 0x3cL
        val detailsVisibility: Int
        if (detailsFlags != 0L) {
            longVar = longVar or 64
            detailsVisibility = View.GONE
        } else {
            detailsVisibility = 0
        }
        if (longVar and 0x32L != 0L) {
            val guestsView = guestsTextView
            val tipText = guestsView.getContext().getString(R.string.book_tip_select_guests)
            val context = guestsView.getContext()
            // The grey tip colour is applied as a span over the whole tip string, from 0 to its
            // length.
            val (tip, tipColor) = Pair(tipText, context.contextColor(R.color.color_text_grey))
            val spannable = SpannableString(tip)
            spannable.setSpan(ForegroundColorSpan(tipColor), 0, spannable.length, 33)
            guestsView.setText(spannable)
            // The VM, possibly null, is handed to the ComposeView's content.
            AttrsBook.setComposeContent(composeView, ViewModel, null)
            bookButton.setEnabled(false)
            val shopView = mboundView4
            // Passes null as the text and the CHOOSE_SHOP string as the default.
            AttrsTextView.setTextOrDefault(
                shopView,
                null,
                shopView.getResources().getString(R.string.CHOOSE_SHOP)
            )
            mboundView6.setText(null)
            val dateView = mboundView8
            SimpleDateFormat("yyyy-MM-dd")
            SimpleDateFormat("dd/MM")
            AttrsBook.setDateTimeText(dateView, null, true)
            infoLayout.setVisibility(infoVisibility)
            AttrsBook.setDateTimeText(timeTextView, null, false)
        }
        if (longVar and 0x3cL != 0L) {
            bookingDetailsLayout.setVisibility(detailsVisibility)
        }
        if (longVar and 0x38L != 0L) {
            TextViewBindingAdapter.setText(mboundView3, null)
            setShopText(mboundView4, null)
        }
        // AttrsBook.flipperPositions is a shared static list. An empty list gets [0], and a single
        // non-zero entry such as [3] is reset to [0] with adapterChanged set, so the new adapter
        // is notified once and the flag is cleared. Lists with more entries are left as they are.
        if (longVar and 0x31L != 0L) {
            val flipper = imagesFlipper
            val positions = AttrsBook.flipperPositions
            if (positions.size == 0) {
                positions.add(0)
            } else if (positions.size == 1 && positions.first() != 0) {
                positions[0] = 0
                AttrsBook.adapterChanged = true
            }
            // images starts empty, so filtering out empty strings leaves nothing and
            // FlipperAdapter gets an empty list. A new adapter is set on every pass through this
            // group.
            val images = ArrayList<String>()
            val nonEmptyImages = images.filter { it != "" }
            val items = if (nonEmptyImages.isEmpty()) emptyList() else nonEmptyImages
            val context = flipper.getContext()
            val adapter: BaseAdapter = FlipperAdapter(context, items)
            flipper.setAdapter(adapter)
            if (AttrsBook.adapterChanged) {
                adapter.notifyDataSetChanged()
                AttrsBook.adapterChanged = false
            }
        }
    }

    companion object {

        /**
         * Holds the id-only views in slots 12 to 22, none of them bound to expressions.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.shops_layout, 12)
                put(R.id.shopName, 13)
                put(R.id.book_title, 14)
                put(R.id.card_view, 15)
                put(R.id.image_guests, 16)
                put(R.id.dotted, 17)
                put(R.id.image_date, 18)
                put(R.id.appCompatImageView3, 19)
                put(R.id.image_time, 20)
                put(R.id.title_comment, 21)
                put(R.id.spacer, 22)
            }
        }
    }
}
