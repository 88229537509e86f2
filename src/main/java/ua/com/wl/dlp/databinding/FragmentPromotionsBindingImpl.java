/*
 * Keeps the promotions screen's list, progress bar, error stub and empty stub in step with the
 * view model's paging state. The constructor maps eight slots, including the filter button found
 * by id, links the two stub includes, and calls invalidateAll() to schedule the first pass.
 * setVariable and the change callbacks OR bits into dirtyFlags under the lock. executeBindings()
 * takes and clears those bits, converts pagingUiStateFlow to LiveData once per view model, and
 * sets the stub visibilities and paging state on the views. Every input bit falls in mask 7, so
 * any change runs the same full recomputation.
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

import ua.com.wl.BR;
import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.promotions.PromotionsFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

/**
 * Binding for the promotions screen. This one has fewer bits: 1 is the paging LiveData, 2 is the
 * view model, and 4 is a full invalidation. Bits 8 and above are derived inside executeBindings(). There is no
 * login stub.
 */
public class FragmentPromotionsBindingImpl extends FragmentPromotionsBinding {

    public static final IncludedLayouts includedLayouts;
    /**
     * These views are reached by id rather than by binding tag. The filter button goes to slot 7,
     * which the superclass receives as a FloatingActionButton.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    /**
     * The view model that the cached LiveData was made from. The identity comparison keeps it to
     * one conversion per view model instance.
     */
    private Object mStateOwner;
    private LiveData mStateLiveData;
    public final ProgressBar progressBar;
    public final LayoutStubErrorListBinding errorListStub;
    public final LayoutStubEmptyPromotionsBinding emptyStub;

    static {
        includedLayouts = new IncludedLayouts(8);
        String[] strArr = new String[]{"layout_stub_error_list", "layout_stub_empty_promotions"};
        // The error and empty stub includes sit under slot 2 and fill slots 5 and 6. There is no
        // include under the root.
        includedLayouts.setIncludes(
                2,
                strArr,
                new int[]{5, 6},
                new int[]{io.uployal.tride.R.layout.layout_stub_error_list, io.uployal.tride.R.layout.layout_stub_empty_promotions}
        );

        SparseIntArray sparseArr = new SparseIntArray();
        viewsWithIds = sparseArr;
        sparseArr.put(io.uployal.tride.R.id.filter_button, 7);
    }

    public FragmentPromotionsBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    private FragmentPromotionsBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (FloatingActionButton) bindings[7],
                (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[1]
        );
        // Every bit is dirty until invalidateAll() narrows the flags to 4.
        this.dirtyFlags = -1L;

        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((NestedScrollableFrame) bindings[2]).setTag(null);
        // Each stub that mapBindings() returned is linked as a contained binding before
        // invalidateAll() touches it.
        this.errorListStub = (LayoutStubErrorListBinding) bindings[5];
        if (this.errorListStub != null) {
            setContainedBinding(this.errorListStub);
        }

        this.emptyStub = (LayoutStubEmptyPromotionsBinding) bindings[6];
        if (this.emptyStub != null) {
            setContainedBinding(this.emptyStub);
        }

        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        recyclerView.setTag(null);
        swipeRefreshLayout.setTag(null);

        // The binding is stored on its root view. invalidateAll() comes last because it
        // invalidates both stubs, which are only assigned above.
        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock, so a change made during the pass is kept
        // for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PromotionsFragmentVM vm = viewModel;
        int pagingStateVisibility = 0;
        int emptyStubVisibility = 0;
        boolean isLoading = false;
        PagingUiState pagingState = null;

        // 7 is every input bit (1, 2 and 4), so any change recomputes the paging state.
        if ((flags & 7) != 0) {
            LiveData<PagingUiState> flowToLiveData = null;
            if (vm != null) {
                if (vm != mStateOwner) {
                    mStateOwner = vm;
                    mStateLiveData = FlowLiveDataConversions.asLiveData(vm.pagingUiStateFlow, ViewModelExtKt.coroutineContext(vm));
                }
                flowToLiveData = mStateLiveData;
            }
            // Observing under local id 0 makes each emission call onFieldChange(0, …) and set bit
            // 1.
            updateLiveDataRegistration(0, flowToLiveData);

            if (flowToLiveData != null) {
                // The value is null until the flow has emitted. In that case both stubs are hidden
                // and the view adapters below receive null.
                pagingState = flowToLiveData.getValue();
            }

            boolean notEmpty;
            if (pagingState != null) {
                isLoading = pagingState.isLoaded();
                notEmpty = pagingState.showError;
            } else {
                notEmpty = false;
            }
            if ((flags & 7) != 0) {
                // Bit 16 marks that isLoaded() was true, and it is checked below before showEmpty
                // is read.
                flags |= isLoading ? 16L : 8L;
            }
            if ((flags & 7) != 0) {
                flags |= notEmpty ? 64L : 32L;
            }

            // showError true gives 0 (View.VISIBLE) for the error stub, while false or a null
            // state gives 8 (View.GONE).
            pagingStateVisibility = notEmpty ? 0 : 8;
        }
        boolean isEmptyState;
        if ((flags & 16) != 0 && pagingState != null) {
            isEmptyState = pagingState.showEmpty;
        } else {
            isEmptyState = false;
        }
        if ((flags & 7) != 0) {
            // The empty stub shows only when isLoaded() and showEmpty are both true. For example,
            // isLoaded() true with showEmpty true gives emptyStubVisibility 0, and any other pair
            // gives 8.
            isEmptyState = isLoading ? isEmptyState : false;

            if ((flags & 7) != 0) {
                flags |= isEmptyState ? 256L : 128L;
            }

            emptyStubVisibility = isEmptyState ? 0 : 8;
        }
        if ((flags & 7) != 0) {
            // The stubs get their visibilities, and the error stub also gets the state itself. The
            // progress bar, list and refresh layout receive the same PagingUiState, which may be
            // null, through AttrsPagingUiState.
            this.errorListStub.setPagingState(pagingState);
            this.errorListStub.setStubVisibility(pagingStateVisibility);
            this.emptyStub.setStubVisibility(emptyStubVisibility);
            AttrsPagingUiState.setProgressState(progressBar, pagingState);
            AttrsPagingUiState.setListState(recyclerView, pagingState);
            AttrsPagingUiState.setRefreshState(swipeRefreshLayout, pagingState);
        }
        // Bit 4 is only set by a full invalidation, so the list is set up once.
        if ((flags & 4) != 0) {
            AttrsRecyclerView.setLayoutManager(recyclerView, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.setupRecyclerView(recyclerView);
        }
        // The stubs run their own bindings after their variables were set above.
        executeBindingsOn(errorListStub);
        executeBindingsOn(emptyStub);
    }

    /**
     * Returns true if this binding's flags or either stub still has work pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorListStub.hasPendingBindings()) {
            return true;
        } else {
            return emptyStub.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        // This assigns bit 4 instead of OR-ing it, then invalidates both stubs and schedules a
        // pass. Bit 4 is also the bit that runs the list setup.
        synchronized (this) {
            dirtyFlags = 4;
        }

        errorListStub.invalidateAll();
        emptyStub.invalidateAll();
        requestRebind();
    }

    /**
     * Local id 0 (paging LiveData) sets bit 1 and local id 1 (view model) sets bit 2, both only
     * for index 0. Any other id or index returns false with the flags unchanged.
     */
    @Override
    protected final boolean onFieldChange(int i, Object obj, int index) {
        boolean result = false;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            PromotionsFragmentVM vm = (PromotionsFragmentVM) obj;
            return onViewModelChanged(index);
        }
        LiveData<PagingUiState> observable = (LiveData<PagingUiState>) obj;
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }

    /**
     * The owner is passed on to both stubs so their observers follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorListStub.setLifecycleOwner(lifecycleOwner);
        emptyStub.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int var, Object obj) {
        boolean result = false;
        // Only variable id 23 is handled, and other ids return false. The view model is registered
        // under local id 1, matching the view-model branch of onFieldChange().
        if (23 == var) {
            PromotionsFragmentVM vm = (PromotionsFragmentVM) obj;
            result = true;
            updateRegistration(1, vm);
            viewModel = vm;
            synchronized (this) {
                // Bit 2 falls in mask 7, so the next pass rebuilds the LiveData if the instance
                // changed.
                dirtyFlags |= 2L;
            }

            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        return result;
    }

    /**
     * Reached for local id 1, and marks bit 2 for index 0 only.
     */
    public final boolean onViewModelChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
