/*
 * Binds a booking-details screen to a BookingFragmentVM. The booking's UiState decides which of
 * the error stub, progress bar and booking card is visible, and a Success booking fills the shop,
 * date, time, guests, comment and status views. mapBindings collects the views into a slot array,
 * the constructors cast the slots into fields, and init clears their tags and calls invalidateAll.
 * setVariable and onFieldChange OR bits into dirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits and updates only the view groups whose masks
 * they hit, rebinding the included error stub last.
 */
package ua.com.wl.dlp.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.android.getDrawableCompat
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus
import ua.com.wl.dlp.generated.callback.OnClickListener
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM
import ua.com.wl.presentation.views.binding.AttrsBooking
import ua.com.wl.presentation.views.binding.loadImage
import ua.com.wl.presentation.views.binding.AttrsTextView
import ua.com.wl.utils.reformatDate

/**
 * Receives the slot array from mapBindings; each cast index must match the slot mapBindings gave
 * that view, or the cast throws at construction.
 */
class FragmentBookingBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<out Any?>
) : FragmentBookingBinding(
    component,
    view,
    os[3] as com.google.android.material.card.MaterialCardView,
    os[8] as androidx.appcompat.widget.LinearLayoutCompat,
    os[14] as com.google.android.material.textview.MaterialTextView,
    os[16] as androidx.appcompat.widget.AppCompatImageView,
    os[13] as com.google.android.material.textview.MaterialTextView,
    os[18] as androidx.appcompat.widget.AppCompatImageView,
    os[17] as androidx.appcompat.widget.AppCompatImageView,
    os[11] as androidx.appcompat.widget.LinearLayoutCompat,
    os[4] as androidx.appcompat.widget.LinearLayoutCompat,
    os[0] as androidx.swiperefreshlayout.widget.SwipeRefreshLayout,
    os[7] as androidx.appcompat.widget.AppCompatImageView,
    os[15] as com.google.android.material.textview.MaterialTextView
), OnClickListener.Listener {

    companion object {

        /**
         * Declares 25 slots and records that the FrameLayout in slot 1 hosts
         * layout_stub_error_page, whose binding is placed in slot 19.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(25).apply {
            setIncludes(
                1, arrayOf("layout_stub_error_page"), intArrayOf(19),
                intArrayOf(R.layout.layout_stub_error_page)
            )
        }

        /**
         * Views that have an id but no binding expression are placed by id into slots 20 to 24,
         * after the tagged views.
         */
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.shops_layout, 20)
            put(R.id.shopName, 21)
            put(R.id.title_quests, 22)
            put(R.id.title_date, 23)
            put(R.id.title_time, 24)
        }

    }

    /**
     * Public entry point: mapBindings walks the inflated view into a 25-slot array, which the
     * private constructor then unpacks.
     */
    constructor(
        view: View,
        component: DataBindingComponent?
    ) : this(component, view, mapBindings(component, view, 25, includedLayouts, viewIdToIndex))

    /**
     * Starts with every bit set so the first pass of executeBindings() treats every expression as dirty.
     */
    var dirtyFlags = -1L
    /**
     * These fields read the remaining slots; they are initialized before init runs, which calls
     * setTag on them.
     */
    val chooseShopText: com.google.android.material.textview.MaterialTextView = os[10] as com.google.android.material.textview.MaterialTextView
    val layoutStubErrorPage: LayoutStubErrorPageBinding = os[19] as LayoutStubErrorPageBinding
    val titleQuests: com.google.android.material.textview.MaterialTextView = os[12] as com.google.android.material.textview.MaterialTextView
    val progressBar: ProgressBar = os[2] as ProgressBar
    val iconImage: androidx.appcompat.widget.AppCompatImageView = os[5] as androidx.appcompat.widget.AppCompatImageView
    val statusText: com.google.android.material.textview.MaterialTextView = os[6] as com.google.android.material.textview.MaterialTextView
    val valueText: com.google.android.material.textview.MaterialTextView = os[9] as com.google.android.material.textview.MaterialTextView

    /**
     * Created once and handed to the error stub in executeBindings; clicks come back to this
     * object through onCallbackClick.
     */
    val clickListener = OnClickListener(this)

    /**
     * Click callback coming from the error stub.
     */
    override fun onCallbackClick() {
        // With no view model bound, the click does nothing.
        vm?.run {
            // The retry loads the booking again
            load()
        }
    }

    /**
     * Clears the tags the views carried for mapBindings, registers the stub as a child binding,
     * stores this binding on the root under R.id.dataBinding and schedules the first pass.
     */
    init {
        bookingCard.setTag(null)
        detailsLayout.setTag(null)
        timeText.setTag(null)
        timeIcon.setTag(null)
        (os[1] as android.widget.FrameLayout).setTag(null)
        chooseShopText.setTag(null)
        setContainedBinding(layoutStubErrorPage)
        titleQuests.setTag(null)
        progressBar.setTag(null)
        iconImage.setTag(null)
        statusText.setTag(null)
        valueText.setTag(null)
        guestsText.setTag(null)
        guestsIcon.setTag(null)
        dateIcon.setTag(null)
        commentLayout.setTag(null)
        statusLayout.setTag(null)
        swipeRefresh.setTag(null)
        shopImage.setTag(null)
        dateText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // The bits are read and reset under the same lock the setters use, so a change arriving
        // during this pass sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        // Each default of 0 is View.VISIBLE; a value is replaced only inside the branch whose mask
        // is dirty and applied only under that same mask.
        var i = 0; var i2 = 0; var i3 = 0; var i1 = 0
        // The view model's booking state as it is now; the screen follows its changes.
        val state = vm?.booking?.value
        // booking stays null unless state is Success, so Loading, Failure, or a missing view model
        // or value all give null.
        val booking = (state as? UiState.Success)?.data

        // Bits: 1 for slot 0, 2 for the data slot, 4 for the view model and 8 from invalidateAll.
        // 0x0d is 1, 4 and 8 (the booking's fields), 0x0e is 2, 4 and 8 (the state's visibility),
        // and 0x0f is their union.
        if (dirtyFlags and 0x0fL != 0L) {
            if (dirtyFlags and 0x0dL != 0L) {
                // Passing null leaves nothing observed in slot 0.
                updateLiveDataRegistration(0, null)
                // The comment layout shows only when the booking has a comment.
                val bookingNotNull = !TextUtils.isEmpty(booking?.comment)
                val statusEmpty = TextUtils.isEmpty(booking?.status)
                // The high bits set here and below only note the branch taken in this local copy;
                // no later test in this method looks at them.
                dirtyFlags =
                    if (bookingNotNull) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                if (!bookingNotNull) {
                    // Example: a comment that is null or "" gives GONE; a comment of "late" leaves
                    // i at 0, VISIBLE.
                    i = View.GONE
                }
                val statusNotNull = !statusEmpty
                if (dirtyFlags and 0x0dL != 0L) {
                    dirtyFlags =
                        if (statusNotNull) {
                            dirtyFlags or 0x8000L
                        } else {
                            dirtyFlags or 0x4000L
                        }
                }
            }
            if (dirtyFlags and 0x0eL != 0L) {
                updateLiveDataRegistration(1, null)
                dirtyFlags = dirtyFlags or 0x40L
                if (dirtyFlags and 0x0eL != 0L) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                if (dirtyFlags and 0x0eL != 0L) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                // The error stub shows a failure, the progress bar a load and the card a booking.
                i1 = if (state is UiState.Failure) View.VISIBLE else View.GONE
                i2 = if (state is UiState.Loading) View.VISIBLE else View.GONE
                i3 = if (state is UiState.Success) View.VISIBLE else View.GONE
            }
        }

        val i4: Int
        if (dirtyFlags and 0x0dL != 0L) {
            dirtyFlags = dirtyFlags or 0x400L
            // The details layout shows with a booking; 0 (VISIBLE) below is only a placeholder,
            // because setVisibility is not called unless the bit is set.
            i4 = if (booking != null) View.VISIBLE else View.GONE
        } else {
            i4 = 0
        }
        if (dirtyFlags and 0x0eL != 0L) {
            bookingCard.setVisibility(i3)
            // The stub receives the whole state, not just a flag, together with its visibility.
            this.layoutStubErrorPage.setStubData(state)
            this.layoutStubErrorPage.setStubVisibility(i1)
            this.progressBar.setVisibility(i2)
            // Posted, so it runs after this pass from the view's message queue. Any change in this
            // group, Loading included, ends the pull-to-refresh spinner and leaves progressBar to
            // show the load.
            swipeRefresh.post { swipeRefresh.isRefreshing = false }
        }
        if (dirtyFlags and 0x0dL != 0L) {
            detailsLayout.setVisibility(i4)
            // Both time and date come from dateTimeFrom: formatted HH:mm here and dd MMMM yyyy for
            // dateText.
            timeText.setText(reformatDate(booking?.dateTimeFrom, "HH:mm"))
            AttrsBooking.setTime(timeIcon, booking)
            val withColor: Boolean? = false
            // withColor is fixed to false, so font_roboto_medium is the font loaded.
            val font = if (withColor == true) {
                R.font.font_roboto_regular
            } else {
                R.font.font_roboto_medium
            }
            chooseShopText.setTypeface(ResourcesCompat.getFont(chooseShopText.context, font))
            // The shop name is null when there is no booking or no shop; the CHOOSE_SHOP string is
            // passed alongside it.
            AttrsTextView.setTitle(
                chooseShopText,
                booking?.shop?.name,
                chooseShopText.resources.getString(R.string.CHOOSE_SHOP)
            )
            titleQuests.setText(booking?.comment)
            AttrsBooking.setStatusIcon(iconImage, booking)
            AttrsBooking.setStatusText(statusText, booking)
            TextViewBindingAdapter.setText(valueText, booking?.shop?.address)
            TextViewBindingAdapter.setText(guestsText, booking?.guestsCount?.toString())
            AttrsBooking.setTime(guestsIcon, booking)
            AttrsBooking.setTime(dateIcon, booking)
            commentLayout.setVisibility(i)
            statusLayout.apply {
                val baseColorRes = run {
                    // A status with no colour of its own leaves the background unchanged.
                    when (booking?.status) {
                        BookingStatus.OPENED.value -> R.color.color_booking_opened
                        BookingStatus.CONFIRMED.value -> R.color.color_booking_confirmed
                        BookingStatus.REJECTED.value -> R.color.color_booking_rejected
                        BookingStatus.REJECTED_BY_CONSUMER.value -> R.color.color_booking_rejected_by_consumer
                        else -> null
                    }
                } ?: return@apply
                // The drawable is loaded again on each pass and tinted with the status colour; if
                // getDrawableCompat returns null, the tint is skipped and the background becomes
                // null.
                val color = getColorCompat(context, baseColorRes)
                val shapeRectSurfaceDrawable =
                    getDrawableCompat(context, R.drawable.shape_rect_surface_rounded_top)
                shapeRectSurfaceDrawable?.setTint(color)
                background = shapeRectSurfaceDrawable
            }
            loadImage(shopImage, booking?.shop?.logoUrl)
            dateText.setText(reformatDate(booking?.dateTimeFrom, "dd MMMM yyyy"))
        }
        // Only invalidateAll sets bit 0x08, so the stub's listener is attached on that pass and
        // not on view model or data changes.
        if (dirtyFlags and 0x08L != 0L) {
            layoutStubErrorPage.setClickListener(clickListener)
        }
        // Runs the stub's own pending bindings after its state, visibility and listener were set
        // above, all in the same pass.
        executeBindingsOn(this.layoutStubErrorPage)
    }

    /**
     * True while this binding holds unapplied bits or the included stub reports pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        if (this.layoutStubErrorPage.hasPendingBindings()) return true
        return false
    }

    /**
     * Assigns rather than ORs. 0x08 lies inside the 0x0d, 0x0e and 0x08 tests, so the next pass
     * redoes every group and reattaches the listener; the stub is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x08L
        }
        layoutStubErrorPage.invalidateAll()
        requestRebind()
    }

    /**
     * Routes a change by observed slot id: 0 and 1 mark bits 1 and 2, and 2 is the view model.
     * Only property index 0 counts; other indices and ids return false.
     */
    override fun onFieldChange(id: Int, obj: Any?, index: Int): Boolean {

        return when (id) {
            0 -> {
                var changed = false
                if (index == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                changed
            }

            1 -> onDataFlagChanged(index)

            2 -> onVmFlagChanged(index)

            else -> false
        }
    }

    /**
     * The stub gets the same lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.layoutStubErrorPage.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false, reporting it unhandled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            val vm = variable as BookingFragmentVM?
            this.bindVm(vm)
        } else {
            return false
        }
        return true
    }

    /**
     * Observes the view model as slot 2, so its changes return through onFieldChange id 2. Bit 4
     * lies in both 0x0d and 0x0e, so binding a new view model refreshes every group.
     */
    private fun bindVm(vm: BookingFragmentVM?) {
        updateRegistration(2, vm)
        this.vm = vm
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    /**
     * Property index 0 of the view model marks bit 4; other indices report no change.
     */
    fun onVmFlagChanged(index: Int): Boolean = if (index == 0) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        true
    } else {
        false
    }


    /**
     * Bit 2 reaches only the 0x0e visibility group and the 0x0f outer test, not the 0x0d field
     * group.
     */
    fun onDataFlagChanged(index: Int): Boolean = if (index == 0) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        true
    } else {
        false
    }
}
