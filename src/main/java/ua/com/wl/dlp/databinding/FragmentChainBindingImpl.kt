/*
 * Binds the chain screen layout to a ChainFragmentVM. The view model's uiState LiveData decides
 * whether the error stub, progress bar or content is shown, and its chain LiveData fills the name,
 * logo and image-indicator views. setVariable, onFieldChange and invalidateAll each OR a bit into
 * dirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under a lock
 * and updates only the view groups they select. The included error-page binding gets this
 * binding's lifecycle owner, invalidation, pending checks and execution, and its retry click comes
 * back here as a LOAD event for the view model.
 */
package ua.com.wl.dlp.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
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
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.generated.callback.OnClickListener
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.chain.ChainFragmentVM
import ua.com.wl.presentation.views.binding.loadImage
import ua.com.wl.presentation.views.binding.setCardStyle
import ua.com.wl.presentation.views.binding.setTabLayoutListener

/**
 * The primary constructor reads views from the bindings array by index, so each index must match
 * the slot given by mapBindings with sIncludes and sViewsWithIds.
 */
class FragmentChainBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentChainBinding(
    component,
    view,
    bindings[8] as MaterialTextView,
    bindings[5] as BlurView,
    bindings[12] as ViewPager2,
    bindings[9] as TabLayout,
    bindings[14] as ViewPager2,
    bindings[7] as AppCompatImageView,
    bindings[3] as LinearLayoutCompat,
    bindings[0] as SwipeRefreshLayout,
    bindings[13] as TabLayout
), OnClickListener.Listener {

    // Bits: 1 = ui state, 2 = chain, 4 = view model, 8 = full rebind
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Binding of the included error page, held in slot 10 of the mapped array.
     */
    @JvmField
    val errorPageBinding: LayoutStubErrorPageBinding

    @JvmField
    val progressBar: ProgressBar

    @JvmField
    val infoLayout: LinearLayoutCompat

    @JvmField
    val nameLayout: LinearLayoutCompat

    @JvmField
    val retryCallback: OnClickListener

    /**
     * Maps 15 slots of the inflated tree: the included error page goes in slot 10 and the id-only
     * views go in slots 11 to 14.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 15, sIncludes, sViewsWithIds)
    )

    init {
        chainNameText.setTag(null)
        blurView.setTag(null)
        indicatorTabs.setTag(null)
        (bindings[1] as FrameLayout).setTag(null)
        errorPageBinding = bindings[10] as LayoutStubErrorPageBinding
        setContainedBinding(errorPageBinding)
        progressBar = bindings[2] as ProgressBar
        progressBar.setTag(null)
        infoLayout = bindings[4] as LinearLayoutCompat
        infoLayout.setTag(null)
        nameLayout = bindings[6] as LinearLayoutCompat
        nameLayout.setTag(null)
        logoImage.setTag(null)
        contentLayout.setTag(null)
        swipeRefreshLayout.setTag(null)
        // Storing this binding under R.id.dataBinding on the root lets it be looked up from the
        // view.
        view.setTag(R.id.dataBinding, this)
        // Created before invalidateAll, so the full bind that follows can hand it to the error
        // page.
        retryCallback = OnClickListener(this)
        invalidateAll()
    }

    /**
     * Runs when the error page's retry is clicked. It writes LOAD into the view model's uiEvent,
     * and with no view model set the click does nothing.
     */
    override fun onCallbackClick() {
        val vm = viewModel
        if (vm != null) {
            vm.uiEvent.value = UiEvent.LOAD
        }
    }

    override fun executeBindings() {
        var flags: Long
        // Flags are read and zeroed under the same lock the setters use, so a change that arrives
        // during the bind sets fresh bits for a later pass.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val vm = viewModel
        var state: UiState<*>? = null
        var errorVisibility = 0
        var contentVisibility = 0
        var logoUrl: String? = null
        var progressVisibility = 0
        var refreshing = false
        var name: String? = null
        var indicatorVisibility = 0
        var nameVisibility = 0
        // 0xd covers bits 1, 4 and 8, and 0xe covers bits 2, 4 and 8. For example, a chain-only
        // change (flags = 2) gives 2 and 0xd = 0 but 2 and 0xe = 2, so only the chain block runs.
        if ((flags and 0xfL) != 0L) {
            if ((flags and 0xdL) != 0L) {
                val stateData = vm?.uiState
                // Watching the LiveData in slot 0 sends its later changes to onFieldChange with
                // localFieldId 0; the chain is watched the same way in slot 1.
                updateLiveDataRegistration(0, stateData)
                state = stateData?.getValue() as UiState<*>?
                val isError = state is UiState.Failure
                refreshing = false // (UiState keeps no refresh apart from a load)
                val isLoading = state is UiState.Loading
                val isContent = state is UiState.Success
                flags = flags or if (isError) 128L else 64L
                flags = flags or if (isLoading) 8192L else 4096L
                flags = flags or if (isContent) 2048L else 1024L
                // At most one of the three views shows, for a Failure, Loading or Success state. A
                // null state, from no view model or no value yet, hides all three.
                errorVisibility = if (isError) View.VISIBLE else View.GONE
                progressVisibility = if (isLoading) View.VISIBLE else View.GONE
                contentVisibility = if (isContent) View.VISIBLE else View.GONE
            }
            if ((flags and 0xeL) != 0L) {
                val chainData = vm?.chain
                updateLiveDataRegistration(1, chainData)
                val chain = chainData?.getValue() as Chain?
                var imageCount = 0
                if (chain != null) {
                    name = chain.name
                    val images = chain.thumbPhotoUrls
                    // A null photo list counts as zero images.
                    imageCount = images?.size ?: 0
                    logoUrl = chain.thumbImageUrl
                }
                val hasName = !TextUtils.isEmpty(name)
                // The indicator (blurView) shows only with two or more photos: 3 URLs give VISIBLE
                // and 1 gives GONE. A null chain leaves name null, so the name layout is hidden.
                val hasSeveralImages = imageCount > 1
                flags = flags or if (hasSeveralImages) 32L else 16L
                indicatorVisibility = if (hasSeveralImages) View.VISIBLE else View.GONE
                flags = flags or if (hasName) 512L else 256L
                nameVisibility = if (hasName) View.VISIBLE else View.GONE
            }
        }
        if ((flags and 0xeL) != 0L) {
            TextViewBindingAdapter.setText(chainNameText, name)
            blurView.visibility = indicatorVisibility
            nameLayout.visibility = nameVisibility
            loadImage(logoImage, logoUrl)
        }
        // Bit 8 is set only by invalidateAll, so these one-time setups run on the first bind and
        // on later full invalidations, not on data changes.
        if ((flags and 8L) != 0L) {
            blurView.background.alpha = 90
            indicatorTabs.setTabLayoutListener(
                ViewDataBinding.getColorFromResource(indicatorTabs, R.color.color_text_grey),
                ViewDataBinding.getColorFromResource(indicatorTabs, R.color.color_branded)
            )
            errorPageBinding.setClickListener(retryCallback)
            infoLayout.setCardStyle()
        }
        if ((flags and 0xdL) != 0L) {
            errorPageBinding.setState(state)
            errorPageBinding.setStubVisibility(errorVisibility)
            progressBar.visibility = progressVisibility
            contentLayout.visibility = contentVisibility
            val layout = swipeRefreshLayout
            // The refresh flag is set in a posted task rather than during the bind. Because
            // refreshing is false here, any spinner stops whenever the state block runs.
            layout.post { layout.isRefreshing = refreshing }
        }
        // Runs the error page's own pending bindings after its state, visibility and listener were
        // set above.
        executeBindingsOn(errorPageBinding)
    }

    /**
     * Reports pending work if this binding has dirty bits or the included error page has its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (errorPageBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets the flags to just the full-rebind bit, which passes both the 0xd and 0xe masks, so
     * every view block runs.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        errorPageBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 (uiState) is handled here, slot 1 goes to onChainChange and slot 2 goes to
     * onViewModelChange. Only fieldId 0 marks a bit; other ids and unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            1 -> return onChainChange(fieldId)
            2 -> return onViewModelChange(fieldId)
        }
        return false
    }

    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        errorPageBinding.setLifecycleOwner(owner)
    }

    /**
     * Only BR.viewModel is accepted. Watching the view model in slot 2 and setting bit 4 makes the
     * next bind re-read both LiveData fields, because bit 4 is in both masks.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (BR.viewModel == variableId) {
            val vm = value as ChainFragmentVM?
            updateRegistration(2, vm)
            viewModel = vm
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
            return true
        }
        return false
    }

    /**
     * Marks bit 4 for fieldId 0, which makes the next bind re-read both the state and chain
     * blocks.
     */
    fun onViewModelChange(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Marks bit 2 for fieldId 0, which reruns only the chain block, i.e. the name, logo and
     * indicator.
     */
    fun onChainChange(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(15)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            val layouts = arrayOf("layout_stub_error_page")
            // The error page is included inside the FrameLayout in slot 1, and its binding lands
            // in slot 10.
            sIncludes.setIncludes(1, layouts, intArrayOf(10), intArrayOf(R.layout.layout_stub_error_page))
            sViewsWithIds = SparseIntArray()
            // These views have ids but no bound values. They are mapped to slots 11 to 14 so the
            // base class gets them, for example image_view_pager at 12 and tab_layout at 13.
            sViewsWithIds.put(R.id.image_layout, 11)
            sViewsWithIds.put(R.id.image_view_pager, 12)
            sViewsWithIds.put(R.id.tab_layout, 13)
            sViewsWithIds.put(R.id.info_view_pager, 14)
        }
    }
}
