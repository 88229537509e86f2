/*
 * Binds the rubrics screen to a RubricsFragmentVM. The screen has a shop info block, a cart motion
 * layout, tab and pager content, a progress bar, a shop error layout and two included stubs for
 * the error list and an empty page. In mDirtyFlags, bits 0x1 to 0x10 track five live data slots,
 * 0x20 the view model and 0x40 a full invalidation, and setVariable and the onChange methods set
 * them and request a rebind. executeBindings takes and clears the bits and updates only the views
 * whose group mask contains a dirty bit. The bind pass registers null live data and applies fixed
 * visibilities and null values, so which views change depends only on which bits are dirty.
 */
package ua.com.wl.dlp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.BR;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsCartKt;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsShop;
import ua.com.wl.presentation.views.binding.AttrsTextView;

public class FragmentRubricsBindingImpl extends FragmentRubricsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots are used, and the content frame in slot 6 includes the error list stub
        // at slot 11 and the empty page stub at slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(6,
            new String[] {"layout_stub_error_list", "layout_stub_empty_page"},
            new int[] {11, 12},
            new int[] {io.uployal.tride.R.layout.layout_stub_error_list,
                io.uployal.tride.R.layout.layout_stub_empty_page});
        // These are views with ids but no bound values, mapped to slots 13 to 20 so that
        // mapBindings places them in the array that feeds the base class fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.tride.R.id.shops_layout, 13);
        sViewsWithIds.put(io.uployal.tride.R.id.shopName, 14);
        sViewsWithIds.put(io.uployal.tride.R.id.shops_image_view, 15);
        sViewsWithIds.put(io.uployal.tride.R.id.shop_schedule, 16);
        sViewsWithIds.put(io.uployal.tride.R.id.tab_layout, 17);
        sViewsWithIds.put(io.uployal.tride.R.id.view_pager, 18);
        sViewsWithIds.put(io.uployal.tride.R.id.cart_layout, 19);
        sViewsWithIds.put(io.uployal.tride.R.id.appCompatImageView, 20);
    }
    public final MaterialTextView shopNameText;
    public final MaterialTextView chooseShopText;
    public final MaterialTextView shopScheduleText;
    public final LayoutStubErrorListBinding layoutStubErrorList;
    public final LayoutStubEmptyPageBinding layoutStubEmptyPage;
    public final ProgressBar progressBar;
    public final ConstraintLayout shopsErrorLayout;

    public FragmentRubricsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRubricsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor casts each slot to its base-class field, for example 0 to the root
        // motion layout, 6 to the content frame, 9 to the cart motion layout and 18 to the pager.
        super(bindingComponent, root
            , (FrameLayout) bindings[6]
            , (MaterialCardView) bindings[19]
            , (LinearLayoutCompat) bindings[1]
            , (MaterialTextView) bindings[10]
            , (MotionLayout) bindings[9]
            , (MotionLayout) bindings[0]
            , (LinearLayoutCompat) bindings[4]
            , (ComposeView) bindings[16]
            , (MaterialCardView) bindings[13]
            , (TabLayout) bindings[17]
            , (ViewPager2) bindings[18]
            );
        this.contentLayout.setTag(null);
        this.shopBlock.setTag(null);
        this.cartText.setTag(null);
        this.shopNameText = (MaterialTextView) bindings[2];
        this.shopNameText.setTag(null);
        this.chooseShopText = (MaterialTextView) bindings[3];
        this.chooseShopText.setTag(null);
        this.shopScheduleText = (MaterialTextView) bindings[5];
        this.shopScheduleText.setTag(null);
        this.layoutStubErrorList = (LayoutStubErrorListBinding) bindings[11];
        setContainedBinding(this.layoutStubErrorList);
        this.layoutStubEmptyPage = (LayoutStubEmptyPageBinding) bindings[12];
        setContainedBinding(this.layoutStubEmptyPage);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.shopsErrorLayout = (ConstraintLayout) bindings[8];
        this.shopsErrorLayout.setTag(null);
        this.cartMotionLayout.setTag(null);
        this.rootMotionLayout.setTag(null);
        this.shopInfoBlock.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here makes the first pass apply every group.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every group mask (0x61, 0x62, 0x64, 0x70, 0x78), so this one bit
                // re-applies all groups.
                mDirtyFlags = 0x40L;
        }
        layoutStubErrorList.invalidateAll();
        layoutStubEmptyPage.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The error list and empty page stubs count as pending work for this binding too.
        if (layoutStubErrorList.hasPendingBindings()) {
            return true;
        }
        if (layoutStubEmptyPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; for any other id the method returns false and leaves the
        // flags untouched.
        if (BR.viewModel == variableId) {
            RubricsFragmentVM viewModel = (RubricsFragmentVM) variable;
            // Slot 5 routes view model notifications to onChangeViewModel, which sets 0x20.
            updateRegistration(5, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        layoutStubErrorList.setLifecycleOwner(owner);
        layoutStubEmptyPage.setLifecycleOwner(owner);
    }

    // local fields 0 to 4 are live data, local field 5 the view model
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, so for example slot 3 sets 0x8, and slot 5 sets 0x20 through
        // onChangeViewModel.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeData1(fieldId);
            case 2 :
                return onChangeData2(fieldId);
            case 3 :
                return onChangeData3(fieldId);
            case 4 :
                return onChangeData4(fieldId);
            case 5 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Each onChangeData method follows case 0 for its own bit, and a field id other than 0 returns
     * false and changes no flag.
     */
    public final boolean onChangeData1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeData4(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps changes that arrive mid-pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RubricsFragmentVM viewModel = mViewModel;
        int shopInfoBlockVisibility = 0;
        int cartLayoutVisibility;
        int errorViewVisibility;

        // 0x7f is bits 0 to 6, and when none is set the defaults of 0 (View.VISIBLE) in the else
        // branch are never applied, because every apply block needs a bit inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is slot 0, the view model or a full invalidation.
            if ((dirtyFlags & 0x61L) != 0) {
                updateLiveDataRegistration(0, null);
                // TextUtils.isEmpty(null) returns true, so hasShopName is false and the shop info
                // block gets 8 (View.GONE).
                boolean hasShopName = !TextUtils.isEmpty(null);
                if ((dirtyFlags & 0x61L) != 0) {
                    dirtyFlags |= hasShopName ? 0x100000L : 0x80000L;
                }
                if (!hasShopName) {
                    shopInfoBlockVisibility = 8;
                }
            }
            // 0x62 is slot 1, the view model or a full invalidation, and in this group the cart
            // layout is set to 8.
            if ((dirtyFlags & 0x62L) != 0) {
                updateLiveDataRegistration(1, null);
                dirtyFlags |= 0x200L;
                cartLayoutVisibility = 8;
            }
            else {
                cartLayoutVisibility = 0;
            }
            // 0x64 is slot 2, the view model or a full invalidation, and this group gives the
            // error view 8.
            if ((dirtyFlags & 0x64L) != 0) {
                updateLiveDataRegistration(2, null);
                dirtyFlags |= 0x80L;
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= 0x8000L;
                }
                errorViewVisibility = 8;
            }
            else {
                errorViewVisibility = 0;
            }
            // 0x78 is slots 3 and 4, the view model or a full invalidation.
            if ((dirtyFlags & 0x78L) != 0) {
                updateLiveDataRegistration(4, null);
                dirtyFlags |= 0x20000L;
            }
        }
        else {
            shopInfoBlockVisibility = 0;
            cartLayoutVisibility = 0;
            errorViewVisibility = 0;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            updateLiveDataRegistration(3, null);
        }
        int emptyPageVisibility;
        // The empty page takes 8 under the same 0x64 group as the error view, and it is applied
        // with it further down.
        if ((dirtyFlags & 0x64L) != 0) {
            dirtyFlags |= 0x2000L;
            emptyPageVisibility = 8;
        }
        else {
            emptyPageVisibility = 0;
        }
        int shopBlockVisibility;
        // The shop block takes 8 whenever any 0x78 bit is set, for example after a full
        // invalidation (0x40).
        if ((dirtyFlags & 0x78L) != 0) {
            dirtyFlags |= 0x800L;
            shopBlockVisibility = 8;
        }
        else {
            shopBlockVisibility = 0;
        }
        if ((dirtyFlags & 0x78L) != 0) {
            this.shopBlock.setVisibility(shopBlockVisibility);
        }
        // The cart text threshold and the cart motion layout visibility are re-applied together
        // whenever the 0x62 group is dirty.
        if ((dirtyFlags & 0x62L) != 0) {
            AttrsCartKt.setLiftOnScrollThresholdCartLayout(this.cartText, 0f, 0);
            this.cartMotionLayout.setVisibility(cartLayoutVisibility);
        }
        // 0x70 is slot 4, the view model or a full invalidation; it clears the shop name text and
        // passes null to the chain font adapter.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.shopNameText, null);
            AttrsShop.setChainFont(this.chooseShopText, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The CHOOSE_SHOP string is looked up from the view's resources on each pass and
            // handed to the hint color adapter along with a null value.
            AttrsTextView.changeHintTextColor(this.chooseShopText, null, this.chooseShopText.getResources().getString(io.uployal.tride.R.string.CHOOSE_SHOP));
            this.shopScheduleText.setText(null);
            this.shopInfoBlock.setVisibility(shopInfoBlockVisibility);
        }
        // The values are pushed into the included bindings here and take effect in their
        // executeBindingsOn calls below, while the progress and shop error adapters receive a null
        // state.
        if ((dirtyFlags & 0x64L) != 0) {
            this.layoutStubErrorList.setViewModel(null);
            this.layoutStubErrorList.setViewModelErrorViewVisibility(errorViewVisibility);
            this.layoutStubEmptyPage.setViewModelVisibility(emptyPageVisibility);
            AttrsPagingUiState.goneLoadingIfFirstPage(this.progressBar, null);
            AttrsPagingUiState.goneShopsErrorLayout(this.shopsErrorLayout, null);
        }
        // The included stubs run last, so they bind the values set in this pass.
        executeBindingsOn(layoutStubErrorList);
        executeBindingsOn(layoutStubEmptyPage);
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0 to 4 (0x1L to 0x10L): live data
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
