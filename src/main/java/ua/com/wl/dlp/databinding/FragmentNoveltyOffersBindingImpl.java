/*
 * Binds a paged offers screen: a swipe-refresh layout that holds a progress bar, a recycler view
 * and two included stubs, one for an empty list and one for errors. The view model is observed in
 * slot 1, and its uiState flow is turned into LiveData once per view model and observed in slot 0.
 * executeBindings() reads the current PagingUiState, works out the visibility of both stubs,
 * passes the state to the progress bar, list and refresh layout, and on a full rebind sets up the
 * list's vertical layout. Invalidation, pending checks, the lifecycle owner and each pass are
 * passed on to both included bindings.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

/**
 * Binding for the novelty offers list. Dirty bits: 1 = UI state LiveData, 2 = view model, 4 = full
 * rebind. Bits 8 to 256 are set only inside executeBindings() to record branch results.
 */
public class FragmentNoveltyOffersBindingImpl extends FragmentNoveltyOffersBinding {

    /**
     * Describes the two include tags inside the FrameLayout at slot 1, placing their bindings at
     * slots 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndices;

    static {
        // 7 is the total slot count: root 0, FrameLayout 1, progress bar 2, recycler view 3, the
        // stubs 4 and 5, and cart_space_view 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        String[] layoutNames = {"layout_stub_empty_offers", "layout_stub_error_list"};
        includedLayouts.setIncludes(1, layoutNames, new int[]{4, 5},
                new int[]{io.uployal.tride.R.layout.layout_stub_empty_offers,
                io.uployal.tride.R.layout.layout_stub_error_list});
        viewIndices = new SparseIntArray();
        viewIndices.put(io.uployal.tride.R.id.cart_space_view, 6);
    }

    public long dirtyFlags;
    /**
     * The view model that mStateLiveData was built from, compared by identity so that the flow is
     * converted again only when the view model is replaced.
     */
    private Object mStateOwner;
    private LiveData mStateLiveData;
    public final LayoutStubEmptyOffersBinding emptyOffersStub;
    public final LayoutStubErrorListBinding errorListStub;
    public final ProgressBar progressBar;

    public FragmentNoveltyOffersBindingImpl(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewIndices));
    }

    private FragmentNoveltyOffersBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (View) bindings[6], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[0]);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[1]).setTag(null);
        this.emptyOffersStub = (LayoutStubEmptyOffersBinding) bindings[4];
        // Each included binding is linked to this one as its container only when it was found in
        // the layout.
        if (this.emptyOffersStub != null) {
            setContainedBinding(this.emptyOffersStub);
        }
        this.errorListStub = (LayoutStubErrorListBinding) bindings[5];
        if (this.errorListStub != null) {
            setContainedBinding(this.errorListStub);
        }
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        view.setTag(io.uployal.tride.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean isIdle;
        int errorViewVisibility;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoveltyOffersFragmentVM viewModel = this.viewModel;
        long maskedFlags = dirtyFlags2 & 7;
        // 8 is View.GONE and 0 is View.VISIBLE, so the empty stub starts hidden.
        int emptyViewVisibility = 8;
        PagingUiState pagingUiState = null;
        if (maskedFlags != 0) {
            LiveData liveData;
            if (viewModel != null) {
                // Converts the uiState flow to LiveData once per view model, then registers it in
                // slot 0.
                if (viewModel != mStateOwner) {
                    mStateOwner = viewModel;
                    // The conversion runs in the view model's coroutine context from
                    // ViewModelExtKt; reusing the cached LiveData keeps slot 0 on the same object
                    // across passes.
                    mStateLiveData = FlowLiveDataConversions.asLiveData(viewModel.uiState, ViewModelExtKt.coroutineContext(viewModel));
                }
                liveData = mStateLiveData;
            } else {
                liveData = null;
            }
            // With a null view model, slot 0 is cleared and the state stays null.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                pagingUiState = (PagingUiState) liveData.getValue();
            }
            boolean isError;
            if (pagingUiState != null) {
                isIdle = pagingUiState.isInitialMode();
                isError = pagingUiState.isError;
            } else {
                isIdle = false;
                isError = false;
            }
            // Bit 16 records initial mode and bit 8 the other case; only bit 16 lets the empty
            // flag be read below.
            if (maskedFlags != 0) {
                if (isIdle) {
                    dirtyFlags2 |= 16;
                } else {
                    dirtyFlags2 |= 8;
                }
            }
            if ((dirtyFlags2 & 7) != 0) {
                dirtyFlags2 |= isError ? 64 : 32;
            }
            // Example: a state with isError true gives 0, so the error stub is shown; a null state
            // counts as no error and hides it with 8.
            errorViewVisibility = isError ? 0 : 8;
        } else {
            isIdle = false;
            errorViewVisibility = 0;
        }
        boolean isEmpty;
        // The empty flag is read only in initial mode, so the empty stub never appears during
        // other modes.
        if ((dirtyFlags2 & 16) != 0 && pagingUiState != null) {
            isEmpty = pagingUiState.empty;
        } else {
            isEmpty = false;
        }
        long maskedFlags2 = 7 & dirtyFlags2;
        if (maskedFlags2 != 0) {
            if (!isIdle) {
                isEmpty = false;
            }
            if (maskedFlags2 != 0) {
                dirtyFlags2 |= isEmpty ? 256 : 128;
            }
            // the empty stub is shown only for an idle, empty list
            if (isEmpty) {
                emptyViewVisibility = 0;
            }
        } else {
            // This branch runs only when no bit in 7 is set, and then the block below does not
            // write any view, so this value is never applied.
            emptyViewVisibility = 0;
        }
        if ((7 & dirtyFlags2) != 0) {
            // Example: a state in initial mode with empty true and isError false shows the empty
            // stub (0) and hides the error stub (8).
            this.emptyOffersStub.setStubVisibility(emptyViewVisibility);
            this.errorListStub.setPagingState(pagingUiState);
            this.errorListStub.setStubVisibility(errorViewVisibility);
            AttrsPagingUiState.bindProgress(this.progressBar, pagingUiState);
            AttrsPagingUiState.bindList(this.recyclerView, pagingUiState);
            AttrsPagingUiState.bindRefresh(this.swipeRefreshLayout, pagingUiState);
        }
        // Bit 4 comes only from invalidateAll(), so the layout manager and list defaults are
        // applied on a full rebind, not on every state change.
        if ((dirtyFlags2 & 4) != 0) {
            AttrsRecyclerView.setLayoutManager(this.recyclerView, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.applyDefaults(this.recyclerView);
        }
        // The included bindings run their own pending work at the end of every pass.
        executeBindingsOn(this.emptyOffersStub);
        executeBindingsOn(this.errorListStub);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Both stubs are invalidated as well, so a full rebind also refreshes their contents.
        this.emptyOffersStub.invalidateAll();
        this.errorListStub.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either stub also counts, even when this binding's own flags are clear.
        if (this.emptyOffersStub.hasPendingBindings()) {
            return true;
        }
        if (this.errorListStub.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Slot 1 observes the view model; replacing it sets bit 2, and the next pass converts
            // the new view model's flow.
            updateRegistration(1, (NoveltyOffersFragmentVM) variable);
            this.viewModel = (NoveltyOffersFragmentVM) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to both stubs, so their LiveData is observed with the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyOffersStub.setLifecycleOwner(lifecycleOwner);
        this.errorListStub.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData uiStateData = (LiveData) object;
                // Only field id 0, a new UI state value, marks the state dirty; other ids return
                // false.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                NoveltyOffersFragmentVM viewModel = (NoveltyOffersFragmentVM) object;
                return onChangeViewModel(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Sets bit 2 when the observed view model reports field id 0, which makes the next pass reload
     * the state.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
