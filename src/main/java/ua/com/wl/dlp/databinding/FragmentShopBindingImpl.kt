/*
 * Binds the shop screen's views to a ShopFragmentVM. Changes to the view model, its shopDetails
 * LiveData or its uiState LiveData each set a bit in dirtyFlags, and executeBindings later reads
 * those bits so it refreshes only the affected group of views. Shop data drives the texts, the
 * image, the photo blur and the location block. The UI state decides which of the error stub,
 * progress bar and scroll content is shown. One-time styling and the error page's retry click are
 * applied only in a pass after invalidateAll, which init calls, and the included error page
 * binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package ua.com.wl.dlp.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import eightbitlab.com.blurview.BlurView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.generated.callback.OnClickListener
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.shop.ShopFragmentVM
import ua.com.wl.presentation.views.binding.bindShopLocation
import ua.com.wl.presentation.views.binding.loadImage
import ua.com.wl.presentation.views.binding.setCardStyle
import ua.com.wl.presentation.views.binding.setRating
import ua.com.wl.presentation.views.binding.setTabLayoutListener

/**
 * Each index must match the view type at that position of the mapped layout, otherwise the cast
 * throws ClassCastException.
 */
class FragmentShopBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : FragmentShopBinding(
    bindingComponent,
    root,
    bindings[5] as BlurView,
    bindings[9] as LinearLayoutCompat,
    bindings[13] as ConstraintLayout,
    bindings[14] as ViewPager2,
    bindings[11] as TabLayout,
    bindings[17] as ViewPager2,
    bindings[3] as NestedScrollView,
    bindings[6] as AppCompatImageView,
    bindings[0] as SwipeRefreshLayout,
    bindings[15] as TabLayout
), OnClickListener.Listener {

    /**
     * Pending-change bitmask: 0x1 is the shopDetails value, 0x2 the uiState value, 0x4 a replaced
     * view model and 0x8 a full invalidation. Every read and write happens under
     * synchronized(this). The -1 start value is overwritten with 0x8 by invalidateAll during init.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val ratingView: MaterialTextView

    @JvmField
    val errorPage: LayoutStubErrorPageBinding

    @JvmField
    val progressBar: ProgressBar

    @JvmField
    val addressLayout: LinearLayoutCompat

    @JvmField
    val nameText: MaterialTextView

    @JvmField
    val titleText: MaterialTextView

    /**
     * One listener instance is handed to the error page, so its retry click comes back to
     * onCallbackClick.
     */
    @JvmField
    val clickListener: OnClickListener

    /**
     * Maps the 18 views of the root, including the included error page, into the array that the
     * primary constructor indexes.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)
    )

    init {
        // Resets the tags of the mapped views to null once mapping has used them.
        this.blurView.setTag(null)
        this.locationLayout.setTag(null)
        this.shopTabLayout.setTag(null)
        val frameLayout = bindings[1] as FrameLayout
        frameLayout.setTag(null)
        this.ratingView = bindings[10] as MaterialTextView
        this.ratingView.setTag(null)
        this.errorPage = bindings[12] as LayoutStubErrorPageBinding
        // Registers the included error page as a child binding of this one.
        setContainedBinding(this.errorPage)
        this.progressBar = bindings[2] as ProgressBar
        this.progressBar.setTag(null)
        this.addressLayout = bindings[4] as LinearLayoutCompat
        this.addressLayout.setTag(null)
        this.nameText = bindings[7] as MaterialTextView
        this.nameText.setTag(null)
        this.titleText = bindings[8] as MaterialTextView
        this.titleText.setTag(null)
        this.scrollView.setTag(null)
        this.shopImage.setTag(null)
        this.swipeRefreshLayout.setTag(null)
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this)
        // Created before invalidateAll so the first full pass, which runs the 0x8 block, has a
        // listener to give the error page.
        this.clickListener = OnClickListener(this)
        invalidateAll()
    }

    /**
     * Retry handler: sets the view model's uiEvents to LOAD, and does nothing while no view model
     * is set.
     */
    override fun onCallbackClick() {
        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.uiEvents.value = UiEvent.LOAD
        }
    }

    public override fun executeBindings() {
        var flags: Long
        // Takes and clears the flags under the lock, so a change that arrives during the pass sets
        // a bit for the next pass instead of being lost.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val vm = viewModel
        var title: String? = null
        var rating: Float? = null
        var location: ShopLocation? = null
        var name: String? = null
        var imageUrl: String? = null
        // Visibility values follow View: 0 is VISIBLE and 8 is GONE.
        var photosVisibility = 0
        var hasAddress = false
        var state: UiState<*>? = null
        var errorVisibility = 0
        var progressVisibility = 0
        var refreshing = false
        var titleVisibility = 0
        var nameVisibility = 0
        var contentVisibility = 0
        // The masks pair a source bit with 0x4 and 0x8: 0xd covers shop data and 0xe covers UI
        // state, so a view-model swap or invalidateAll refreshes both groups.
        if ((flags and 0xfL) != 0L) {
            if ((flags and 0xdL) != 0L) {
                val shopData = vm?.shopDetails
                // Re-registering on each pass keeps slot 0 on the current view model's LiveData,
                // whose changes arrive in onShopDetailsChanged.
                updateLiveDataRegistration(0, shopData)
                val shop = shopData?.value as Shop?
                var photoCount = 0
                // With no shop, every text, location and image stays null and photoCount stays 0,
                // so the texts are cleared and the title, name, blur and location views get 8.
                if (shop != null) {
                    title = shop.about
                    rating = null // (a shop carries no rating)
                    location = shop.location
                    photoCount = shop.thumbPhotoUrls?.size ?: 0
                    name = shop.name
                    imageUrl = shop.thumbPhotoUrl
                }
                val titleEmpty = TextUtils.isEmpty(title)
                // The blur overlay shows only for more than one photo: 2 photos give 0, while 1 or
                // none give 8.
                val hasManyPhotos = photoCount > 1
                val nameEmpty = TextUtils.isEmpty(name)
                flags = flags or (if (hasManyPhotos) 8192L else 4096L)
                val address = shop?.address
                val hasTitle = !titleEmpty
                photosVisibility = if (hasManyPhotos) 0 else 8
                val hasName = !nameEmpty
                val addressEmpty = TextUtils.isEmpty(address)
                flags = flags or (if (hasTitle) 524288L else 262144L)
                flags = flags or (if (hasName) 512L else 256L)
                titleVisibility = if (hasTitle) 0 else 8
                nameVisibility = if (hasName) 0 else 8
                hasAddress = !addressEmpty
                // bit 0x800 marks that the second location line has to be checked below
                flags = flags or (if (hasAddress) 0x800L else 0x400L)
            }
            if ((flags and 0xeL) != 0L) {
                val stateData = vm?.uiState
                updateLiveDataRegistration(1, stateData)
                // Only the subtype of the state matters here. A null state leaves error, progress
                // and content all at 8.
                state = stateData?.value as UiState<*>?
                var error = false
                var loading = false
                var content = false
                if (state != null) {
                    refreshing = false // (UiState keeps no refresh apart from a load)
                    error = state is UiState.Failure
                    loading = state is UiState.Loading
                    content = state is UiState.Success
                }
                flags = flags or (if (error) 32768L else 16384L)
                flags = flags or (if (loading) 131072L else 65536L)
                flags = flags or (if (content) 128L else 64L)
                errorVisibility = if (error) 0 else 8
                progressVisibility = if (loading) 0 else 8
                contentVisibility = if (content) 0 else 8
            }
        }
        var hasLocationDetails = false
        if ((flags and 0x800L) != 0L) {
            // Reached only when the shop branch found a non-empty address, since 0x800 is set
            // nowhere else. For example, an address with an empty longitude gives false.
            hasLocationDetails = !TextUtils.isEmpty(location?.longitude)
        }
        var locationVisibility = 0
        // The location block shows only when both the address and the longitude are non-empty; any
        // other case gives 8.
        if ((flags and 0xdL) != 0L) {
            if (!hasAddress) {
                hasLocationDetails = false
            }
            flags = flags or (if (hasLocationDetails) 32L else 16L)
            locationVisibility = if (hasLocationDetails) 0 else 8
        }
        if ((flags and 0xdL) != 0L) {
            this.blurView.setVisibility(photosVisibility)
            this.locationLayout.setVisibility(locationVisibility)
            bindShopLocation(this.locationLayout, location)
            setRating(this.ratingView, rating)
            TextViewBindingAdapter.setText(this.nameText, name)
            this.nameText.setVisibility(nameVisibility)
            TextViewBindingAdapter.setText(this.titleText, title)
            this.titleText.setVisibility(titleVisibility)
            loadImage(this.shopImage, imageUrl)
        }
        // Only invalidateAll sets 0x8, so this setup runs on the first pass and after a full
        // invalidation, not on ordinary data changes.
        if ((flags and 0x8L) != 0L) {
            this.blurView.getBackground().setAlpha(90)
            val tabLayout = this.shopTabLayout
            tabLayout.setTabLayoutListener(
                ViewDataBinding.getColorFromResource(tabLayout, R.color.color_text_grey),
                ViewDataBinding.getColorFromResource(this.shopTabLayout, R.color.color_branded)
            )
            this.errorPage.setClickListener(this.clickListener)
            this.addressLayout.setCardStyle()
        }
        if ((flags and 0xeL) != 0L) {
            this.errorPage.setState(state)
            this.errorPage.setStubVisibility(errorVisibility)
            this.progressBar.setVisibility(progressVisibility)
            this.scrollView.setVisibility(contentVisibility)
            val layout: SwipeRefreshLayout = this.swipeRefreshLayout
            // post applies the flag in a later UI message. refreshing is always false here, so
            // every state pass turns the spinner off.
            layout.post { layout.isRefreshing = refreshing }
        }
        // The included error page runs its own pending bindings at the end of every pass, after
        // setState and setClickListener have fed it.
        executeBindingsOn(this.errorPage)
    }

    /**
     * Also reports pending work when the included error page has some, so a flush covers both
     * bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (errorPage.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only 0x8, which both 0xd and 0xe contain, so the next pass redoes every group.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        errorPage.invalidateAll()
        requestRebind()
    }

    /**
     * Routes observer callbacks by slot: 0 is shopDetails, 1 is uiState and 2 is the view model
     * itself. Returning true marks that a bit was set and a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onShopDetailsChanged(fieldId)
            }
            1 -> {
                return onUiStateChanged(fieldId)
            }
            2 -> {
                return onViewModelChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Only field id 0 marks the shop group dirty; any other id is ignored and returns false.
     */
    private fun onShopDetailsChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onUiStateChanged(fieldId: Int): Boolean {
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

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        errorPage.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only BR.viewModel is accepted. The view model is observed in slot 2, and bit 0x4 makes the
     * next pass read both LiveData sources again and register them again. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean
        if (BR.viewModel == variableId) {
            val vm = variable as ShopFragmentVM?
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
        /**
         * Binding index 1, the FrameLayout, holds the include of layout_stub_error_page, whose
         * binding lands at index 12. The count of 18 matches mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(18)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                1,
                arrayOf("layout_stub_error_page"),
                intArrayOf(12),
                intArrayOf(R.layout.layout_stub_error_page),
            )
            // Views without binding tags are found by id and stored at these indices. Indices 13,
            // 14, 15 and 17 feed the base constructor.
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.image_layout, 13)
                put(R.id.image_view_pager, 14)
                put(R.id.tab_layout, 15)
                put(R.id.address_layout, 16)
                put(R.id.info_view_pager, 17)
            }
        }
    }
}
