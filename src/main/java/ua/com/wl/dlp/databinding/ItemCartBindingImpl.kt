/*
 * Binds one offer to a cart item card: the quantity controls, description, badges, prices with
 * currency, promotion lines, name, restriction marker and image. setVariable stores the offer and
 * invalidateAll requests a full rebind; each marks a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots those bits, derives every visibility, colour and text from the
 * offer, and pushes them to the views. The derivation order matters because some local values are
 * reused: the restriction check reads the availability flag before the badge logic widens it.
 */
package ua.com.wl.dlp.databinding

import android.content.res.ColorStateList
import android.os.Build.VERSION
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.presentation.views.binding.loadImage
import ua.com.wl.presentation.views.binding.AttrsOffer
import ua.com.wl.presentation.views.binding.AttrsTextView

/**
 * Each cast into the superclass fixes which mapped slot becomes which view property; a slot
 * holding a different view type throws ClassCastException at construction.
 */
class ItemCartBindingImpl private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : ItemCartBinding(bindingComponent, root, bindings[13] as ConstraintLayout, bindings[14] as
    AppCompatImageView, bindings[16] as AppCompatImageView, bindings[9] as MaterialTextView,
    bindings[2] as LinearLayoutCompat, bindings[15] as MaterialTextView, bindings[10] as
    LinearLayoutCompat, bindings[1] as ShapeableImageView) {
  // Bit 0: offer changed; bit 1: full rebind requested.
  @JvmField
  var mDirtyFlags: Long = -1L

  /**
   * Views kept as fields here, cast in init, because executeBindings writes to them directly.
   */
  @JvmField
  val priceText: MaterialTextView

  @JvmField
  val currencyText: MaterialTextView

  @JvmField
  val promotionText: MaterialTextView

  @JvmField
  val cashBackText: MaterialTextView

  @JvmField
  val discountText: MaterialTextView

  @JvmField
  val restrictionText: MaterialTextView

  @JvmField
  val nameText: MaterialTextView

  @JvmField
  val restrictionIcon: AppCompatImageView

  /**
   * Maps the inflated tree into 20 slots; sViewsWithIds supplies slots 17 to 19 by view id.
   */
  public constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent,
      root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds))

  /**
   * Clears each bound view's tag, links the root to this binding, then schedules the first full
   * bind.
   */
  init {
    // The remaining mapped views are not bound; the casts only check their types.
    bindings[19] as ConstraintLayout
    bindings[17] as ConstraintLayout
    bindings[18] as LinearLayout
    // Tags are nulled only on views that executeBindings later writes to or that the superclass
    // holds.
    quantityLayout.setTag(null)
    decreaseButton.setTag(null)
    increaseButton.setTag(null)
    descriptionText.setTag(null)
    badgesLayout.setTag(null)
    (bindings[0] as MaterialCardView).setTag(null)
    // Fields are assigned before invalidateAll so the first executeBindings never sees them unset.
    priceText = bindings[11] as MaterialTextView
    priceText.setTag(null)
    currencyText = bindings[12] as MaterialTextView
    currencyText.setTag(null)
    promotionText = bindings[3] as MaterialTextView
    promotionText.setTag(null)
    cashBackText = bindings[4] as MaterialTextView
    cashBackText.setTag(null)
    discountText = bindings[5] as MaterialTextView
    discountText.setTag(null)
    restrictionText = bindings[6] as MaterialTextView
    restrictionText.setTag(null)
    nameText = bindings[7] as MaterialTextView
    nameText.setTag(null)
    restrictionIcon = bindings[8] as AppCompatImageView
    restrictionIcon.setTag(null)
    quantityText.setTag(null)
    pricesLayout.setTag(null)
    offerImage.setTag(null)
    // Storing this under R.id.dataBinding lets the binding be recovered from the root view later.
    root.setTag(R.id.dataBinding, this)
    // Replaces the initial all-ones mDirtyFlags with bit 1, so the first pass also applies the
    // restriction text tint.
    invalidateAll()
  }

  /**
   * Reads the offer once into currentOffer; every view is rewritten whenever bit 0 or 1 is set,
   * and none are when neither is.
   */
  public override fun executeBindings() {
    var previousExecutionFlags: Long = 0L
    // Flags are swapped to zero under the lock, so a setVariable arriving mid-bind marks a fresh
    // bit for the next pass instead of being lost.
    synchronized(this) {
      previousExecutionFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val currentOffer: Offer? = offer
    // Mask 3 covers both the offer-changed and full-rebind bits.
    val offerDirty: Long = previousExecutionFlags and 3L
    val priceVisibility: Int
    val highlighted: Boolean
    val quantityBackgroundColor: Int
    val increaseBackgroundColor: Int
    val increaseTintColor: Int
    val imageUrl: String?
    val restrictionIconVisibility: Int
    val name: String?
    var unavailable: Boolean
    val description: String?
    val quantityVisibility: Int
    val canChangeQuantity: Boolean
    val descriptionVisibility: Int
    val pricesVisibility: Int
    val totalPriceString: String?
    val currencyString: String?
    if (offerDirty != 0L) {
      val currency: String?
      val highlightedValue: Boolean?
      val hasTotalPrice: Boolean
      val hidePricesValue: Boolean?
      val permissions: OfferPermissions?
      val cartCount: Int
      val totalPrice: String?
      if (currentOffer != null) {
        currency = currentOffer.currency()
        highlightedValue = currentOffer.highlighted
        hasTotalPrice = currentOffer.hasTotalPrice()
        hidePricesValue = currentOffer.hidePrices
        description = currentOffer.description
        imageUrl = currentOffer.imageUrl
        permissions = currentOffer.permissions
        name = currentOffer.name
        cartCount = currentOffer.cartCount
        totalPrice = currentOffer.totalPrice()
      } else {
        cartCount = 0
        hasTotalPrice = false
        permissions = null
        name = null
        totalPrice = null
        description = null
        imageUrl = null
        highlightedValue = null
        hidePricesValue = null
        currency = null
      }
      if (offerDirty != 0L) {
        previousExecutionFlags = previousExecutionFlags or if (hasTotalPrice) 134217728L else 67108864L
      }
      currencyString = currencyText.resources.getString(R.string.currency_symbols, currency)
      // safeUnbox turns a null Boolean into false, so a missing highlighted or hidePrices value
      // counts as false.
      val highlightedUnboxed: Boolean = ViewDataBinding.safeUnbox(highlightedValue)
      // Visibility codes follow View: 0 visible, 4 invisible, 8 gone.
      priceVisibility = if (hasTotalPrice) 0 else 8
      val hidePricesUnboxed: Boolean = ViewDataBinding.safeUnbox(hidePricesValue)
      val empty: Boolean = TextUtils.isEmpty(description)
      // Example: cartCount 2 gives inCart true, so the quantity text and decrease button show and
      // both the quantity box and the increase button take color_thirty; cartCount 0 hides them
      // and gives the increase button colorAccent.
      val inCart: Boolean = cartCount > 0
      totalPriceString = priceText.resources.getString(R.string.format_string_currency_price, totalPrice)
      if ((previousExecutionFlags and 3L) != 0L) {
        if (inCart) {
          previousExecutionFlags = previousExecutionFlags or 8L
          previousExecutionFlags = previousExecutionFlags or 131072L
          previousExecutionFlags = previousExecutionFlags or 524288L
          previousExecutionFlags = previousExecutionFlags or 536870912L
        } else {
          previousExecutionFlags = previousExecutionFlags or 4L
          previousExecutionFlags = previousExecutionFlags or 65536L
          previousExecutionFlags = previousExecutionFlags or 262144L
          previousExecutionFlags = previousExecutionFlags or 268435456L
        }
      }
      val availableValue: Boolean?
      val canChangeQuantityValue: Boolean?
      if (permissions != null) {
        canChangeQuantityValue = permissions.canChangeQuantity
        availableValue = permissions.isAvailable
      } else {
        availableValue = null
        canChangeQuantityValue = null
      }
      highlighted = highlightedUnboxed
      val pricesShown: Boolean = !hidePricesUnboxed
      val hasDescription: Boolean = !empty
      quantityVisibility = if (inCart) 0 else 8
      quantityBackgroundColor = ViewDataBinding.getColorFromResource(quantityLayout,
          if (inCart) R.color.color_thirty else R.color.color_background_primary)
      if (inCart) {
        increaseBackgroundColor = ViewDataBinding.getColorFromResource(increaseButton, R.color.color_thirty)
      } else {
        increaseBackgroundColor = ViewDataBinding.getColorFromResource(increaseButton, R.color.colorAccent)
      }
      if (inCart) {
        increaseTintColor = ViewDataBinding.getColorFromResource(increaseButton, R.color.color_text_primary)
      } else {
        increaseTintColor = ViewDataBinding.getColorFromResource(increaseButton, R.color.color_text_secondary)
      }
      // canChangeQuantity later controls whether both quantity buttons are clickable and
      // focusable.
      canChangeQuantity = ViewDataBinding.safeUnbox(canChangeQuantityValue)
      val available: Boolean = ViewDataBinding.safeUnbox(availableValue)
      if ((previousExecutionFlags and 3L) != 0L) {
        if (highlighted) {
          previousExecutionFlags = previousExecutionFlags or 32768L
        } else {
          previousExecutionFlags = previousExecutionFlags or 16384L
        }
      }
      if ((previousExecutionFlags and 3L) != 0L) {
        previousExecutionFlags = previousExecutionFlags or if (pricesShown) 512L else 256L
      }
      if ((previousExecutionFlags and 3L) != 0L) {
        previousExecutionFlags = previousExecutionFlags or if (hasDescription) 8388608L else 4194304L
      }
      if ((previousExecutionFlags and 3L) != 0L) {
        previousExecutionFlags = previousExecutionFlags or if (canChangeQuantity) 8192L else 4096L
      }
      // Hidden prices and an empty description use invisible rather than gone.
      pricesVisibility = if (pricesShown) 0 else 4
      descriptionVisibility = if (hasDescription) 0 else 4
      // unavailable drives the restriction icon here and the restriction text below, before the
      // badge step reuses the same variable.
      unavailable = !available
      if ((previousExecutionFlags and 3L) != 0L) {
        previousExecutionFlags = previousExecutionFlags or if (unavailable) 2097152L else 1048576L
      }
      if ((previousExecutionFlags and 3L) != 0L) {
        previousExecutionFlags = previousExecutionFlags or if (unavailable) 128L else 64L
      }
      restrictionIconVisibility = if (unavailable) 0 else 8
    } else {
      // These defaults are never written to views, because the apply block below runs under the
      // same mask.
      canChangeQuantity = false
      increaseBackgroundColor = 0
      increaseTintColor = 0
      highlighted = false
      quantityVisibility = 0
      unavailable = false
      priceVisibility = 0
      quantityBackgroundColor = 0
      descriptionVisibility = 0
      pricesVisibility = 0
      restrictionIconVisibility = 0
      totalPriceString = null
      description = null
      currencyString = null
      name = null
      imageUrl = null
    }
    var hasLabels: Boolean
    // This flag is set only when the offer is not highlighted; a highlighted offer skips hasLabels
    // because the badge check already counts it as labelled.
    if ((previousExecutionFlags and 16384L) != 0L) {
      val labels: Boolean
      if (currentOffer != null) {
        labels = currentOffer.hasLabels()
      } else {
        labels = false
      }
      hasLabels = labels
    } else {
      hasLabels = false
    }
    val restrictionDirty: Long = previousExecutionFlags and 3L
    val restrictionTextVisibility: Int
    if (restrictionDirty != 0L) {
      val restrictionShown: Boolean
      // Example: isAvailable false and canChangeQuantity true show the restriction text;
      // isAvailable false with canChangeQuantity false keeps it gone while the restriction icon
      // still shows.
      if (unavailable) {
        restrictionShown = canChangeQuantity
      } else {
        restrictionShown = false
      }
      if (restrictionDirty != 0L) {
        previousExecutionFlags = previousExecutionFlags or if (restrictionShown) 33554432L else 16777216L
      }
      restrictionTextVisibility = if (!restrictionShown) 8 else 0
    } else {
      restrictionTextVisibility = 0
    }
    val labelsDirty: Long = previousExecutionFlags and 3L
    if (labelsDirty != 0L) {
      // Highlighted counts as having labels for the badge decision.
      if (highlighted) {
        hasLabels = true
      }
      if (labelsDirty != 0L) {
        previousExecutionFlags = previousExecutionFlags or if (hasLabels) 32L else 16L
      }
    } else {
      hasLabels = false
    }
    val badgesDirty: Long = previousExecutionFlags and 3L
    val badgesVisibility: Int
    if (badgesDirty != 0L) {
      // From here unavailable means any badge reason, so badges show when the offer is
      // unavailable, highlighted or has labels; e.g. available, not highlighted, hasLabels true
      // gives visible badges.
      if (hasLabels) {
        unavailable = true
      }
      if (badgesDirty != 0L) {
        previousExecutionFlags = previousExecutionFlags or if (unavailable) 2048L else 1024L
      }
      badgesVisibility = if (unavailable) 0 else 8
    } else {
      badgesVisibility = 0
    }
    if ((3L and previousExecutionFlags) != 0L) {
      // The tint list setters used here need API 21, so older devices keep the layout's own
      // colours.
      if (VERSION.SDK_INT >= 21) {
        quantityLayout.setBackgroundTintList(ColorStateList.valueOf(quantityBackgroundColor))
        increaseButton.setBackgroundTintList(ColorStateList.valueOf(increaseBackgroundColor))
        increaseButton.setImageTintList(ColorStateList.valueOf(increaseTintColor))
      }
      // The decrease button follows the cart count for visibility, while the increase button stays
      // visible and only loses clickability.
      decreaseButton.setClickable(canChangeQuantity)
      decreaseButton.setFocusable(canChangeQuantity)
      decreaseButton.setVisibility(quantityVisibility)
      increaseButton.setClickable(canChangeQuantity)
      increaseButton.setFocusable(canChangeQuantity)
      TextViewBindingAdapter.setText(descriptionText, description)
      descriptionText.setVisibility(descriptionVisibility)
      badgesLayout.setVisibility(badgesVisibility)
      priceText.setVisibility(priceVisibility)
      AttrsTextView.setFormattedText(priceText, totalPriceString)
      TextViewBindingAdapter.setText(currencyText, currencyString)
      // All three promotion views receive the same offer; the type and flag passed decide what
      // AttrsOffer shows in each.
      AttrsOffer.setPromotionText(promotionText, currentOffer, PromotionOverallType.UNDEFINED, true)
      AttrsOffer.setPromotionText(cashBackText, currentOffer, PromotionOverallType.CASH_BACK, false)
      AttrsOffer.setPromotionText(discountText, currentOffer, PromotionOverallType.DISCOUNT, false)
      restrictionText.setVisibility(restrictionTextVisibility)
      TextViewBindingAdapter.setText(nameText, name)
      restrictionIcon.setVisibility(restrictionIconVisibility)
      quantityText.setVisibility(quantityVisibility)
      // Quantity text comes from AttrsOffer using the whole offer, not from cartCount computed
      // above.
      AttrsOffer.setCartQuantity(quantityText, currentOffer)
      pricesLayout.setVisibility(pricesVisibility)
      if (currentOffer != null) {
        // Vertical when a total price is shown for an offer already in the cart.
        pricesLayout.setOrientation(if (currentOffer.hasTotalPrice() && currentOffer.cartCount > 0) 1 else 0)
      }
      // loadImage also receives a null URL when the offer is null.
      loadImage(offerImage, imageUrl)
    }
    // Bit 1 is set only by invalidateAll, so the restriction text tint is applied on full rebinds
    // but not on plain offer changes.
    if ((previousExecutionFlags and 2L) != 0L) {
      AttrsOffer.setTextTint(restrictionText,
          ViewDataBinding.getColorFromResource(restrictionText, R.color.color_secondary_grey))
    }
  }

  /**
   * True until executeBindings clears the flags, including right after construction.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun invalidateAll() {
    // Assigning 2 drops any pending offer bit, which is harmless because a full pass rewrites
    // everything the offer bit would.
    synchronized(this) { mDirtyFlags = 2L }
    requestRebind()
  }

  /**
   * No observable fields are registered, so field change events never trigger a rebind here.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Only BR.item is accepted; any other id returns false and changes nothing.
   */
  override fun setVariable(variableId: Int, value: Any?): Boolean {
    val handled: Boolean
    if (BR.item == variableId) {
      offer = value as Offer?
      synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
      // Listeners on the item property are told before the rebind is requested.
      notifyPropertyChanged(BR.item)
      requestRebind()
      handled = true
    } else {
      handled = false
    }
    return handled
  }

  companion object {
    @JvmField
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    /**
     * Only these three ids are looked up by id during mapping; they fill slots 17 to 19, which
     * init casts but never binds.
     */
    init {
      sViewsWithIds.put(R.id.info_layout, 17)
      sViewsWithIds.put(R.id.offer_name, 18)
      sViewsWithIds.put(R.id.buttons, 19)
    }
  }
}
