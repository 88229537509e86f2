/*
 * Keeps the pre-orders screen's views in step with its view model, using a progress layout include
 * for the footer progress. Change callbacks and setVariable OR bits into dirtyFlags under the
 * lock: 1 for the paging LiveData, 2 for showLoginStub, 4 for the login stub binding, 8 for the
 * view model, and 16 for a full invalidation. executeBindings() takes and clears those bits and
 * derives visibilities for the progress layout, the error, empty and login stubs, and the refresh
 * layout. It also hands the paging state to the list and refresh layout, then runs the four
 * included bindings.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.BR;
import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

public class FragmentPreOrdersBindingImpl extends FragmentPreOrdersBinding  {

    /**
     * Slot layout for mapBindings(). The login stub include sits in slot 7 under slot 0, and the
     * progress layout, error stub and empty stub fill slots 4, 5 and 6 under slot 2. The casts in
     * the private constructor depend on these numbers.
     */
    public static final IncludedLayouts includedLayouts;
    public long dirtyFlags;
    public final ProgressLayoutBinding progressLayoutStub;
    public final LayoutStubErrorListBinding errorListStub;
    public final LayoutStubEmptyPreOrdersBinding emptyStub;
    /**
     * The view model that pagingLiveData was converted from. It is compared by identity, so a new
     * LiveData is built only when the view model instance is replaced.
     */
    private PreOrdersFragmentVM pagingLiveDataVm;
    private LiveData<PagingUiState> pagingLiveData;

    static {
        includedLayouts = new IncludedLayouts(8);
        String[] strArr;
        includedLayouts.setIncludes(
                0,
                strArr = new String[]{"layout_stub_login_without_registration"},
                new int[]{7},
                new int[]{io.uployal.tride.R.layout.layout_stub_login_without_registration}
        );
        includedLayouts.setIncludes(
                2,
                strArr = new String[]{"progress_layout", "layout_stub_error_list", "layout_stub_empty_pre_orders"},
                new int[]{4, 5, 6},
                new int[]{io.uployal.tride.R.layout.progress_layout, io.uployal.tride.R.layout.layout_stub_error_list, io.uployal.tride.R.layout.layout_stub_empty_pre_orders}
        );
    }

    public FragmentPreOrdersBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // The private constructor receives the mapped slots; for example, slot 3 becomes the
        // RecyclerView and slot 1 the SwipeRefreshLayout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, null));
    }

    private FragmentPreOrdersBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (LayoutStubLoginWithoutRegistrationBinding) bindings[7],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[1]
        );
        // Every bit is dirty until invalidateAll() resets the flags to 16 at the end of construction.
        this.dirtyFlags = -1L;
        // loginStub comes from slot 7 through the superclass constructor and is linked as a
        // contained binding like the other includes.
        ViewDataBinding binding = loginStub;
        if (binding != null) {
            setContainedBinding(binding);
        }

        ((FrameLayout) bindings[0]).setTag(null);
        ((NestedScrollableFrame) bindings[2]).setTag(null);
        // Each included binding that is present is linked back to this binding through setContainedBinding before
        // the first invalidateAll().
        this.progressLayoutStub = (ProgressLayoutBinding) bindings[4];
        if (this.progressLayoutStub != null) {
            setContainedBinding(this.progressLayoutStub);
        }

        this.errorListStub = (LayoutStubErrorListBinding) bindings[5];
        if (this.errorListStub != null) {
            setContainedBinding(this.errorListStub);
        }

        this.emptyStub = (LayoutStubEmptyPreOrdersBinding) bindings[6];
        if (this.emptyStub != null) {
            setContainedBinding(this.emptyStub);
        }

        // The tags are cleared once the views are held. This binding is then stored on the root
        // under the dataBinding id so it can be fetched back from that view.
        recyclerView.setTag(null);
        swipeRefreshLayout.setTag(null);
        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        // Must stay last: invalidateAll() calls invalidateAll() on all four included bindings, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        boolean isProgressShown;
        boolean notEmpty;
        synchronized (this) {
            // Copying and clearing under the lock means that changes arriving mid-pass set new
            // bits for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        PreOrdersFragmentVM vm = viewModel;
        int progressVisibility = 0;
        boolean isLoading = false;
        PagingUiState pagingState = null;
        int emptyStubVisibility = 0;
        int pagingStateVisibility = 0;
        int loginStubVisibility = 0;
        int refreshVisibility = 0;

        // 27 covers bits 1, 2, 8 and 16 but not bit 4, so a change reported by the login stub
        // binding alone skips this block. 25 is the paging group and 26 the login-stub group. A
        // new view model or a full invalidation (bit 8 or 16) runs both.
        if ((flags & 27) != 0) {
            LiveData<PagingUiState> flowToLiveData = null;
            if ((flags & 25) != 0) {
                if (vm != null) {
                    // The view model's paging state, made into LiveData once per view model.
                    if (vm != pagingLiveDataVm) {
                        pagingLiveDataVm = vm;
                        pagingLiveData = FlowLiveDataConversions.asLiveData(vm.pagingUiState, ViewModelExtKt.coroutineContext(vm));
                    }
                    flowToLiveData = pagingLiveData;
                }
                // Local id 0 is the id that onFieldChange() maps to bit 1.
                updateLiveDataRegistration(0, flowToLiveData);

                if (flowToLiveData != null) {
                    // getValue() is null until the converted flow has emitted. The null branch
                    // then leaves isLoading, notEmpty and hasFooter false, which hides the error
                    // stub and the progress layout.
                    pagingState = flowToLiveData.getValue();
                }

                boolean hasFooter;
                if (pagingState != null) {
                    // notEmpty takes showError and hasFooter takes showProgress, and each one
                    // drives a single include's visibility below.
                    isLoading = pagingState.isLoaded();
                    notEmpty = pagingState.showError;
                    hasFooter = pagingState.showProgress;
                } else {
                    notEmpty = false;
                    hasFooter = false;
                }
                if ((flags & 25) != 0) {
                    // Bit 64 marks that isLoaded() was true; it is the bit checked later before
                    // showEmpty is read.
                    flags |= isLoading ? 64L : 32L;
                }
                if ((flags & 25) != 0) {
                    flags |= notEmpty ? 256L : 128L;
                }
                if ((flags & 25) != 0) {
                    flags |= hasFooter ? 1024L : 512L;
                }

                pagingStateVisibility = notEmpty ? 0 : 8;
                // 0 is View.VISIBLE and 8 is View.GONE. showProgress true shows the progress
                // layout and showError true shows the error stub, and the two are set
                // independently, so both can be visible at once.
                progressVisibility = hasFooter ? 0 : 8;
            }
            if ((flags & 26) != 0) {
                // The view model's login stub flag, observed as local id 1.
                MutableLiveData<Boolean> showLoginStub = vm != null ? vm.showLoginStub : null;
                updateLiveDataRegistration(1, showLoginStub);
                // Without a view model, both the LiveData and its value are null and unbox to
                // false, so the login stub is hidden (8) and the refresh layout is shown (0).
                isProgressShown = ViewDataBinding.safeUnbox(showLoginStub != null ? showLoginStub.getValue() : null);

                if ((flags & 26) != 0) {
                    flags |= isProgressShown ? 4096L : 2048L;
                }

                // The two visibilities are always opposite: showLoginStub true gives 0 for the
                // login stub and 8 for the refresh layout.
                boolean isLoginEnabled = !isProgressShown;
                loginStubVisibility = isProgressShown ? 0 : 8;
                if ((flags & 26) != 0) {
                    flags |= isLoginEnabled ? 16384L : 8192L;
                }

                refreshVisibility = isLoginEnabled ? 0 : 8;
            }
        }
        // notEmpty is reused to hold showEmpty. It is read only when bit 64 was set, meaning
        // isLoaded() was true, and is false otherwise.
        if ((flags & 64) != 0 && pagingState != null) {
            notEmpty = pagingState.showEmpty;
        } else {
            notEmpty = false;
        }
        if ((flags & 25) != 0) {
            // isProgressShown is reused for the empty-stub decision and is true only when
            // isLoaded() and showEmpty are both true. For example, isLoaded() false with showEmpty
            // true still gives emptyStubVisibility 8.
            isProgressShown = isLoading ? notEmpty : false;

            if ((flags & 25) != 0) {
                flags |= isProgressShown ? 65536L : 32768L;
            }

            emptyStubVisibility = isProgressShown ? 0 : 8;
        }

        // Views are updated per group, so a showLoginStub change leaves the list, stubs and
        // progress layout untouched.
        if ((flags & 26) != 0) {
            loginStub.setStubVisibility(loginStubVisibility);
            swipeRefreshLayout.setVisibility(refreshVisibility);
        }

        if ((flags & 25) != 0) {
            // The progress layout and the error stub get their visibilities, and the error stub
            // also gets the state itself. The list and refresh layout receive the PagingUiState,
            // which may be null, through AttrsPagingUiState.
            this.progressLayoutStub.setProgressVisibility(progressVisibility);
            this.errorListStub.setStubVisibility(pagingStateVisibility);
            this.errorListStub.setPagingState(pagingState);
            this.emptyStub.setStubVisibility(emptyStubVisibility);
            AttrsPagingUiState.setListState(recyclerView, pagingState);
            AttrsPagingUiState.setRefreshState(swipeRefreshLayout, pagingState);
        }

        // Bit 16 is only set by a full invalidation, so the list is set up once.
        if ((flags & 16) != 0) {
            AttrsRecyclerView.setLayoutManager(recyclerView, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.setupRecyclerView(recyclerView);
        }
        // The included bindings execute after their variables were set above, with the progress
        // layout first and the login stub last.
        executeBindingsOn(progressLayoutStub);
        executeBindingsOn(errorListStub);
        executeBindingsOn(emptyStub);
        executeBindingsOn(loginStub);
    }

    /**
     * Returns true if this binding's own flags are non-zero or if any of the four included
     * bindings has pending work. The checks stop at the first true.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayoutStub.hasPendingBindings()) {
            return true;
        } else if (errorListStub.hasPendingBindings()) {
            return true;
        } else if (emptyStub.hasPendingBindings()) {
            return true;
        } else {
            return loginStub.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        // This replaces all pending bits with 16, which falls in both groups. The next pass
        // therefore recomputes every value and runs the one-time list setup, and each include is
        // invalidated as well.
        synchronized (this) {
            dirtyFlags = 16;
        }
        progressLayoutStub.invalidateAll();
        errorListStub.invalidateAll();
        emptyStub.invalidateAll();
        loginStub.invalidateAll();
        requestRebind();
    }

    /**
     * Local id 0 (paging LiveData) sets bit 1, id 1 (showLoginStub) sets bit 2, id 2 (login stub
     * binding) sets bit 4, and id 3 (view model) sets bit 8. Only index 0 counts; any other index
     * or id returns false with the flags unchanged.
     */
    @Override
    protected final boolean onFieldChange(int i, Object obj, int index) {
        boolean result = false;
        LiveData<PagingUiState> observable;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    PreOrdersFragmentVM vm = (PreOrdersFragmentVM) obj;
                    return onViewModelChanged(index);
                }
                LayoutStubLoginWithoutRegistrationBinding binding = (LayoutStubLoginWithoutRegistrationBinding) obj;
                return onLoginStubChanged(index);
            }
            MutableLiveData<Boolean> observable2 = (MutableLiveData<Boolean>) obj;
            return onProgressLiveDataChanged(index);
        }
        observable = (LiveData<PagingUiState>) obj;
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }

    /**
     * Passes the owner to all four included bindings so their observers share this binding's
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        progressLayoutStub.setLifecycleOwner(owner);
        errorListStub.setLifecycleOwner(owner);
        emptyStub.setLifecycleOwner(owner);
        loginStub.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int var, Object obj) {
        boolean result = false;
        // Only variable id 23 is handled, and other ids return false. Local id 3 routes the view
        // model's own change callbacks to onViewModelChanged().
        if (23 == var) {
            PreOrdersFragmentVM vm = (PreOrdersFragmentVM) obj;
            result = true;
            updateRegistration(3, vm);
            viewModel = vm;
            synchronized (this) {
                // Bit 8 lies in both 25 and 26. The next pass therefore rebuilds the paging
                // LiveData if the instance changed, and re-reads showLoginStub.
                dirtyFlags |= 8L;
            }

            // Listeners are told that the variable changed, and then a pass is scheduled.
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        return result;
    }

    /**
     * Bit 4 is outside mask 27, so on its own it only leads to a pass that runs the included
     * bindings.
     */
    public final boolean onLoginStubChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 8 for index 0, which makes the next pass recompute both groups.
     */
    public final boolean onViewModelChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local id 1, the showLoginStub LiveData. Bit 2 recomputes only the login-stub
     * group.
     */
    public final boolean onProgressLiveDataChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
