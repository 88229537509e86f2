/*
 * Binds a transactions-history screen to a view model's profile LiveData and to its paging-state
 * flow, which is converted to LiveData. Changes arrive through onFieldChange or setVariable, which
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes a snapshot of those
 * bits and re-reads only the inputs they cover. It pushes visibility and paging state to the
 * profile card, the list, the progress bar, the refresh layout and two included stub bindings. The
 * stubs are contained bindings, so invalidation, the lifecycle owner and pending-binding checks
 * are forwarded to them, and they are executed after this binding.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import ua.com.wl.BR;
import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.data.preferences.AppPreferences;
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsCardKt;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

public class FragmentTransactionsHistoryBindingImpl extends FragmentTransactionsHistoryBinding {

    /**
     * Nine slots: 0 refresh layout (the root), 1 profile card, 2 list, 3 frame hosting the
     * includes, 4 progress bar, 5 and 6 the included stubs, 7 coordinator, 8 app bar.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"layout_stub_error_list", "layout_stub_empty_transactions_history"};
        int[] indexes = {5, 6};
        int[] layoutIds = {io.uployal.tride.R.layout.layout_stub_error_list, io.uployal.tride.R.layout.layout_stub_empty_transactions_history};
        // The frame in slot 3 includes the error-list layout into slot 5 and the empty-history
        // layout into slot 6, in the order of the three arrays above.
        sIncludes.setIncludes(3, layouts, indexes, layoutIds);
        // These two views carry no expression and are located by id into slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.tride.R.id.coordinator_layout, 7);
        sViewsWithIds.put(io.uployal.tride.R.id.appbar_layout, 8);
    }

    // bit 0x1: profile, 0x2: paging state, 0x4: vm, 0x8: full rebind
    public long mDirtyFlags = -1L;
    public final LayoutStubErrorListBinding errorListStub;
    public final LayoutStubEmptyTransactionsHistoryBinding emptyHistoryStub;
    public final ProgressBar progressBar;
    /**
     * mVmPagingStateFlow records which flow instance the cached LiveData wraps; the check at
     * rebind compares by reference, so a new but equal flow object still causes a rebuild.
     */
    private LiveData mVmPagingStateLiveData;
    private Object mVmPagingStateFlow;

    public FragmentTransactionsHistoryBindingImpl(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private FragmentTransactionsHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[8]
            , (ComposeView) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            );
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[7];
        this.profileCard.setTag(null);
        ((FrameLayout) bindings[3]).setTag(null);
        this.errorListStub = (LayoutStubErrorListBinding) bindings[5];
        if (errorListStub != null) {
            setContainedBinding(errorListStub);
        }
        this.emptyHistoryStub = (LayoutStubEmptyTransactionsHistoryBinding) bindings[6];
        if (emptyHistoryStub != null) {
            setContainedBinding(emptyHistoryStub);
        }
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be retrieved
        // from the view later.
        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        // Runs last because it calls into both stub fields; it replaces the initial -1 flags with
        // the full-rebind bit so the first pass reads every input.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving while binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TransactionsHistoryFragmentVM vm = mVm;
        AppPreferences vmPreferences;
        Profile vmProfileGetValue;
        boolean pagingStateInitialMode;
        int errorStubVisibility;
        PagingUiState pagingStateGetValue;
        int profileCardVisibility;
        readValues:
        {
            // 0xd is profile, view model or full rebind and decides whether profile and
            // preferences are re-read; 0xe is paging state, view model or full rebind and decides
            // whether the paging state is re-read.
            if ((dirtyFlags & 0xfL) != 0L) {
                if ((dirtyFlags & 0xdL) != 0L) {
                    LiveData vmProfile;
                    if (vm != null) {
                        vmPreferences = vm.preferences;
                        vmProfile = vm.profile;
                    } else {
                        vmPreferences = null;
                        vmProfile = null;
                    }
                    // Slot 0 tracks the profile LiveData, null when there is no view model; its
                    // changes come back through onFieldChange as bit 0x1.
                    updateLiveDataRegistration(0, vmProfile);
                    if (vmProfile != null) {
                        vmProfileGetValue = (Profile) vmProfile.getValue();
                    } else {
                        vmProfileGetValue = null;
                    }
                } else {
                    vmPreferences = null;
                    vmProfileGetValue = null;
                }
                long pagingStateDirtyFlags = dirtyFlags & 0xeL;
                if (pagingStateDirtyFlags != 0L) {
                    LiveData vmPagingState;
                    if (vm != null) {
                        // The flow is wrapped in a LiveData once per flow instance and registered in
                        // slot 1, so later passes keep the same observation.
                        if (mVmPagingStateLiveData == null || mVmPagingStateFlow != vm.pagingState) {
                            mVmPagingStateFlow = vm.pagingState;
                            mVmPagingStateLiveData = FlowLiveDataConversions.asLiveData(vm.pagingState, ViewModelExtKt.getViewModelContext(vm));
                        }
                        vmPagingState = mVmPagingStateLiveData;
                    } else {
                        vmPagingState = null;
                    }
                    // Slot 1 tracks the converted paging LiveData; its changes reach
                    // onChangeVmPagingState and set bit 0x2.
                    updateLiveDataRegistration(1, vmPagingState);
                    if (vmPagingState != null) {
                        pagingStateGetValue = (PagingUiState) vmPagingState.getValue();
                    } else {
                        pagingStateGetValue = null;
                    }
                    boolean pagingStateInitialError;
                    // With no view model or no emitted value yet, both flags fall back to false,
                    // which leaves the profile card visible and the error stub gone.
                    if (pagingStateGetValue != null) {
                        pagingStateInitialMode = pagingStateGetValue.isInitialMode();
                        pagingStateInitialError = pagingStateGetValue.initialError;
                    } else {
                        pagingStateInitialError = false;
                        pagingStateInitialMode = false;
                    }
                    if (pagingStateDirtyFlags != 0L) {
                        if (pagingStateInitialMode) {
                            // Bits 0x10 and above live only in this local copy and are never
                            // stored back in mDirtyFlags; 0x20 is read below to decide whether the
                            // empty flag is taken.
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }
                    if ((dirtyFlags & 0xeL) != 0L) {
                        dirtyFlags |= pagingStateInitialError ? 0x80L : 0x40L;
                    }
                    // The error stub and the profile card are exclusive: initialError true gives
                    // stub VISIBLE and card GONE, false gives the reverse.
                    errorStubVisibility = pagingStateInitialError ? View.VISIBLE : View.GONE;
                    boolean noInitialError = !pagingStateInitialError;
                    if ((dirtyFlags & 0xeL) != 0L) {
                        dirtyFlags |= noInitialError ? 0x200L : 0x100L;
                    }
                    profileCardVisibility = noInitialError ? View.VISIBLE : View.GONE;
                    // Leaving here skips the defaults below; those are reached only when the
                    // paging inputs are not dirty, and every later use of them is guarded by the
                    // 0xe mask.
                    break readValues;
                }
            } else {
                vmPreferences = null;
                vmProfileGetValue = null;
            }
            profileCardVisibility = 0;
            pagingStateGetValue = null;
            errorStubVisibility = 0;
            pagingStateInitialMode = false;
        }
        boolean pagingStateEmpty;
        if ((dirtyFlags & 0x20L) != 0L && pagingStateGetValue != null) {
            pagingStateEmpty = pagingStateGetValue.empty;
        } else {
            pagingStateEmpty = false;
        }
        long pagingDirtyFlags = dirtyFlags & 0xeL;
        int emptyStubVisibility;
        if (pagingDirtyFlags != 0L) {
            if (!pagingStateInitialMode) {
                pagingStateEmpty = false;
            }
            if (pagingDirtyFlags != 0L) {
                dirtyFlags |= pagingStateEmpty ? 0x800L : 0x400L;
            }
            if (!pagingStateEmpty) {
                emptyStubVisibility = View.GONE;
            } else {
                emptyStubVisibility = View.VISIBLE;
            }
        } else {
            emptyStubVisibility = 0;
        }

        // The same snapshot value, possibly null, goes to the stubs, progress bar, list and
        // refresh layout in one pass.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.profileCard.setVisibility(profileCardVisibility);
            this.errorListStub.setPagingState(pagingStateGetValue);
            this.errorListStub.setStubVisibility(errorStubVisibility);
            this.emptyHistoryStub.setStubVisibility(emptyStubVisibility);
            AttrsPagingUiState.bindProgress(this.progressBar, pagingStateGetValue);
            AttrsPagingUiState.bindList(this.recyclerView, pagingStateGetValue);
            AttrsPagingUiState.bindRefresh(this.swipeRefreshLayout, pagingStateGetValue);
        }
        // A paging-only change (bit 0x2) does not rebind the card's content, although the card's
        // visibility above may still change.
        if ((dirtyFlags & 0xdL) != 0L) {
            AttrsCardKt.bindProfileCard(this.profileCard, vmProfileGetValue, vmPreferences);
        }
        // Only a full rebind (bit 0x8, from invalidateAll) installs the vertical linear layout
        // manager and runs setUp; setting a new view model does not repeat it.
        if ((dirtyFlags & 0x8L) != 0L) {
            AttrsRecyclerView.setLayoutManager(this.recyclerView, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.setUp(this.recyclerView);
        }
        // The stubs run after their variables were pushed above, so they bind the values from this
        // same pass.
        executeBindingsOn(errorListStub);
        executeBindingsOn(emptyHistoryStub);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (errorListStub.hasPendingBindings()) {
            return true;
        }
        if (emptyHistoryStub.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigning 0x8 instead of OR-ing is enough because 0x8 lies in both the 0xd and 0xe masks
        // and so re-reads every input.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        errorListStub.invalidateAll();
        emptyHistoryStub.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeVmPagingState(fieldId);
            case 2:
                return onChangeVm(fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        errorListStub.setLifecycleOwner(owner);
        emptyHistoryStub.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            TransactionsHistoryFragmentVM vm = (TransactionsHistoryFragmentVM) variable;
            updateRegistration(2, vm);
            this.mVm = vm;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reached for slot 2 with a field id of 0; bit 0x4 makes the next pass re-read all of the view
     * model's inputs.
     */
    public final boolean onChangeVm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for slot 1; bit 0x2 alone re-reads only the paging state and leaves the profile
     * card's content as it is.
     */
    public final boolean onChangeVmPagingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
