/*
 * Binds the bookings list screen: a swipe-refresh root around a frame that holds a progress bar, a
 * RecyclerView and two included stubs for the error and empty states. The BookingsFragmentVM
 * exposes a pagingUiState flow. executeBindings turns that flow into LiveData once per vm,
 * observes it and reads a PagingUiState. That state drives the stubs' visibility and the progress,
 * list and refresh helpers. The change callbacks write flags 1 (state changed), 2 (vm changed) and
 * 4 (full pass), and executeBindings consumes them under the object lock. The included bindings
 * are invalidated, given the lifecycle owner and executed together with this one.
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
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

public class FragmentBookingsBindingImpl extends FragmentBookingsBinding {

    /**
     * Six slots; the frame in slot 1 hosts the included error stub at slot 4 and the empty stub at
     * slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // bit 0: the vm's state LiveData changed, bit 1: the vm changed, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public final LayoutStubErrorListBinding layoutStubErrorList;
    public final LayoutStubEmptyBookingsBinding layoutStubEmptyBookings;
    public final ProgressBar progressBar;
    /**
     * mStateVm and mVmState cache the LiveData built from one vm, so the flow is converted only
     * when the vm instance changes.
     */
    private BookingsFragmentVM mStateVm;
    private LiveData mVmState;

    static {
        String[] layouts = {"layout_stub_error_list", "layout_stub_empty_bookings"};
        sIncludes.setIncludes(1, layouts, new int[]{4, 5},
                new int[]{io.uployal.tride.R.layout.layout_stub_error_list,
                io.uployal.tride.R.layout.layout_stub_empty_bookings});
    }

    public FragmentBookingsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Slots: 0 is the swipe-refresh root, 1 the frame, 2 the progress bar, 3 the RecyclerView,
        // and 4 and 5 the included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private FragmentBookingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[0]);
        ((NestedScrollableFrame) bindings[1]).setTag(null);
        layoutStubErrorList = (LayoutStubErrorListBinding) bindings[4];
        // Each included binding is registered as contained in this one only when it is present.
        if (layoutStubErrorList != null) {
            setContainedBinding(layoutStubErrorList);
        }
        layoutStubEmptyBookings = (LayoutStubEmptyBookingsBinding) bindings[5];
        if (layoutStubEmptyBookings != null) {
            setContainedBinding(layoutStubEmptyBookings);
        }
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        recyclerView.setTag(null);
        swipeRefresh.setTag(null);
        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        // The first full pass also installs the list's layout manager and defaults.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BookingsFragmentVM vm = mVm;
        long vmDirtyFlags = dirtyFlags & 7L;
        PagingUiState state = null;
        int emptyVisibility = View.GONE;
        boolean isLoaded;
        int errorVisibility;
        if (vmDirtyFlags != 0L) {
            LiveData vmState;
            // Compared by reference: the same vm reuses its LiveData, while a different vm gets a
            // new one built in that vm's coroutine context and a null vm clears it.
            if (vm != mStateVm) {
                mStateVm = vm;
                if (vm != null) {
                    mVmState = FlowLiveDataConversions.asLiveData(vm.pagingUiState, ViewModelExtKt.coroutineContext(vm));
                } else {
                    mVmState = null;
                }
            }
            vmState = mVmState;
            // Observation of field 0 follows the current LiveData; with null, nothing is observed.
            updateLiveDataRegistration(0, vmState);
            if (vmState != null) {
                state = (PagingUiState) vmState.getValue();
            }
            boolean hasError;
            // A missing vm, or LiveData with no value yet, counts as not loaded and not in error,
            // so both stubs end up GONE.
            if (state != null) {
                isLoaded = state.isLoaded();
                hasError = state.isError;
            } else {
                isLoaded = false;
                hasError = false;
            }
            if (vmDirtyFlags != 0L) {
                // Flag 0x10 records a loaded state, the only case in which state.empty is read
                // below.
                if (isLoaded) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= hasError ? 64L : 32L;
            }
            // For example, isError true gives View.VISIBLE for the error stub, and false gives
            // View.GONE.
            errorVisibility = hasError ? View.VISIBLE : View.GONE;
        } else {
            isLoaded = false;
            // This 0 is never applied, because the view updates below run only under the same 7
            // mask, which is clear here.
            errorVisibility = 0;
        }
        boolean isEmpty;
        // Trace: a loaded state with empty true has 0x10 set, so isEmpty becomes true and
        // emptyVisibility becomes VISIBLE; a state that is not loaded skips this read.
        if ((0x10L & dirtyFlags) != 0L && state != null) {
            isEmpty = state.empty;
        } else {
            isEmpty = false;
        }
        long emptyDirtyFlags = dirtyFlags & 7L;
        if (emptyDirtyFlags != 0L) {
            // Repeats the loaded check so the empty stub can never show while loading is still in
            // progress.
            if (!isLoaded) {
                isEmpty = false;
            }
            if (emptyDirtyFlags != 0L) {
                dirtyFlags |= isEmpty ? 256L : 128L;
            }
            if (isEmpty) {
                emptyVisibility = View.VISIBLE;
            }
        } else {
            emptyVisibility = 0;
        }
        // All state-derived views are refreshed together; the possibly null state goes to the
        // error stub and to all three helpers.
        if ((7L & dirtyFlags) != 0L) {
            layoutStubErrorList.setVisibility(errorVisibility);
            layoutStubErrorList.setState(state);
            layoutStubEmptyBookings.setVisibility(emptyVisibility);
            AttrsPagingUiState.bindProgress(progressBar, state);
            AttrsPagingUiState.bindList(recyclerView, state);
            AttrsPagingUiState.bindRefresh(swipeRefresh, state);
        }
        // The layout manager and list defaults are set only on a full pass, so a vm or state
        // change does not replace them.
        if ((dirtyFlags & 4L) != 0L) {
            AttrsRecyclerView.setLayoutManager(recyclerView, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.applyDefaults(recyclerView);
        }
        // Runs the included bindings' pending work right after this pass, so the stubs pick up the
        // state and visibility just set.
        executeBindingsOn(layoutStubErrorList);
        executeBindingsOn(layoutStubEmptyBookings);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in either included binding counts too, because those bindings run as part
        // of this binding's pass.
        if (layoutStubErrorList.hasPendingBindings()) {
            return true;
        }
        if (layoutStubEmptyBookings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // A full pass here also invalidates both included bindings, so their own bindings are
        // redone.
        layoutStubErrorList.invalidateAll();
        layoutStubEmptyBookings.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Field 0 is the state LiveData and field 1 the vm; any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            BookingsFragmentVM vm = (BookingsFragmentVM) object;
            return onChangeVm(fieldId);
        }
        LiveData vmState = (LiveData) object;
        // Only fieldId 0 sets flag 1 and returns true, which leads to a rebind request.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this binding.
        layoutStubErrorList.setLifecycleOwner(lifecycleOwner);
        layoutStubEmptyBookings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 23 is the id of the vm variable
        if (BR.viewModel == variableId) {
            BookingsFragmentVM vm = (BookingsFragmentVM) variable;
            variableSet = true;
            // Observes the vm as local field 1, so its changes arrive in onChangeVm through onFieldChange.
            updateRegistration(1, vm);
            mVm = vm;
            synchronized (this) {
                // Flag 2 makes the next pass compare the new vm with mStateVm and rebuild the
                // state LiveData if needed.
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeVm(int fieldId) {
        // Only fieldId 0 from the vm marks flag 2; notifications for other fields are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
