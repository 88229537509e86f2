/*
 * Binds one booking row, filling the shop name, logo, chain name, address, guest count, date and a
 * coloured status strip from a single Booking item. setVariable stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the bits and, when the item or a full
 * invalidation is pending, rewrites every view at once. No fields are observed, so a change inside
 * the same Booking object shows only after the item is set again or the binding is invalidated.
 */
package ua.com.wl.dlp.databinding

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.BR
import ua.com.wl.core.extensions.android.getColorDrawable
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingChain
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingShop
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus
import ua.com.wl.presentation.views.binding.AttrsBooking
import ua.com.wl.presentation.views.binding.loadImage
import ua.com.wl.presentation.views.binding.AttrsTextView
import ua.com.wl.utils.reformatDate

/**
 * Slots 0 to 11 are the tagged views; slot 17, passed to the base class last, is filled through
 * sViewsWithIds from the time id.
 */
public open class ItemBookingBindingImpl private constructor(
  component: DataBindingComponent?,
  view: View,
  bindings: Array<Any?>
) : ItemBookingBinding(component, view,
    bindings[0] as MaterialCardView,
    bindings[5] as LinearLayoutCompat,
    bindings[11] as MaterialTextView,
    bindings[10] as MaterialTextView,
    bindings[8] as LinearLayoutCompat,
    bindings[7] as MaterialTextView,
    bindings[1] as LinearLayoutCompat,
    bindings[4] as AppCompatImageView,
    bindings[17] as MaterialTextView) {
  /**
   * Bit 0x1 is the item and 0x2 full invalidation, while 0x4/0x8 and 0x10/0x20 only record, during
   * executeBindings, whether an address and a chain name are missing or present. The start value
   * -1 keeps every bit set until init calls invalidateAll.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L

  @JvmField
  public val statusImageView: AppCompatImageView = bindings[2] as AppCompatImageView

  @JvmField
  public val statusTextView: MaterialTextView = bindings[3] as MaterialTextView

  @JvmField
  public val chainNameTextView: MaterialTextView = bindings[6] as MaterialTextView

  @JvmField
  public val addressTextView: MaterialTextView = bindings[9] as MaterialTextView

  /**
   * mapBindings fills 18 slots: the twelve tagged views plus the six ids in sViewsWithIds.
   */
  public constructor(view: View, component: DataBindingComponent?) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 18, null, sViewsWithIds))

  /**
   * The root view is tagged with this binding so it can be looked up from the view, and
   * invalidateAll sets bit 0x2 so the first pass fills every view.
   */
  init {
    this.bookingCardView.setTag(null)
    this.chainLayout.setTag(null)
    this.dateTextView.setTag(null)
    this.statusImageView.setTag(null)
    this.statusTextView.setTag(null)
    this.chainNameTextView.setTag(null)
    this.addressTextView.setTag(null)
    this.guestsCountTextView.setTag(null)
    this.addressLayout.setTag(null)
    this.shopNameTextView.setTag(null)
    this.statusLayout.setTag(null)
    this.logoImageView.setTag(null)
    view.setTag(io.uployal.tride.R.id.dataBinding, this)
    invalidateAll()
  }

  public final override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  public final override fun invalidateAll(): Unit {
    synchronized(this) {
      mDirtyFlags = 2L
    }
    requestRebind()
  }

  /**
   * Nothing is registered for observation in this binding, so there is no field change to react to
   * and no rebind is requested.
   */
  protected final override fun onFieldChange(
    localFieldId: Int,
    sender: Any?,
    fieldId: Int
  ): Boolean {
    return false
  }

  /**
   * Only BR.item is accepted; any other id leaves the state untouched and returns false.
   */
  public final override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    when (variableId) {
      BR.item -> {
        this.mItem = variable as Booking?
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.item)
        requestRebind()
      }
      else -> variableSet = false
    }
    return variableSet
  }

  public final override fun executeBindings(): Unit {
    // The dirty bits are copied and zeroed under the lock, so an item set during the pass marks a
    // new pass instead of being dropped.
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val item: Booking? = this.mItem
    val itemDirtyFlags: Long = dirtyFlags and 0x3L
    var iShopAddress: String? = null
    var addressVisibility: Int = 0
    var iChainName: String? = null
    var guestsCountText: String? = null
    var oDateTimeFrom: String? = null
    var iLogoUrl: String? = null
    var iShopName: String? = null
    var chainVisibility: Int = 0
    // Every value is read through safe calls, so a null item, shop or chain gives null strings
    // rather than an exception.
    if (itemDirtyFlags != 0L) {
      val oShop: BookingShop? = item?.shop
      oDateTimeFrom = item?.dateTimeFrom
      val oGuestsCount: Int? = item?.guestsCount
      val iChain: BookingChain? = oShop?.chain
      iShopAddress = oShop?.address
      iShopName = oShop?.name
      iLogoUrl = oShop?.logoUrl
      guestsCountText = oGuestsCount?.toString()
      iChainName = iChain?.name
      // TextUtils.isEmpty treats null and "" alike. Example: a null address gives GONE for the
      // address layout, while the chain name "Main" gives VISIBLE for the chain layout.
      val hasAddress: Boolean = !TextUtils.isEmpty(iShopAddress)
      val hasChainName: Boolean = !TextUtils.isEmpty(iChainName)
      dirtyFlags = dirtyFlags or if (hasAddress) 0x8L else 0x4L
      addressVisibility = if (hasAddress) View.VISIBLE else View.GONE
      if ((dirtyFlags and 0x3L) != 0L) {
          dirtyFlags = dirtyFlags or if (hasChainName) 0x20L else 0x10L
      }
      chainVisibility = if (hasChainName) View.VISIBLE else View.GONE
    }
    // All views are rewritten together, since the item and full invalidation are the only
    // triggers.
    if ((dirtyFlags and 0x3L) != 0L) {
      this.chainLayout.setVisibility(chainVisibility)
      val dateView: TextView = this.dateTextView
      // reformatDate receives the booking's start date-time and the pattern dd MMMM yyyy.
      dateView.setText(reformatDate(oDateTimeFrom, "dd MMMM yyyy"))
      AttrsBooking.setStatusIcon(this.statusImageView, item)
      AttrsBooking.setStatusText(this.statusTextView, item)
      TextViewBindingAdapter.setText(this.chainNameTextView, iChainName)
      this.addressTextView.setText(iShopAddress)
      TextViewBindingAdapter.setText(this.guestsCountTextView, guestsCountText)
      this.addressLayout.setVisibility(addressVisibility)
      val shopNameView: MaterialTextView = this.shopNameTextView
      // The CHOOSE_SHOP string is passed to setTextOrDefault as the third argument, together with
      // the shop name.
      AttrsTextView.setTextOrDefault(shopNameView, iShopName,
          shopNameView.getResources().getString(io.uployal.tride.R.string.CHOOSE_SHOP))
      // The status strip gets the colour of the booking status
      val statusView: View = this.statusLayout
      // The status is compared with the value of four BookingStatus entries, and a null or any
      // other status sets a null background. Example: the value of CONFIRMED picks
      // color_booking_confirmed.
      val status: String? = item?.status
      val context: Context
      val background: ColorDrawable?
      if (status == BookingStatus.OPENED.value) {
          context = statusView.getContext()
          background = context.getColorDrawable(io.uployal.tride.R.color.color_booking_opened)
      } else if (status == BookingStatus.CONFIRMED.value) {
          context = statusView.getContext()
          background = context.getColorDrawable(io.uployal.tride.R.color.color_booking_confirmed)
      } else if (status == BookingStatus.REJECTED.value) {
          context = statusView.getContext()
          background = context.getColorDrawable(io.uployal.tride.R.color.color_booking_rejected)
      } else if (status == BookingStatus.REJECTED_BY_CONSUMER.value) {
          context = statusView.getContext()
          background = context.getColorDrawable(io.uployal.tride.R.color.color_booking_rejected_by_consumer)
      } else {
          background = null
      }
      statusView.setBackground(background)
      // loadImage gets the shop's logo URL, which is null when the item or its shop is null.
      loadImage(this.logoImageView, iLogoUrl)
    }
  }

  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    /**
     * Maps layout ids that have no expressions to slots 12 to 17; of these, only slot 17 is kept,
     * as a view of the base class.
     */
    init {
      sViewsWithIds.put(io.uployal.tride.R.id.shops_layout, 12)
      sViewsWithIds.put(io.uployal.tride.R.id.shopName, 13)
      sViewsWithIds.put(io.uployal.tride.R.id.title_quests, 14)
      sViewsWithIds.put(io.uployal.tride.R.id.title_date, 15)
      sViewsWithIds.put(io.uployal.tride.R.id.title_time, 16)
      sViewsWithIds.put(io.uployal.tride.R.id.time, 17)
    }
  }
}
