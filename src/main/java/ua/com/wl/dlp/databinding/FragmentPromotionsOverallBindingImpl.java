/*
 * Binds the overall promotions list to an OverallPromotionsFragmentVM: setting the view model
 * registers it at local field 1 and marks bit 0x2, and each pass turns the model's paging state
 * flow into a LiveData, observes it at field 0 and feeds its PagingUiState to the progress bar,
 * recycler, swipe refresh and the included error and empty stubs. Changes reported through
 * onFieldChange set dirty bits and request a rebind. The two included bindings share this
 * binding's invalidation, pending check and lifecycle owner.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.uployal.tride.R;
import ua.com.wl.BR;
import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.promotions_retail.AbsPromotionsFragmentVM;
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

public class FragmentPromotionsOverallBindingImpl extends FragmentPromotionsOverallBinding {

    /**
     * Eight slots; the view in slot 2 contains the two included layouts, whose bindings land in
     * slots 5 and 6.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(2, new String[]{"layout_stub_error_list", "layout_stub_empty_promotions"}, new int[]{5, 6}, new int[]{R.layout.layout_stub_error_list, R.layout.layout_stub_empty_promotions});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.filter_button, 7);
    }

    /**
     * Bits: 0x1 the paging LiveData changed, 0x2 the view model changed, 0x4 a full rebind; 0x8 to
     * 0x100 only record branch results inside executeBindings().
     */
    public long dirty = -1L;
    /**
     * The model mStateLiveData was built for, compared by identity so the LiveData is rebuilt only
     * for a different model.
     */
    private Object mStateOwner;
    private LiveData mStateLiveData;
    public final LayoutStubErrorListBinding errorListStub;
    public final LayoutStubEmptyPromotionsBinding emptyPromotionsStub;
    public final ProgressBar progressBar;

    public FragmentPromotionsOverallBindingImpl(View root, DataBindingComponent binding) {
        this(root, binding, ViewDataBinding.mapBindings(binding, root, 8, includedLayouts, viewIds));
    }

    private FragmentPromotionsOverallBindingImpl(View root, DataBindingComponent binding, Object[] bindings) {
        // Slots: 0 root, 1 swipe refresh, 2 frame holding the includes, 3 progress bar, 4
        // recycler, 5 and 6 included bindings, 7 filter button.
        super(binding, root, (FloatingActionButton) bindings[7], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((NestedScrollableFrame) bindings[2]).setTag(null);
        this.errorListStub = (LayoutStubErrorListBinding) bindings[5];
        if (null != this.errorListStub) {
            // Makes the included binding a child, so its pending work runs with this binding's
            // passes.
            setContainedBinding(this.errorListStub);
        }

        this.emptyPromotionsStub = (LayoutStubEmptyPromotionsBinding) bindings[6];
        if (null != this.emptyPromotionsStub) {
            setContainedBinding(this.emptyPromotionsStub);
        }

        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = dirty;
            dirty = 0;
        }
        AbsPromotionsFragmentVM vm = viewModel;
        int emptyStubVisibility = View.GONE;
        PagingUiState dataVmData = null;
        boolean vmIsLoaded;
        int errorStubVisibility;
        // Bits 0x1, 0x2 and 0x4 each mean the paging state may have changed, so any of them
        // re-reads it.
        if ((dirtyFlags & 7) != 0) {
            LiveData dataVm = null;
            if (vm != null) {
                // The LiveData is made from the flow once per view model, and registering it at
                // field 0 lets its updates set bit 0x1.
                if (vm != mStateOwner) {
                    mStateOwner = vm;
                    mStateLiveData = FlowLiveDataConversions.asLiveData(vm.pagingUiStateFlow, ViewModelExtKt.coroutineContext(vm));
                }
                dataVm = mStateLiveData;
            }
            // Passing null when there is no view model drops the old observation.
            updateLiveDataRegistration(0, dataVm);

            if (dataVm != null) {
                // With no view model, or before the flow's first emission, this stays null, so
                // loaded and error both read false.
                dataVmData = (PagingUiState) dataVm.getValue();
            }

            boolean vmIsError = false;
            vmIsLoaded = false;
            if (dataVmData != null) {
                vmIsLoaded = dataVmData.isLoaded();
                vmIsError = dataVmData.isError;
            }
            if ((dirtyFlags & 7) != 0) {
                // The 0x8 to 0x40 bits record which branch was taken; showEmpty is read below only
                // when 0x10 (loaded) is set.
                if (vmIsLoaded) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 7) != 0) {
                if (vmIsError) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            errorStubVisibility = vmIsError ? View.VISIBLE : View.GONE;
        } else {
            vmIsLoaded = false;
            errorStubVisibility = View.VISIBLE;
        }
        boolean vmIsEmpty = false;
        // Example: a loaded state with showEmpty true sets 0x10, reads true, then sets 0x100 and
        // makes the empty stub VISIBLE; a state that is not loaded keeps it GONE whatever
        // showEmpty holds.
        if ((dirtyFlags & 0x10L) != 0 && dataVmData != null) {
            vmIsEmpty = dataVmData.showEmpty;
        }
        if ((dirtyFlags & 7) != 0) {
            if (!vmIsLoaded) {
                vmIsEmpty = false;
            }
            if ((dirtyFlags & 7) != 0) {
                if (vmIsEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (vmIsEmpty) {
                emptyStubVisibility = View.VISIBLE;
            }
        } else {
            emptyStubVisibility = View.VISIBLE;
        }
        // Each view gets the same state object, null included; the stubs get their visibility and
        // the error stub also the state.
        if ((dirtyFlags & 7) != 0) {
            this.errorListStub.setUiState(dataVmData);
            this.errorListStub.setStubVisibility(errorStubVisibility);
            this.emptyPromotionsStub.setStubVisibility(emptyStubVisibility);
            AttrsPagingUiState.bindProgress(this.progressBar, dataVmData);
            AttrsPagingUiState.bindRecycler(this.recyclerView, dataVmData);
            AttrsPagingUiState.bindSwipeRefresh(this.swipeRefreshLayout, dataVmData);
        }
        // Layout manager and init run only on 0x4, so they happen at construction and later
        // invalidateAll calls, not on every state update.
        if ((dirtyFlags & 4) != 0) {
            AttrsRecyclerView.setLayoutManager(this.recyclerView, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.init(this.recyclerView);
        }
        // Runs after the stub variables are set so the included bindings apply them in the same
        // pass.
        executeBindingsOn(this.errorListStub);
        executeBindingsOn(this.emptyPromotionsStub);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty != 0) {
                return true;
            }
        }
        if (errorListStub.hasPendingBindings()) {
            return true;
        }
        if (emptyPromotionsStub.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 is set, and it alone also satisfies the three-bit checks in
            // executeBindings.
            dirty = 0x4L;
        }
        errorListStub.invalidateAll();
        emptyPromotionsStub.invalidateAll();
        requestRebind();
    }
    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // Field 0 is the state LiveData registered in executeBindings, field 1 the view model
        // registered in setVariable; other ids report no change.
        switch (localFieldId) {
            case 0 :
            return onChangeDataVm((LiveData) variable, variableId);
            case 1 : {
                OverallPromotionsFragmentVM vm = (OverallPromotionsFragmentVM) variable;
                return onChangeViewModel(variableId);
            }
        }
        return false;
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registered here and in the stubs is observed only with a lifecycle owner, so
        // the owner is passed to both included bindings too.
        super.setLifecycleOwner(lifecycleOwner);
        errorListStub.setLifecycleOwner(lifecycleOwner);
        emptyPromotionsStub.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            OverallPromotionsFragmentVM vm = (OverallPromotionsFragmentVM) variable;
            updateRegistration(1, vm);
            viewModel = vm;
            synchronized (this) {
                // Bit 0x2 makes the next pass compare the model with mStateOwner and build a new
                // LiveData if it differs.
                dirty |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    private boolean onChangeDataVm(LiveData DataVm, int fieldId) {
        // Field id 0 is a whole-object change, which for the LiveData means a new value; returning
        // true lets the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirty |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        // Only a whole-object change of the view model (id 0) marks it dirty; changes to single
        // properties return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirty |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
