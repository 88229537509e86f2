/*
 * Binds the rubric offers screen to a RubricOffersFragmentVM. The screen is a swipe-refresh layout
 * around a recycler view, with a progress bar and two included stubs for the empty and error
 * states. Bits in mDirtyFlags record what changed: 0x1 is a ui state value, 0x2 is the view model
 * and 0x4 is a full invalidation. setVariable and onFieldChange set these bits and request a
 * rebind. executeBindings then takes and clears the bits, reads a PagingUiState from a live data
 * built from the view model's flow, and pushes visibilities and the state into the views and
 * included bindings. The included bindings share this binding's invalidation, pending-work checks,
 * lifecycle owner and execution.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.BR;
import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

public class FragmentRubricOffersBindingImpl extends FragmentRubricOffersBinding  {

    /**
     * Six view slots are used, and the view in slot 1 hosts the two included layouts, which go to
     * slots 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"layout_stub_empty_offers", "layout_stub_error_list"},
            new int[] {4, 5},
            new int[] {io.uployal.tride.R.layout.layout_stub_empty_offers,
                io.uployal.tride.R.layout.layout_stub_error_list});
    }
    public final LayoutStubEmptyOffersBinding layoutStubEmptyOffers;
    public final LayoutStubErrorListBinding layoutStubErrorList;
    public final ProgressBar progressBar;

    public FragmentRubricOffersBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a six-entry array indexed like sIncludes, and the private constructor
        // casts each entry: 0 is the swipe-refresh layout, 1 the frame, 2 the progress bar, 3 the
        // recycler and 4 and 5 the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private FragmentRubricOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            );
        ((NestedScrollableFrame) bindings[1]).setTag(null);
        this.layoutStubEmptyOffers = (LayoutStubEmptyOffersBinding) bindings[4];
        setContainedBinding(this.layoutStubEmptyOffers);
        this.layoutStubErrorList = (LayoutStubErrorListBinding) bindings[5];
        setContainedBinding(this.layoutStubErrorList);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings apply all values,
        // including the one-time recycler setup under 0x4.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x4 falls inside the 0x7 mask that gates
                // every ui-state block, so this one bit already triggers a full pass.
                mDirtyFlags = 0x4L;
        }
        layoutStubEmptyOffers.invalidateAll();
        layoutStubErrorList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if this binding or either included binding has dirty state.
        if (layoutStubEmptyOffers.hasPendingBindings()) {
            return true;
        }
        if (layoutStubErrorList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and any other id returns false with nothing
        // changed.
        if (BR.viewModel == variableId) {
            RubricOffersFragmentVM viewModel = (RubricOffersFragmentVM) variable;
            // Registering the view model in slot 1 routes its change notifications to
            // onChangeViewModel, which marks 0x2.
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        layoutStubEmptyOffers.setLifecycleOwner(owner);
        layoutStubErrorList.setLifecycleOwner(owner);
    }

    // local field 0 is the ui state live data, local field 1 the view model
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0 marks bit 0x1, and any other id is ignored and reported as
                // unhandled.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a change that arrives during the
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RubricOffersFragmentVM viewModel = mViewModel;
        // 0x7 covers all three inputs; for example, a bare live data emission gives 0x1, which
        // refreshes every state-driven view while keeping the existing live data.
        long viewModelDirty = dirtyFlags & 0x7L;
        PagingUiState uiState = null;
        int emptyPageVisibility = 8;
        boolean uiStateLoaded;
        int errorViewVisibility;

        if (viewModelDirty != 0) {
            LiveData uiStateLiveData = mUiStateLiveData;
            if ((dirtyFlags & 0x6L) == 0) {
                // Only the live data changed, so the one already registered in slot 0 is kept.
            }
            else if (viewModel != null) {
                // A new live data is derived from the view model's flow when the view model is set
                // or on the first bind, and registered in slot 0, so its value changes mark flag 0x1.
                uiStateLiveData = FlowLiveDataConversions.asLiveData(ViewModelExtKt.uiStateFlow(viewModel));
            }
            else {
                // A null view model leaves no live data, so slot 0 is unregistered and uiState
                // stays null.
                uiStateLiveData = null;
            }
            mUiStateLiveData = uiStateLiveData;
            updateLiveDataRegistration(0, uiStateLiveData);
            if (uiStateLiveData != null) {
                // The live data may have no value yet, and then loaded and error both fall back to
                // false.
                uiState = (PagingUiState) uiStateLiveData.getValue();
            }
            boolean uiStateError;
            if (uiState != null) {
                uiStateLoaded = uiState.isLoaded();
                uiStateError = uiState.isError;
            }
            else {
                uiStateLoaded = false;
                uiStateError = false;
            }
            if (viewModelDirty != 0) {
                if (uiStateLoaded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= uiStateError ? 0x40L : 0x20L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the error view shows only when isError is
            // set.
            errorViewVisibility = uiStateError ? 0 : 8;
        }
        else {
            // These defaults are never applied, because the apply block below needs the same 0x7
            // bits that were absent here.
            uiStateLoaded = false;
            errorViewVisibility = 0;
        }
        boolean uiStateEmpty;
        // empty is read only when bit 0x10 was set, meaning the state was loaded.
        if ((dirtyFlags & 0x10L) != 0 && uiState != null) {
            uiStateEmpty = uiState.empty;
        }
        else {
            uiStateEmpty = false;
        }
        long emptyPageDirty = dirtyFlags & 0x7L;
        if (emptyPageDirty != 0) {
            // the empty stub is shown only for a loaded, empty state
            if (!uiStateLoaded) {
                uiStateEmpty = false;
            }
            if (emptyPageDirty != 0) {
                dirtyFlags |= uiStateEmpty ? 0x100L : 0x80L;
            }
            if (uiStateEmpty) {
                // For example, a loaded state with empty true gives 0, while a still-loading state
                // forces uiStateEmpty to false and keeps 8.
                emptyPageVisibility = 0;
            }
        }
        else {
            emptyPageVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Values are pushed into the included bindings here and take effect when
            // executeBindingsOn runs them at the end.
            this.layoutStubEmptyOffers.setViewModelVisibility(emptyPageVisibility);
            this.layoutStubErrorList.setViewModel(uiState);
            this.layoutStubErrorList.setViewModelErrorViewVisibility(errorViewVisibility);
            // These adapters receive the state as is, which can be null when there is no view
            // model or no value yet.
            AttrsPagingUiState.goneLoadingIfFirstPage(this.progressBar, uiState);
            AttrsPagingUiState.goneShopsErrorLayout(this.recyclerView, uiState);
            AttrsPagingUiState.bindRefreshing(this.swipeRefreshLayout, uiState);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only under 0x4, from the constructor or invalidateAll, so ui state
            // emissions never reset the layout manager.
            AttrsRecyclerView.changeToLinearLayout(this.recyclerView, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.setFixedSize(this.recyclerView);
        }
        // The included bindings run after their variables are set, so they bind this pass's
        // values.
        executeBindingsOn(layoutStubEmptyOffers);
        executeBindingsOn(layoutStubErrorList);
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * This is kept between passes so that a value-only change (0x1) reuses the live data already
     * observed in slot 0.
     */
    private LiveData mUiStateLiveData;
    /* flag mapping
        flag 0 (0x1L): ui state live data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
