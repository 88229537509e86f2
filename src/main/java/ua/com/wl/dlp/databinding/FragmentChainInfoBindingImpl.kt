/*
 * Binds a chain info screen. The view model supplies a paging state flow and a chain LiveData, and
 * executeBindings turns them into text, phone links and visibility for the progress bar, error
 * stub, establishments list, contacts card and about card. Observed sources set bits in
 * mDirtyFlags under a lock: 0x1 for paging data, 0x2 for chain data, 0x4 for the view model and
 * 0x8 for a full invalidate. executeBindings takes a snapshot of these bits, clears them and
 * recomputes only the values whose masks overlap them. The included error list binding is
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package ua.com.wl.dlp.databinding

import android.text.TextUtils
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textview.MaterialTextView

import io.uployal.tride.R

import ua.com.wl.BR
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.presentation.screens.chain.chain_info.ChainInfoFragmentVM
import ua.com.wl.presentation.views.binding.AttrsPagingUiState
import ua.com.wl.presentation.views.binding.AttrsRecyclerView
import ua.com.wl.presentation.views.binding.AttrsView
import ua.com.wl.presentation.views.binding.setDrawableSized
import ua.com.wl.presentation.views.custom.NestedScrollableFrame
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers

/**
 * Receives the view array from mapBindings: index 0 is the root FrameLayout, 1 and 3 go to the
 * base class, 15 is the included error list binding and the rest fill the fields below.
 */
class FragmentChainInfoBindingImpl private constructor(
        component: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : FragmentChainInfoBinding(component, root, (bindings[1] as NestedScrollableFrame), (bindings[3] as RecyclerView)) {

    /**
     * Maps 16 slots from the inflated root, and includedLayouts fills slot 15 with the included
     * layout.
     */
    constructor(root: View, component: DataBindingComponent?)
            : this(component, root, mapBindings(component, root, 16,
            includedLayouts, null)
    )

    /**
     * Starts with all bits set; the init block then calls invalidateAll, which replaces the value
     * with 0x8.
     */
    var mDirtyFlags = -1L

    /**
     * Together with the next field, forms a one-entry cache: the LiveData made from the view
     * model's paging flow is rebuilt only when a different view model instance is bound, so later
     * rebinds reuse the same LiveData.
     */
    private var pagingLiveDataVm: ChainInfoFragmentVM? = null
    private var pagingLiveDataCache: LiveData<out PagingUiState?>? = null

    /**
     * Included error stub, driven from executeBindings through setUiState and setStubVisibility.
     */
    val layoutStubErrorList: LayoutStubErrorListBinding
    val facebookIcon: AppCompatImageView
    val instagramIcon: AppCompatImageView
    val aboutUsCard: MaterialCardView
    val infoText: MaterialTextView
    val aboutText: MaterialTextView
    val progressBar: ProgressBar
    val contactsCard: MaterialCardView
    val phoneNumberLayout: LinearLayoutCompat
    val phoneNumberText: MaterialTextView
    val divider: MaterialDivider
    val phoneLayout: LinearLayoutCompat
    val websiteIcon: AppCompatImageView

    init {
        (bindings[0] as FrameLayout).tag = null
        layoutStubErrorList = bindings[15] as LayoutStubErrorListBinding
        // Registers the included binding as a child of this binding.
        setContainedBinding(layoutStubErrorList)
        facebookIcon = bindings[10] as AppCompatImageView
        this.facebookIcon.tag = null
        instagramIcon = bindings[11] as AppCompatImageView
        this.instagramIcon.tag = null
        aboutUsCard = bindings[12] as MaterialCardView
        this.aboutUsCard.tag = null
        infoText = bindings[13] as MaterialTextView
        this.infoText.tag = null
        aboutText = bindings[14] as MaterialTextView
        this.aboutText.tag = null
        progressBar = bindings[2] as ProgressBar
        this.progressBar.tag = null
        contactsCard = bindings[4] as MaterialCardView
        this.contactsCard.tag = null
        phoneNumberLayout = bindings[5] as LinearLayoutCompat
        this.phoneNumberLayout.tag = null
        phoneNumberText = bindings[6] as MaterialTextView
        this.phoneNumberText.tag = null
        divider = bindings[7] as MaterialDivider
        this.divider.tag = null
        phoneLayout = bindings[8] as LinearLayoutCompat
        this.phoneLayout.tag = null
        websiteIcon = bindings[9] as AppCompatImageView
        this.websiteIcon.tag = null
        this.establishmentsFrame.tag = null
        this.establishmentsList.tag = null

        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 instead of OR-ing drops other pending bits, but 0x8 lies inside every
            // mask checked in executeBindings (0xd, 0xe, 0xc and 0x8), so every section is
            // recomputed anyway.
            mDirtyFlags = 8L
        }
        // Invalidating the included binding too means a full rebind also refreshes the error stub.
        layoutStubErrorList.invalidateAll()
        requestRebind()
    }

    /**
     * Pending work exists if any dirty bit is set here or if the included binding reports pending
     * bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (layoutStubErrorList.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false and changes nothing. Setting
     * the view model registers it as observed slot 2, sets bit 0x4 and schedules a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            val vm = variable as ChainInfoFragmentVM?
            updateRegistration(2, vm)
            this.viewModel = vm
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Passes the owner on to the included binding, so its LiveData observers follow the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        layoutStubErrorList.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Maps an observed slot to its dirty bit: slot 0 is the paging LiveData (0x1), slot 1 is the
     * chain LiveData (0x2) and slot 2 is the view model (0x4). Only fieldId 0 counts as a change;
     * any other fieldId returns false and leaves the flags untouched.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    true
                } else {
                    false
                }
            }
            1 -> onChainLiveDataChanged(fieldId)
            2 -> onViewModelChanged(fieldId)
            else -> false
        }
    }

    fun onViewModelChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    fun onChainLiveDataChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives during the pass
     * marks a new rebind instead of being lost. Masks gate the work: 0xd for the progress bar and
     * stub, 0xe for the contacts and about views, 0xc for the title-driven sections, and 0x8 alone
     * for one-time setup. Higher bits set during the pass record which branch each boolean took
     * and decide which later values must be read.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = viewModel
        var chainLiveData: LiveData<Chain?>? = null
        var about: String? = null
        var instagramString: String? = null
        var phoneString: String? = null
        var hasContacts = false
        var errorListVisibility = 0
        var pagingState: PagingUiState? = null
        var establishmentsFrameVisibility = 0
        var contactsCardVisibility = 0
        var chain: Chain? = null
        var facebookString: String? = null
        var contacts: Contacts? = null
        var aboutUsCardVisibility = 0
        var websiteString: String? = null

        // 0xf covers all four source bits; when none of them is set, this first phase is skipped.
        if (dirtyFlags and 0xfL != 0L) {
            val pagingFlags = dirtyFlags and 0xdL
            if (pagingFlags != 0L) {
                // The LiveData made from the flow is kept per view model, and updateLiveDataRegistration() re-registers it on
                // field 0. With a null view model the paging state is null and isFullEmpty becomes
                // false.
                val pagingLiveData = if (vm != null) {
                    if (vm !== pagingLiveDataVm) {
                        pagingLiveDataVm = vm
                        pagingLiveDataCache = vm.pagingLiveData.asLiveData(vm.viewModelContext())
                    }
                    pagingLiveDataCache
                } else null
                // Re-registering slot 0 observes the current LiveData, or nothing when the view
                // model is null, so a later paging update reaches onFieldChange as slot 0.
                updateLiveDataRegistration(0, pagingLiveData)
                pagingState = pagingLiveData?.value
                val isFullEmpty = pagingState?.showEmpty ?: false
                if (pagingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isFullEmpty) 0x800000L else 0x400000L)
                }
                // The stub shows only when the paging state asks for the empty view. For example,
                // a null state gives GONE.
                errorListVisibility = if (isFullEmpty) View.VISIBLE else View.GONE
            }

            val chainFlags = dirtyFlags and 0xeL
            if (chainFlags != 0L) {
                // Safe calls mean that a null view model, chain or contacts leaves every string
                // null and hasContacts false.
                chainLiveData = vm?.chain
                updateLiveDataRegistration(1, chainLiveData)
                chain = chainLiveData?.value
                about = chain?.about
                contacts = chain?.contacts
                facebookString = contacts?.facebookPageUrl
                instagramString = contacts?.instagram
                phoneString = contacts?.phone
                websiteString = contacts?.homePageUrl
                hasContacts = contacts != null
                if (chainFlags != 0L) {
                    // Records the later checks that must run. When contacts exist, bit 0x200000
                    // gates the phone check, 0x20000 or 0x200000000 the instagram check, 0x80000
                    // facebook and 0x20000000 website. The else branch sets bits that none of
                    // those checks match, so all four stay false.
                    dirtyFlags = if (hasContacts) {
                        dirtyFlags or 0x20000L or 0x80000L or 0x200000L or 0x20000000L or 0x200000000L
                    } else {
                        dirtyFlags or 0x10000L or 0x40000L or 0x100000L or 0x10000000L or 0x100000000L
                    }
                }
            }

            val titleFlags = dirtyFlags and 0xcL
            if (titleFlags != 0L) {
                val title = vm?.title
                // The title is compared by value with the resource strings
                val isContacts = title == contactsCard.resources.getString(R.string.CONTACTS)
                val isEstablishments = title == establishmentsFrame.resources.getString(R.string.CHAIN_ESTABLISHMENTS)
                val isAboutUs = title == aboutUsCard.resources.getString(R.string.ABOUT_US)
                if (titleFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isContacts) 0x2000L else 0x1000L)
                }
                if (dirtyFlags and 0xcL != 0L) {
                    dirtyFlags = dirtyFlags or (if (isEstablishments) 0x20L else 0x10L)
                }
                if (dirtyFlags and 0xcL != 0L) {
                    dirtyFlags = dirtyFlags or (if (isAboutUs) 0x80000000L else 0x40000000L)
                }
                // A null view model gives a null title, which matches none of the three strings,
                // so all three sections become GONE.
                contactsCardVisibility = if (isContacts) View.VISIBLE else View.GONE
                establishmentsFrameVisibility = if (isEstablishments) View.VISIBLE else View.GONE
                aboutUsCardVisibility = if (isAboutUs) View.VISIBLE else View.GONE
            }
        }

        var phoneNotEmpty = false
        if (dirtyFlags and 0x200000L != 0L) {
            // TextUtils.isEmpty treats null and an empty string alike, so a missing phone counts
            // as empty.
            phoneNotEmpty = !TextUtils.isEmpty(phoneString)
        }
        var instagramNotEmpty = false
        if (dirtyFlags and 0x200020000L != 0L) {
            instagramNotEmpty = !TextUtils.isEmpty(instagramString)
            if (dirtyFlags and 0x2000020000L != 0L) {
                dirtyFlags = dirtyFlags or (if (instagramNotEmpty) 0x8000000L else 0x4000000L)
            }
        }
        var websiteNotEmpty = false
        var facebookNotEmpty = false
        // Reads facebook and website again through vm.chain and re-registers slot 1; when the
        // gating bits came from the first phase, these reads repeat values already taken there.
        if (dirtyFlags and 0x20080000L != 0L) {
            if (vm != null) {
                chainLiveData = vm.chain
            }
            updateLiveDataRegistration(1, chainLiveData)
            if (chainLiveData != null) {
                chain = chainLiveData.value
            }
            if (chain != null) {
                contacts = chain.contacts
            }
            if (dirtyFlags and 0x80000L != 0L) {
                if (contacts != null) {
                    facebookString = contacts.facebookPageUrl
                }
                facebookNotEmpty = !TextUtils.isEmpty(facebookString)
            }
            if (dirtyFlags and 0x20000000L != 0L) {
                if (contacts != null) {
                    websiteString = contacts.homePageUrl
                }
                websiteNotEmpty = !TextUtils.isEmpty(websiteString)
            }
        }

        var facebookVisibility = 0
        var phoneLayoutVisibility = 0
        var websiteVisibility = 0
        var instagramVisibility = 0
        val contactsFlags = dirtyFlags and 0xeL
        // Each icon is shown only when contacts exist and its own string is non-empty. For
        // example, contacts with phone "" and instagram set give phone layout GONE and instagram
        // icon VISIBLE.
        if (contactsFlags != 0L) {
            val showFacebook = hasContacts && facebookNotEmpty
            // Without contacts, the phone flag is forced to false, so both the phone layout and
            // the divider hide.
            if (!hasContacts) {
                phoneNotEmpty = false
            }
            val showWebsite = hasContacts && websiteNotEmpty
            val showInstagram = hasContacts && instagramNotEmpty
            if (contactsFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (showFacebook) 0x80L else 0x40L)
            }
            if (dirtyFlags and 0xeL != 0L) {
                dirtyFlags = if (phoneNotEmpty) {
                    dirtyFlags or 0x800L or 0x2000000000L
                } else {
                    dirtyFlags or 0x400L or 0x1000000000L
                }
            }
            if (dirtyFlags and 0xeL != 0L) {
                dirtyFlags = dirtyFlags or (if (showWebsite) 0x800000000L else 0x400000000L)
            }
            if (dirtyFlags and 0xeL != 0L) {
                dirtyFlags = dirtyFlags or (if (showInstagram) 0x200L else 0x100L)
            }
            facebookVisibility = if (showFacebook) View.VISIBLE else View.GONE
            phoneLayoutVisibility = if (phoneNotEmpty) View.VISIBLE else View.GONE
            websiteVisibility = if (showWebsite) View.VISIBLE else View.GONE
            instagramVisibility = if (showInstagram) View.VISIBLE else View.GONE
        } else {
            // When no chain, view model or full bit is dirty, the contacts views are not written,
            // so this reset has no visible effect.
            phoneNotEmpty = false
        }

        // Values needed only by the social links layout and the divider
        if (dirtyFlags and 0x2000000000L != 0L) {
            instagramNotEmpty = !TextUtils.isEmpty(instagramString)
            if (dirtyFlags and 0x2000020000L != 0L) {
                dirtyFlags = dirtyFlags or (if (instagramNotEmpty) 0x8000000L else 0x4000000L)
            }
        }
        // Bit 0x4000000 means instagram was empty, so facebook must be read to decide whether any
        // social link exists.
        if (dirtyFlags and 0x4000000L != 0L) {
            if (vm != null) {
                chainLiveData = vm.chain
            }
            updateLiveDataRegistration(1, chainLiveData)
            if (chainLiveData != null) {
                chain = chainLiveData.value
            }
            if (chain != null) {
                contacts = chain.contacts
            }
            if (contacts != null) {
                facebookString = contacts.facebookPageUrl
            }
            facebookNotEmpty = !TextUtils.isEmpty(facebookString)
        }
        val instagramOrFacebookNotEmpty: Boolean
        // Social presence is computed only when contacts existed (bit 0x20000) or the phone was
        // non-empty (bit 0x2000000000).
        val socialFlags = dirtyFlags and 0x2000020000L
        if (socialFlags != 0L) {
            instagramOrFacebookNotEmpty = instagramNotEmpty || facebookNotEmpty
            if (socialFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (instagramOrFacebookNotEmpty) 0x8000000000L else 0x4000000000L)
            }
        } else {
            instagramOrFacebookNotEmpty = false
        }
        // Bit 0x4000000000 means neither instagram nor facebook is set, so the website alone
        // decides the result.
        if (dirtyFlags and 0x4000000000L != 0L) {
            if (vm != null) {
                chainLiveData = vm.chain
            }
            updateLiveDataRegistration(1, chainLiveData)
            val currentChain = if (chainLiveData != null) chainLiveData.value else chain
            if (currentChain != null) {
                contacts = currentChain.contacts
            }
            if (contacts != null) {
                websiteString = contacts.homePageUrl
            }
            websiteNotEmpty = !TextUtils.isEmpty(websiteString)
        }
        // Example: contacts with only a website give instagramOrFacebookNotEmpty false and
        // websiteNotEmpty true, so anySocialNotEmpty is true.
        val anySocialNotEmpty = if (dirtyFlags and 0x2000020000L != 0L) {
            instagramOrFacebookNotEmpty || websiteNotEmpty
        } else {
            false
        }

        var socialLayoutVisibility = 0
        var dividerVisibility = 0
        val dividerFlags = dirtyFlags and 0xeL
        if (dividerFlags != 0L) {
            // The social row (phoneLayout) needs contacts and at least one link, while the divider
            // needs a non-empty phone and at least one social link.
            val showSocial = hasContacts && anySocialNotEmpty
            val showDivider = phoneNotEmpty && anySocialNotEmpty
            if (dividerFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (showSocial) 0x2000000L else 0x1000000L)
            }
            if (dirtyFlags and 0xeL != 0L) {
                dirtyFlags = dirtyFlags or (if (showDivider) 0x8000L else 0x4000L)
            }
            socialLayoutVisibility = if (showSocial) View.VISIBLE else View.GONE
            dividerVisibility = if (showDivider) View.VISIBLE else View.GONE
        }

        // Runs when the paging, view model or full bits are dirty; a null paging state is passed
        // to the stub and the progress bar as it is.
        if (dirtyFlags and 0xdL != 0L) {
            layoutStubErrorList.setUiState(pagingState)
            layoutStubErrorList.setStubVisibility(errorListVisibility)
            AttrsPagingUiState.setLayoutVisibility(progressBar, pagingState)
        }
        // For each icon, setImageUriOrHideWhenEmpty runs after the visibility assignment, so
        // whatever it does to the view comes last.
        if (dirtyFlags and 0xeL != 0L) {
            this.facebookIcon.visibility = facebookVisibility
            AttrsView.setImageUriOrHideWhenEmpty(this.facebookIcon, facebookString)
            this.instagramIcon.visibility = instagramVisibility
            AttrsView.setImageUriOrHideWhenEmpty(this.instagramIcon, instagramString)
            TextViewBindingAdapter.setText(this.aboutText, about)
            this.phoneNumberLayout.visibility = phoneLayoutVisibility
            // Shows the phone and makes the numbers in it clickable
            val view: TextView = this.phoneNumberText
            view.text = phoneString
            Linkify.addLinks(view, Patterns.PHONE, "tel:", Linkify.sPhoneNumberMatchFilter, Linkify.sPhoneNumberTransformFilter)
            this.divider.visibility = dividerVisibility
            this.phoneLayout.visibility = socialLayoutVisibility
            this.websiteIcon.visibility = websiteVisibility
            AttrsView.setImageUriOrHideWhenEmpty(this.websiteIcon, websiteString)
        }
        if (dirtyFlags and 0xcL != 0L) {
            this.aboutUsCard.visibility = aboutUsCardVisibility
            this.contactsCard.visibility = contactsCardVisibility
            this.establishmentsFrame.visibility = establishmentsFrameVisibility
        }
        // One-time setup, run only on a full invalidate: the info icon drawn at 16dp by 16dp, a
        // vertical linear layout manager, and the list's nested height and adapter.
        if (dirtyFlags and 0x8L != 0L) {
            val view: MaterialTextView = this.infoText
            view.setDrawableSized(AppCompatResources.getDrawable(view.context, R.drawable.ic_info), this.infoText.resources.getDimension(R.dimen.unit_dp_16), this.infoText.resources.getDimension(R.dimen.unit_dp_16), 1)
            AttrsRecyclerView.setLayoutManager(this.establishmentsList, LayoutManagers.verticalLinearLayout())
            AttrsRecyclerView.setNestedHeightAndAdapter(this.establishmentsList)
        }
        // The included binding runs its own pending bindings at the end of every pass, after it
        // has received the state set above.
        layoutStubErrorList.executePendingBindings()
    }

    companion object {
        /**
         * The size 16 matches the slot count passed to mapBindings.
         */
        private val includedLayouts = ViewDataBinding.IncludedLayouts(16)

        init {
            val layouts = arrayOf("layout_stub_error_list")
            // Declares that the view at index 1, the establishments frame, holds the include whose
            // binding fills slot 15 from layout_stub_error_list.
            includedLayouts.setIncludes(1, layouts, intArrayOf(15), intArrayOf(R.layout.layout_stub_error_list))
        }
    }
}
