/*
 * Binds a cart screen to a CartFragmentVM, switching between the content layout and the included
 * empty-cart stub and filling the total-price and offers-count texts. mapBindings fills a 20-slot
 * view array that the constructors cast into fields, and init clears tags and calls invalidateAll.
 * setVariable and onFieldChange OR bits into dirtyFlags under a lock before requesting a rebind.
 * executeBindings takes and clears the bits and runs only the groups whose masks they hit, with
 * bit 0x40 alone driving one-time setup of the stub's click listener and the offers list. A click
 * on the stub returns through onCallbackClick to the view model.
 */
package ua.com.wl.dlp.databinding

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import io.uployal.tride.R
import java.util.Locale
import ua.com.wl.BR
import ua.com.wl.core.extensions.lifecycle.emitValue
import ua.com.wl.dlp.generated.callback.OnClickListener
import ua.com.wl.presentation.screens.cart.CartFragmentVM
import ua.com.wl.presentation.screens.cart.CartUiState
import ua.com.wl.presentation.views.binding.AttrsRecyclerView
import ua.com.wl.presentation.views.binding.setChainFont
import ua.com.wl.presentation.views.binding.AttrsTextView
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers

/**
 * Each cast index must match the slot mapBindings assigned from the layout's tags and
 * viewIdToIndex.
 */
class FragmentCartBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<out Any?>
) : FragmentCartBinding(
    component, view,
    os[3] as androidx.appcompat.widget.LinearLayoutCompat,
    os[2] as androidx.constraintlayout.widget.ConstraintLayout,
    os[19] as com.google.android.material.button.MaterialButton,
    os[9] as androidx.recyclerview.widget.RecyclerView,
    os[6] as androidx.appcompat.widget.LinearLayoutCompat,
    os[13] as androidx.appcompat.widget.Toolbar
), OnClickListener.Listener {

    companion object {

        /**
         * Declares 20 slots; the FrameLayout in slot 1 hosts layout_stub_empty_cart, whose binding
         * goes into slot 11.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(20).apply {
            setIncludes(
                1, arrayOf("layout_stub_empty_cart"), intArrayOf(11),
                intArrayOf(R.layout.layout_stub_empty_cart)
            )
        }

        /**
         * Views that have only an id fill slots 12 to 19; next_button at slot 19 is passed to the
         * base class.
         */
        val viewIdToIndex: SparseIntArray = SparseIntArray().apply {
            put(R.id.app_bar, 12)
            put(R.id.toolbar, 13)
            put(R.id.shop_layout, 14)
            put(R.id.shops_layout, 15)
            put(R.id.shopName, 16)
            put(R.id.status_layout, 17)
            put(R.id.total_price_layout, 18)
            put(R.id.next_button, 19)
        }

    }

    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(component, view, mapBindings(component, view, 20, includedLayouts, viewIdToIndex))

    /**
     * Starts as all ones so the first executeBindings() applies every group.
     */
    var dirtyFlags = -1L
    val totalPriceText: com.google.android.material.textview.MaterialTextView = os[10] as com.google.android.material.textview.MaterialTextView
    val emptyCartStub: LayoutStubEmptyCartBinding = os[11] as LayoutStubEmptyCartBinding
    val offerTitleText: com.google.android.material.textview.MaterialTextView = os[4] as com.google.android.material.textview.MaterialTextView
    val chooseShopText: com.google.android.material.textview.MaterialTextView = os[5] as com.google.android.material.textview.MaterialTextView
    val shopNameText: com.google.android.material.textview.MaterialTextView = os[7] as com.google.android.material.textview.MaterialTextView
    val offersCountText: com.google.android.material.textview.MaterialTextView = os[8] as com.google.android.material.textview.MaterialTextView

    /**
     * Handed to emptyCartStub in the 0x40 pass; clicks return through onCallbackClick.
     */
    val clickListener = OnClickListener(this)

    /**
     * With a view model bound, the click passes uiState and CartUiState.OFFERS.value to emitValue;
     * with none bound, the click is dropped.
     */
    override fun onCallbackClick() {
        vm?.run {
            // The view model's uiState, which the screen follows
            emitValue(uiState, CartUiState.OFFERS.value)
        }
    }

    /**
     * Clears the views' tags, registers the empty-cart stub as a child binding, tags the root with
     * this binding and schedules the first pass.
     */
    init {
        shopChooserLayout.setTag(null)
        contentLayout.setTag(null)
        (os[0] as android.widget.LinearLayout).setTag(null)
        (os[1] as android.widget.FrameLayout).setTag(null)
        totalPriceText.setTag(null)
        setContainedBinding(emptyCartStub)
        offerTitleText.setTag(null)
        chooseShopText.setTag(null)
        shopNameText.setTag(null)
        offersCountText.setTag(null)
        offersRecycler.setTag(null)
        shopInfoLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and reset happen under the lock, so bits set during the pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        // Bits: 1 for slot 0, 2 offers, 4 items, 8 status, 0x10 shop, 0x20 view model and 0x40
        // invalidateAll. Each mask below holds its source bits plus 0x20 and 0x40, so a new view
        // model or an invalidation runs them all.
        var i = 0; var i1 = 0; var i2 = 0
        if (dirtyFlags and 0x7fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                updateLiveDataRegistration(0, null)
                // TextUtils.isEmpty(null) is true, so isTrue is false and i becomes GONE, which
                // later hides shopInfoLayout.
                val isTrue = !TextUtils.isEmpty(null)
                if (dirtyFlags and 0x61L != 0L) {
                    // The high bits ORed into this local copy here and below (0x80, 0x200, 0x400,
                    // 0x800, 0x2000, 0x4000, 0x8000, 0x10000) only note branches; none is tested
                    // later in this method.
                    dirtyFlags =
                        if (isTrue) {
                            dirtyFlags or 0x4000L
                        } else {
                            dirtyFlags or 0x2000L
                        }
                }
                i = if (isTrue) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x62L != 0L) {
                updateLiveDataRegistration(1, null)
            }
            if (dirtyFlags and 0x64L != 0L) {
                updateLiveDataRegistration(2, null)
                // safeUnbox turns a null Boolean into false, so empty is false: the stub gets GONE
                // and contentLayout gets VISIBLE.
                val empty = safeUnbox(null as Boolean?)
                if (dirtyFlags and 0x64L != 0L) {
                    dirtyFlags =
                        if (empty) {
                            dirtyFlags or 0x10000L
                        } else {
                            dirtyFlags or 0x8000L
                        }
                }
                i1 = if (empty) View.VISIBLE else View.GONE
                if (dirtyFlags and 0x64L != 0L) {
                    dirtyFlags =
                        if (!empty) {
                            dirtyFlags or 0x400L
                        } else {
                            dirtyFlags or 0x200L
                        }
                }
                // i1 and i2 are always opposite, so exactly one of the stub and contentLayout is
                // shown.
                i2 = if (!empty) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x78L != 0L) {
                updateLiveDataRegistration(4, null)
                dirtyFlags = dirtyFlags or 0x800L
            }
        }
        if (dirtyFlags and 0x1000L != 0L) {
            updateLiveDataRegistration(3, null)
        }
        val i3: Int
        if (dirtyFlags and 0x78L != 0L) {
            dirtyFlags = dirtyFlags or 0x80L
            // Whenever the status, shop, view model or invalidate bit is dirty, shopChooserLayout
            // is set GONE; the 0 in the else branch is never applied.
            i3 = View.GONE
        } else {
            i3 = 0
        }
        if (dirtyFlags and 0x78L != 0L) {
            shopChooserLayout.setVisibility(i3)
        }
        // Group 0x64 is the items bit together with the view model and invalidate bits.
        if (dirtyFlags and 0x64L != 0L) {
            contentLayout.setVisibility(i2)
            this.emptyCartStub.setStubVisibility(i1)
        }
        if (dirtyFlags and 0x62L != 0L) {
            // itemCountTitle is the totalPriceText field; the local totalPriceText declared next
            // holds the string and shadows that field.
            val itemCountTitle = totalPriceText
            val totalPrice = 0.0f
            // Locale.US keeps a dot separator with two decimals: 12.5 gives "12.50" and 0.0 gives
            // "0.00", which then fills the currency_symbols template.
            val totalPriceText = itemCountTitle.context.getString(
                R.string.currency_symbols,
                String.format(Locale.US, "%.2f", totalPrice)
            )
            itemCountTitle.setText(totalPriceText)
            val offersTitle = offersCountText
            var formatText = ""
            val offersCount: Int = 0
            // Russian/Ukrainian plural forms: 11..14 take "many", then by last digit
            val stringRes = when (offersCount % 100) {
                in 11..14 -> R.string.OFFERS_COUNT_MANY_TEMPLATE
                else -> when (offersCount % 10) {
                    1 -> R.string.OFFERS_COUNT_SINGULAR_TEMPLATE
                    in 2..4 -> R.string.OFFERS_COUNT_FEW_TEMPLATE
                    else -> R.string.OFFERS_COUNT_MANY_TEMPLATE
                }
            }
            // Traced: 0 gives MANY by its last digit, 112 gives MANY since 112 % 100 is 12, 21
            // gives SINGULAR and 23 gives FEW. The count is also passed as the format argument.
            formatText = offersTitle.context.getString(stringRes, offersCount)
            // The header title, ": " and the count text are joined, then copied into an immutable
            // SpannedString before setText.
            val fullText = SpannableStringBuilder().apply {
                val offerTitle = offersTitle.context.getString(R.string.CART_OFFERS_HEADER_TITLE)
                append(offerTitle)
                val columnDevider = ": "
                append(columnDevider)
                append(formatText)
            }
            val text: CharSequence = SpannedString(fullText)
            offersTitle.setText(text)
        }
        // Only invalidateAll sets 0x40, so the listener, layout manager and decoration are applied
        // once per invalidation and not on each data change.
        if (dirtyFlags and 0x40L != 0L) {
            emptyCartStub.setClickListener(clickListener)
            AttrsRecyclerView.setLayoutManager(offersRecycler, LayoutManagers.verticalLinearLayout())
            AttrsRecyclerView.setDefaultDecoration(offersRecycler)
        }
        // Group 0x70 is the shop bit together with the view model and invalidate bits.
        if (dirtyFlags and 0x70L != 0L) {
            TextViewBindingAdapter.setText(offerTitleText, null)
            setChainFont(chooseShopText, null)
        }
        // Group 0x61 is the slot 0 bit together with the view model and invalidate bits; the i
        // computed in that group above is applied here.
        if (dirtyFlags and 0x61L != 0L) {
            AttrsTextView.setTitle(chooseShopText, null, chooseShopText.resources.getString(R.string.CHOOSE_SHOP))
            shopNameText.setText(null)
            shopInfoLayout.setVisibility(i)
        }
        // Runs the stub's pending bindings after its visibility and listener were set in this
        // pass.
        executeBindingsOn(emptyCartStub)
    }

    /**
     * True while this binding holds unapplied bits or the empty-cart stub reports pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        if (emptyCartStub.hasPendingBindings()) return true
        return false
    }

    /**
     * Replaces all bits with 0x40, which lies inside 0x7f and every group mask tested under it, so
     * the next pass redoes those groups and the one-time setup; the stub is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        emptyCartStub.invalidateAll()
        requestRebind()
    }

    /**
     * Maps observed slot ids 0 to 5 onto bits 1, 2, 4, 8, 0x10 and 0x20. Only property index 0
     * marks a change; other indices and unknown ids return false.
     */
    override fun onFieldChange(i: Int, data: Any?, pos: Int): Boolean {
        val result = when (i) {
            0 -> {
                var changed = false
                if (pos == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }
            1 -> onOffersFlagChanged(pos)
            2 -> onItemsFlagChanged(pos)
            3 -> onStatusFlagChanged(pos)
            4 -> onShopFlagChanged(pos)
            5 -> onVmFlagChanged(pos)
            else -> false
        }

        return result
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyCartStub.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only BR.viewModel is accepted; other ids return false, reporting them unhandled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when {
            (BR.viewModel == variableId) -> {
                val cartFragmentVM = variable as CartFragmentVM?
                this.bindVm(cartFragmentVM)
            }
            else -> return false
        }
        return true
    }

    /**
     * Observes the view model as slot 5, whose changes return through onVmFlagChanged. Bit 0x20 is
     * in every group mask, so all groups rebind.
     */
    private fun bindVm(vm: CartFragmentVM?) {
        updateRegistration(5, vm)
        this.vm = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    fun onVmFlagChanged(pos: Int): Boolean = if (pos == 0) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        true
    } else false

    /**
     * Bit 8 reaches only the 0x78 group, which hides shopChooserLayout.
     */
    fun onStatusFlagChanged(pos: Int): Boolean = if (pos == 0) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8L
        }
        true
    } else false

    /**
     * Bit 2 reaches the 0x62 group, which rewrites the total price and the offers count.
     */
    fun onOffersFlagChanged(pos: Int): Boolean = if (pos == 0) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        true
    } else false

    /**
     * Bit 0x10 reaches the 0x78 and 0x70 groups.
     */
    fun onShopFlagChanged(pos: Int): Boolean = if (pos == 0) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        true
    } else false

    /**
     * Bit 4 reaches the 0x64 group, which switches the visibility of the stub and the content.
     */
    fun onItemsFlagChanged(pos: Int): Boolean = if (pos == 0) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        true
    } else false
}
