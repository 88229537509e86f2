/*
 * Binds one offer item in the offers list: the Offer variable plus the holder's shop and rank
 * LiveData decide the card's texts, colors, visibility and click state. setVariable, setHolder and
 * the two LiveData callbacks each OR a low bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then adds higher bits as it derives each boolean,
 * so later steps read an input only when the decision needs it. The constructor calls
 * invalidateAll, so the first pass writes every view. The cart row appears only when the offer is
 * available, the shop and rank allow ordering, the offer permits ordering, and the configured
 * template is not RETAIL.
 */
package ua.com.wl.dlp.databinding

import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankPermissions
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.screens.offers.OffersAdapter
import ua.com.wl.presentation.views.binding.AttrsOffer
import ua.com.wl.presentation.views.binding.AttrsTextView

/**
 * Keeps six text views as its own fields; the other views go to the ItemOfferBinding superclass.
 * All of them are picked by index from the array that mapBindings returns.
 */
open class ItemOfferBindingImpl : ItemOfferBinding {

    // Dirty bits: 0x1 shop data, 0x2 rank data, 0x4 offer, 0x8 holder, 0x10 full rebind
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * These six views are assigned from fixed indexes of the bindings array in the private
     * constructor. A mismatched index gives the wrong view or a ClassCastException during
     * construction.
     */
    @JvmField
    val currencyTextView: MaterialTextView

    @JvmField
    val promotionTextView: MaterialTextView

    @JvmField
    val discountTextView: MaterialTextView

    @JvmField
    val cashbackTextView: MaterialTextView

    @JvmField
    val orderHintTextView: MaterialTextView

    @JvmField
    val priceTextView: MaterialTextView

    /**
     * mapBindings walks the inflated view tree and returns 18 slots, with sViewsWithIds placing
     * the three id-only views at 15, 16 and 17. The private constructor then reads views from it
     * by index.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 18, null, sViewsWithIds)
    )

    /**
     * Passes eleven views to the superclass in the order its constructor expects, so reordering
     * these casts swaps which view each inherited property refers to.
     */
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        component,
        view,
        bindings[11] as ConstraintLayout,
        bindings[12] as AppCompatImageView,
        bindings[14] as AppCompatImageView,
        bindings[7] as MaterialTextView,
        bindings[1] as LinearLayoutCompat,
        bindings[6] as MaterialTextView,
        bindings[13] as MaterialTextView,
        bindings[8] as LinearLayoutCompat,
        bindings[15] as ShapeableImageView
    ) {
        // Slots 16 and 17 are only cast, which checks their type; no reference to them is kept.
        bindings[17] as ConstraintLayout
        bindings[16] as ConstraintLayout
        // Clears the view tags that mapBindings used to find these views, so the views no longer
        // carry binding markers.
        cartLayout.setTag(null)
        decreaseButton.setTag(null)
        increaseButton.setTag(null)
        descriptionTextView.setTag(null)
        labelsLayout.setTag(null)
        (bindings[0] as MaterialCardView).setTag(null)
        currencyTextView = bindings[10] as MaterialTextView
        currencyTextView.setTag(null)
        promotionTextView = bindings[2] as MaterialTextView
        promotionTextView.setTag(null)
        discountTextView = bindings[3] as MaterialTextView
        discountTextView.setTag(null)
        cashbackTextView = bindings[4] as MaterialTextView
        cashbackTextView.setTag(null)
        orderHintTextView = bindings[5] as MaterialTextView
        orderHintTextView.setTag(null)
        priceTextView = bindings[9] as MaterialTextView
        priceTextView.setTag(null)
        nameTextView.setTag(null)
        quantityTextView.setTag(null)
        pricesLayout.setTag(null)
        // Storing this binding under R.id.dataBinding on the root lets the binding be retrieved
        // from the view later.
        view.setTag(R.id.dataBinding, this)
        // Sets only the full-rebind bit 0x10 and schedules the first pass, so every view is
        // written once even before any variable is set.
        invalidateAll()
    }

    /**
     * Works from one snapshot of mDirtyFlags. Low bits (0x1f) say which inputs changed. Each
     * derived boolean then ORs in a higher bit for its true or false outcome, and later blocks
     * test those bits to decide whether a dependent input must be read. For example, 0x40000 is
     * added only for an available offer, and only then is the shop LiveData read. Likewise 0x10000
     * is added only when ordering survives the shop and offer checks, and only then is rank read.
     */
    final override fun executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val offer: Offer? = mOffer
        val holder: OffersAdapter.OfferItemViewHolder? = mHolder
        var cartBackgroundColor = 0
        var restricted = false
        var notRestricted = false
        var available = false
        var orderAllowedBoxed: Boolean? = null
        var pricesVisibility = 0
        var name: String? = null
        var description: String? = null
        var quantityVisibility = 0
        var orderAllowed = false
        var increaseTint = 0
        var descriptionVisibility = 0
        var marked = false
        var increaseBackgroundColor = 0
        var currencyText: String? = null
        var priceVisibility = 0
        var priceText: String? = null
        var permissions: OfferPermissions? = null
        var orderAllowedValue = false
        // Any input bit recomputes availability. Offer texts, colors and permissions in the inner
        // block are recomputed only when 0x14 (offer or full rebind) is set.
        if ((dirtyFlags and 0x1fL) != 0L) {
            val offerFlags = dirtyFlags and 0x14L
            if (offerFlags != 0L) {
                var currencyValue: String? = null
                var markedBoxed: Boolean? = null
                var hasPrice = false
                var formattedPrice: String? = null
                var quantity = 0
                // With a null offer, every derived value keeps its default: empty texts, price
                // hidden, quantity 0 so the item counts as not in the cart, and all booleans
                // false.
                if (offer != null) {
                    currencyValue = offer.currencyValue()
                    markedBoxed = offer.marked
                    hasPrice = offer.hasPrice()
                    description = offer.description
                    permissions = offer.permissions
                    formattedPrice = offer.formattedPrice()
                    name = offer.name
                    quantity = offer.cartQuantity
                }
                if (offerFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasPrice) 68719476736L else 34359738368L)
                }
                currencyText = currencyTextView.resources.getString(R.string.currency_symbols, currencyValue)
                val markedValue = ViewDataBinding.safeUnbox(markedBoxed)
                // 0 is View.VISIBLE and 8 is View.GONE, so an offer without a price removes the
                // price view from the layout.
                priceVisibility = if (hasPrice) 0 else 8
                val descriptionEmpty = TextUtils.isEmpty(description)
                priceText = priceTextView.resources.getString(R.string.format_string_currency_price, formattedPrice)
                // A cartQuantity above zero gives the in-cart look: color_thirty backgrounds,
                // visible quantity and decrease button, and a primary-text tint on the increase
                // button. At 0, those views stay hidden and the button uses colorAccent with a
                // secondary tint.
                val inCart = quantity > 0
                if ((dirtyFlags and 0x14L) != 0L) {
                    dirtyFlags = if (inCart) {
                        dirtyFlags or 0x400000L or 0x4000000L or 0x10000000L or 4398046511104L
                    } else {
                        dirtyFlags or 0x200000L or 0x2000000L or 0x8000000L or 2199023255552L
                    }
                }
                var restrictedBoxed: Boolean? = null
                if (permissions != null) {
                    orderAllowedBoxed = permissions.orderAllowed
                    restrictedBoxed = permissions.restricted
                }
                marked = markedValue
                val hasDescription = !descriptionEmpty
                quantityVisibility = if (inCart) 0 else 8
                cartBackgroundColor = ViewDataBinding.getColorFromResource(
                    cartLayout,
                    if (inCart) R.color.color_thirty else R.color.color_background_primary
                )
                increaseBackgroundColor = if (inCart) {
                    ViewDataBinding.getColorFromResource(increaseButton, R.color.color_thirty)
                } else {
                    ViewDataBinding.getColorFromResource(increaseButton, R.color.colorAccent)
                }
                increaseTint = ViewDataBinding.getColorFromResource(
                    increaseButton,
                    if (inCart) R.color.color_text_primary else R.color.color_text_secondary
                )
                // safeUnbox turns a null Boolean into false, so an offer without permissions
                // counts as not orderable and not restricted.
                orderAllowed = ViewDataBinding.safeUnbox(orderAllowedBoxed)
                restricted = ViewDataBinding.safeUnbox(restrictedBoxed)
                if ((dirtyFlags and 0x14L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (marked) 0x1000000L else 0x800000L)
                }
                if ((dirtyFlags and 0x14L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasDescription) 4294967296L else 2147483648L)
                }
                if ((dirtyFlags and 0x14L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (orderAllowed) 0x4000L else 0x2000L)
                }
                // 4 is View.INVISIBLE: an empty or null description keeps its space in the layout,
                // unlike price and quantity, which collapse with GONE.
                descriptionVisibility = if (hasDescription) 0 else 4
                notRestricted = !restricted
                if ((dirtyFlags and 0x14L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (notRestricted) 0x40000000L else 0x20000000L)
                }
                orderAllowedValue = orderAllowed
            }
            // A null unavailable flag counts as available. For example, a null offer gives
            // available = true.
            val unavailableBoxed: Boolean? = offer?.unavailable
            available = !ViewDataBinding.safeUnbox(unavailableBoxed)
            if ((dirtyFlags and 0x14L) != 0L) {
                dirtyFlags = dirtyFlags or (if (available) 256L else 128L)
            }
            if ((dirtyFlags and 0x1fL) != 0L) {
                dirtyFlags = dirtyFlags or (if (available) 0x40000L else 0x20000L)
            }
            // The prices layout goes INVISIBLE only when offer bits are dirty and the offer is
            // unavailable; otherwise it is visible.
            pricesVisibility = if ((dirtyFlags and 0x14L) == 0L || available) 0 else 4
        }
        var showLabels = false
        // Bit 0x800000 marks an unmarked offer. Only then is hasPromotion consulted, because a
        // marked offer shows labels anyway (see the block at the label flags).
        if ((dirtyFlags and 0x800000L) != 0L) {
            showLabels = offer != null && offer.hasPromotion()
        }
        // Bit 0x40000000 means the offer is not restricted, so the order hint can depend on the
        // offer's own orderAllowed.
        if ((dirtyFlags and 0x40000000L) != 0L) {
            if (offer != null) {
                permissions = offer.permissions
            }
            if (permissions != null) {
                orderAllowedBoxed = permissions.orderAllowed
            }
            orderAllowedValue = ViewDataBinding.safeUnbox(orderAllowedBoxed)
            if ((dirtyFlags and 0x14L) != 0L) {
                dirtyFlags = dirtyFlags or (if (orderAllowedValue) 0x4000L else 0x2000L)
            }
        }
        var labelsVisibility = 0
        var shopOrdering = false
        // The shop LiveData is registered under local id 0 and read only for an available offer. A
        // missing holder, shop or permissions gives false. Later value changes come back through
        // onFieldChange as bit 0x1.
        if ((dirtyFlags and 0x40000L) != 0L) {
            val shopData: LiveData<*>? = holder?.shop
            updateLiveDataRegistration(0, shopData)
            val shop = shopData?.value as Shop?
            val shopPermissions: ShopPermissions? = shop?.permissions
            shopOrdering = ViewDataBinding.safeUnbox(shopPermissions?.orderingEnabled)
        }
        val shopFlags = dirtyFlags and 0x1fL
        if (shopFlags != 0L) {
            // An unavailable offer cannot be ordered, whatever the shop allows.
            if (!available) {
                shopOrdering = false
            }
            if (shopFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (shopOrdering) 0x10000000000L else 0x8000000000L)
            }
        } else {
            shopOrdering = false
        }
        val labelFlags = dirtyFlags and 0x14L
        var orderHintVisibility: Int
        // The order hint shows only for an unrestricted offer whose permissions allow ordering.
        // For example, restricted = true hides it even when orderAllowed is true.
        if (labelFlags != 0L) {
            if (marked) {
                showLabels = true
            }
            val showOrderHint = if (notRestricted) orderAllowedValue else false
            if (labelFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (showLabels) 0x40L else 0x20L)
            }
            if ((dirtyFlags and 0x14L) != 0L) {
                dirtyFlags = dirtyFlags or (if (showOrderHint) 17179869184L else 8589934592L)
            }
            orderHintVisibility = if (showOrderHint) 0 else 8
        } else {
            orderHintVisibility = 0
            showLabels = false
        }
        // Combined with the block below, the labels layout is visible when the offer is marked,
        // has a promotion, or is not restricted. Example: restricted, unmarked, no promotion gives
        // GONE.
        var labelsShown = if ((dirtyFlags and 0x20L) != 0L) !restricted else false
        // The offer's orderAllowed is reread only once the shop allows ordering (bit
        // 0x10000000000). Together with the next block, orderAllowedValue ends as shopOrdering AND
        // orderAllowed.
        if ((dirtyFlags and 0x10000000000L) != 0L) {
            if (offer != null) {
                permissions = offer.permissions
            }
            orderAllowedValue = ViewDataBinding.safeUnbox(
                if (permissions != null) permissions.orderAllowed else orderAllowedBoxed
            )
            if ((dirtyFlags and 0x14L) != 0L) {
                dirtyFlags = dirtyFlags or (if (orderAllowedValue) 0x4000L else 0x2000L)
            }
        }
        val labelsLayoutFlags = dirtyFlags and 0x14L
        if (labelsLayoutFlags != 0L) {
            if (showLabels) {
                labelsShown = true
            }
            if (labelsLayoutFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (labelsShown) 4096L else 2048L)
            }
            labelsVisibility = if (labelsShown) 0 else 8
        }
        val orderFlags = dirtyFlags and 0x1fL
        if (orderFlags != 0L) {
            if (!shopOrdering) {
                orderAllowedValue = false
            }
            if (orderFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (orderAllowedValue) 0x10000L else 0x8000L)
            }
        } else {
            orderAllowedValue = false
        }
        val rankFlags = dirtyFlags and 0x10000L
        var rank: Rank?
        var rankOrdering: Boolean
        // The rank LiveData is registered under local id 1 and read only when ordering survived
        // the shop and offer checks. Later value changes arrive through onChangeHolderRank as bit
        // 0x2.
        if (rankFlags != 0L) {
            val rankData: LiveData<*>? = holder?.rank
            updateLiveDataRegistration(1, rankData)
            rank = rankData?.value as Rank?
            val rankPermissions: RankPermissions? = rank?.permissions
            rankOrdering = ViewDataBinding.safeUnbox(rankPermissions?.orderingEnabled)
            if (rankFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (rankOrdering) 0x100000L else 0x80000L)
            }
        } else {
            rank = null
            rankOrdering = false
        }
        // Without a rank, ordering is not limited by rank permissions
        var orderingVisible = (dirtyFlags and 0x80000L) != 0L && rank == null
        // orderingVisible is true when rank permissions enable ordering or the rank value is null.
        // For example, a null rank with orderAllowedValue true gives true.
        if ((dirtyFlags and 0x10000L) != 0L) {
            if (rankOrdering) {
                orderingVisible = true
            }
        } else {
            orderingVisible = false
        }
        val visibleFlags = dirtyFlags and 0x1fL
        if (visibleFlags != 0L) {
            if (!orderAllowedValue) {
                orderingVisible = false
            }
            if (visibleFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (orderingVisible) 0x400L else 0x200L)
            }
        } else {
            orderingVisible = false
        }
        var notRetail = false
        // The template lookup runs only when ordering is visible. A missing holder, configurator
        // or template gives a null name, which differs from RETAIL's name and so counts as not
        // retail.
        if ((dirtyFlags and 0x400L) != 0L) {
            val retail = Template.RETAIL.name
            val configurator: Configurator? = holder?.configurator
            val template: Template? = configurator?.template
            notRetail = template?.name != retail
        }
        val actionFlags = dirtyFlags and 0x1fL
        var actionVisibility: Int
        // The cart row is VISIBLE only with ordering visible and a non-RETAIL template; otherwise
        // it is GONE.
        if (actionFlags != 0L) {
            if (!orderingVisible) {
                notRetail = false
            }
            if (actionFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (notRetail) 274877906944L else 137438953472L)
            }
            actionVisibility = if (notRetail) 0 else 8
        } else {
            actionVisibility = 0
        }
        // backgroundTintList and imageTintList are applied only from API 21, so older devices keep
        // the layout's own colors.
        if ((dirtyFlags and 0x14L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                cartLayout.backgroundTintList = ColorStateList.valueOf(cartBackgroundColor)
                increaseButton.backgroundTintList = ColorStateList.valueOf(increaseBackgroundColor)
                increaseButton.imageTintList = ColorStateList.valueOf(increaseTint)
            }
            // Clickable and focusable follow the offer's orderAllowed alone, not the shop, rank
            // and template checks that decide whether the cart row is shown.
            decreaseButton.setClickable(orderAllowed)
            decreaseButton.setFocusable(orderAllowed)
            decreaseButton.visibility = quantityVisibility
            increaseButton.setClickable(orderAllowed)
            increaseButton.setFocusable(orderAllowed)
            TextViewBindingAdapter.setText(descriptionTextView, description)
            descriptionTextView.visibility = descriptionVisibility
            labelsLayout.visibility = labelsVisibility
            TextViewBindingAdapter.setText(currencyTextView, currencyText)
            // The three setPromotion calls get the same offer but different PromotionOverallType
            // values. What each one writes is decided inside AttrsOffer.
            AttrsOffer.setPromotion(promotionTextView, offer, PromotionOverallType.UNDEFINED, true)
            AttrsOffer.setPromotion(discountTextView, offer, PromotionOverallType.DISCOUNT, false)
            AttrsOffer.setPromotion(cashbackTextView, offer, PromotionOverallType.CASH_BACK, false)
            orderHintTextView.visibility = orderHintVisibility
            priceTextView.visibility = priceVisibility
            AttrsTextView.setFormattedText(priceTextView, priceText)
            TextViewBindingAdapter.setText(nameTextView, name)
            quantityTextView.visibility = quantityVisibility
            AttrsOffer.setQuantity(quantityTextView, offer)
            pricesLayout.visibility = pricesVisibility
            if (offer != null) {
                // With a price and a nonzero cart quantity, the prices layout stacks vertically
                // (orientation 1); otherwise it lays out horizontally (0).
                pricesLayout.orientation = if (offer.hasPrice() && offer.cartQuantity > 0) 1 else 0
            }
        }
        if ((0x1fL and dirtyFlags) != 0L) {
            cartLayout.visibility = actionVisibility
        }
        // The hint tint depends on no variable, so it is set only on a full rebind (bit 0x10),
        // such as the first pass after construction.
        if ((dirtyFlags and 0x10L) != 0L) {
            AttrsOffer.setTint(
                orderHintTextView,
                ViewDataBinding.getColorFromResource(orderHintTextView, R.color.color_secondary_grey)
            )
        }
    }

    /**
     * True while any dirty bit is set, that is, between a setter or LiveData change and the next
     * executeBindings.
     */
    final override fun hasPendingBindings(): Boolean {
        return synchronized(this) {
            mDirtyFlags != 0L
        }
    }

    /**
     * Replaces every pending bit with 0x10 alone. This is enough because each low-bit mask that
     * executeBindings tests (0x1f and 0x14) includes 0x10.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    /**
     * Local id 0 is the holder's shop LiveData and id 1 its rank, matching the
     * updateLiveDataRegistration calls. fieldId 0 sets bit 0x1 or 0x2; any other id returns false,
     * so no rebind follows.
     */
    final override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            observable as LiveData<*>?
            return onChangeHolderRank(fieldId)
        }
        observable as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * BR.item carries the Offer and sets bit 0x4, and variable id 5 is routed to setHolder. Any
     * other id returns false, telling the caller the variable does not belong to this layout.
     */
    final override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.item == variableId) {
            mOffer = variable as Offer?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
        } else {
            if (5 != variableId) {
                return false
            }
            setHolder(variable as OffersAdapter.OfferItemViewHolder?)
        }
        return true
    }

    /**
     * Bit 0x2 lies inside the 0x1f mask but outside 0x14, so a rank change reruns the ordering
     * checks without rewriting offer texts.
     */
    fun onChangeHolderRank(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 is never tested alone, but it falls within 0x1f. A new holder therefore reruns
     * availability, shop, rank and template evaluation, while offer texts and colors, which need
     * 0x14, are left untouched.
     */
    fun setHolder(holder: OffersAdapter.OfferItemViewHolder?) {
        mHolder = holder
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(BR.holder)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These three views have ids but no binding expression. Their slots 15, 16 and 17 are
            // the indexes the constructor reads for the thumbnail and the two layouts.
            sViewsWithIds.put(R.id.thumb_image_view, 15)
            sViewsWithIds.put(R.id.info_layout, 16)
            sViewsWithIds.put(R.id.buttons, 17)
        }
    }
}
