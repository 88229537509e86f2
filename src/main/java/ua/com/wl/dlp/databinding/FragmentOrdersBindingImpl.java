/*
 * Keeps the orders screen's views in step with its view model. The constructor maps the inflated
 * view tree into an eight-slot array, links the error, empty and login stubs as contained
 * bindings, and ends with invalidateAll(), which schedules the first executeBindings().
 * setVariable, onFieldChange and the three on...Changed methods only OR bits into dirtyFlags under
 * the object lock. executeBindings() takes and clears those bits, reads the paging state and the
 * showLoginStub value from the view model, and pushes visibilities and state to the views and
 * included bindings. Lifecycle owner, invalidation and pending-binding checks are all forwarded to
 * every included binding.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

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
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

/**
 * Binding for the orders screen. Bits in dirtyFlags: 1 is the paging-state LiveData, 2 is
 * showLoginStub, 4 is the login stub binding, 8 is the view model, and 16 is a full invalidation.
 * Bits from 32 upward are set only inside executeBindings(), to record which branch each derived value took.
 */
public class FragmentOrdersBindingImpl extends FragmentOrdersBinding {

    /**
     * Records which include tags sit under which views. The login stub include fills slot 7 under
     * slot 0, and the error and empty stubs fill slots 5 and 6 under slot 2. The casts in the
     * private constructor depend on these slot numbers.
     */
    public static final IncludedLayouts includedLayouts;
    public long dirtyFlags;
    /**
     * The view model that mStateLiveData was built from. It is compared by identity in
     * executeBindings(), so the flow is converted to LiveData only when the view model instance
     * changes.
     */
    private Object mStateOwner;
    private LiveData mStateLiveData;
    public final ProgressBar progressBar;
    public final LayoutStubErrorListBinding errorListStub;
    public final LayoutStubEmptyOrdersBinding emptyStub;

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
                strArr = new String[]{"layout_stub_error_list", "layout_stub_empty_orders"},
                new int[]{5, 6},
                new int[]{io.uployal.tride.R.layout.layout_stub_error_list, io.uployal.tride.R.layout.layout_stub_empty_orders}
        );
    }

    public FragmentOrdersBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings() walks the view tree and returns the views and included bindings by slot.
        // For example, slot 4 becomes the RecyclerView and slot 1 the SwipeRefreshLayout in the
        // superclass call below.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includedLayouts, null));
    }

    private FragmentOrdersBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (LayoutStubLoginWithoutRegistrationBinding) bindings[7],
                (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[1]
        );
        // -1 marks every bit dirty while the fields are still being assigned. The invalidateAll() call at the
        // end then replaces this with just 16.
        this.dirtyFlags = -1L;
        // loginStub is assigned by the superclass constructor from slot 7. It is linked as a
        // contained binding in the same way as the other two includes.
        ViewDataBinding binding = loginStub;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((NestedScrollableFrame) bindings[2]).setTag(null);
        this.errorListStub = (LayoutStubErrorListBinding) bindings[5];
        if (this.errorListStub != null) {
            setContainedBinding(this.errorListStub);
        }

        this.emptyStub = (LayoutStubEmptyOrdersBinding) bindings[6];
        if (this.emptyStub != null) {
            setContainedBinding(this.emptyStub);
        }

        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        recyclerView.setTag(null);
        swipeRefreshLayout.setTag(null);

        // Storing this binding under the dataBinding id lets it be fetched back from its root
        // view.
        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        // invalidateAll() must run last, because it calls into every included binding and they are all
        // assigned by this point.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        boolean isEmptyState;
        boolean notEmpty;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives while this pass
            // runs sets fresh bits and is kept for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        OrdersFragmentVM vm = viewModel;
        int pagingStateVisibility = 0;
        boolean isLoading = false;
        PagingUiState pagingState = null;
        boolean isLoginEnabled = false;
        int loginStubVisibility = 0;
        boolean isProgressShown = false;
        int refreshVisibility = 0;

        // 27 is bits 1, 2, 8 and 16, so any change except one reported by the login stub binding
        // (bit 4) reaches this block. Inside it, 25 (bits 1, 8, 16) covers the paging state and 26
        // (bits 2, 8, 16) covers showLoginStub. A new view model or a full invalidation therefore
        // recomputes both.
        if ((flags & 27) != 0) {
            MutableLiveData<Boolean> pagingUiData;
            LiveData<PagingUiState> flowToLiveData = null;
            if ((flags & 25) != 0) {
                if (vm != null) {
                    // The LiveData is built from vm.uiState once per view model. updateLiveDataRegistration(0, …)
                    // is then given it under local id 0, which is the id that onFieldChange() maps to bit 1.
                    if (vm != mStateOwner) {
                        mStateOwner = vm;
                        mStateLiveData = FlowLiveDataConversions.asLiveData(vm.uiState, ViewModelExtKt.coroutineContext(vm));
                    }
                    flowToLiveData = mStateLiveData;
                }
                updateLiveDataRegistration(0, flowToLiveData);
                if (flowToLiveData != null) {
                    // getValue() can be null before the converted flow has emitted. In that case
                    // the null branches below leave isLoading and notEmpty false, which hides both
                    // the error and empty stubs.
                    pagingState = flowToLiveData.getValue();
                }

                if (pagingState != null) {
                    // isLoading takes isLoaded() and notEmpty takes showError. For example,
                    // showError true gives pagingStateVisibility 0, and the error stub is shown.
                    isLoading = pagingState.isLoaded();
                    notEmpty = pagingState.showError;
                } else {
                    notEmpty = false;
                }
                if ((flags & 25) != 0) {
                    // Bit 64 is set when isLoaded() is true and bit 32 otherwise. Bit 64 is the
                    // one checked later before showEmpty is read.
                    flags |= isLoading ? 64L : 32L;
                }
                if ((flags & 25) != 0) {
                    flags |= notEmpty ? 256L : 128L;
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so the error stub is visible only while
                // showError is true.
                pagingStateVisibility = notEmpty ? 0 : 8;
            }
            if ((flags & 26) != 0) {
                if (vm != null) {
                    pagingUiData = vm.showLoginStub;
                } else {
                    pagingUiData = null;
                }
                // showLoginStub is observed under local id 1, which onFieldChange() routes to
                // onProgressLiveDataChanged() and bit 2.
                updateLiveDataRegistration(1, pagingUiData);

                // The Boolean is passed through safeUnbox(), and a null LiveData is passed as a null
                // value.
                isProgressShown = ViewDataBinding.safeUnbox(pagingUiData != null ? pagingUiData.getValue() : null);
                if ((flags & 26) != 0) {
                    flags |= isProgressShown ? 1024L : 512L;
                }

                // The login stub and the swipe-refresh layout are opposites. showLoginStub true
                // gives loginStubVisibility 0 and refreshVisibility 8, while false or null gives 8
                // and 0.
                isLoginEnabled = !isProgressShown;
                loginStubVisibility = isProgressShown ? 0 : 8;
                if ((flags & 26) != 0) {
                    flags |= isLoginEnabled ? 4096L : 2048L;
                }

                refreshVisibility = isLoginEnabled ? 0 : 8;
            }
        }
        // showEmpty is read only when bit 64 was set above, that is, when isLoaded() returned
        // true. Otherwise isEmptyState stays false.
        if ((flags & 64) != 0 && pagingState != null) {
            isEmptyState = pagingState.showEmpty;
        } else {
            isEmptyState = false;
        }
        int emptyStubVisibility = 0;
        if ((flags & 25) != 0) {
            notEmpty = isEmptyState;
            // The empty stub needs both isLoaded() and showEmpty to be true. For example,
            // isLoaded() true with showEmpty false gives emptyStubVisibility 8.
            isEmptyState = isLoading ? notEmpty : false;
            if ((flags & 25) != 0) {
                flags |= isEmptyState ? 16384L : 8192L;
            }

            emptyStubVisibility = isEmptyState ? 0 : 8;
        }
        // Views are touched only for the groups that changed. A showLoginStub change on its own
        // leaves the list, progress bar, error stub and empty stub as they were.
        if ((flags & 26) != 0) {
            loginStub.setStubVisibility(loginStubVisibility);
            this.swipeRefreshLayout.setVisibility(refreshVisibility);
        }
        if ((flags & 25) != 0) {
            // The error stub receives the state object as well as its visibility. The progress
            // bar, list and refresh layout receive the same PagingUiState, which may be null,
            // through the AttrsPagingUiState adapters.
            this.errorListStub.setPagingState(pagingState);
            this.errorListStub.setStubVisibility(pagingStateVisibility);
            this.emptyStub.setStubVisibility(emptyStubVisibility);
            AttrsPagingUiState.setProgressState(progressBar, pagingState);
            AttrsPagingUiState.setListState(recyclerView, pagingState);
            AttrsPagingUiState.setRefreshState(swipeRefreshLayout, pagingState);
        }
        // Bit 16 is only set by a full invalidation, so the list is set up once.
        if ((flags & 16) != 0) {
            AttrsRecyclerView.setLayoutManager(recyclerView, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.setupRecyclerView(recyclerView);
        }

        // The included bindings execute after their variables were set above, so those values are
        // applied in this same pass.
        executeBindingsOn(errorListStub);
        executeBindingsOn(emptyStub);
        executeBindingsOn(loginStub);
    }

    /**
     * Returns true when this binding or any of its three included bindings still has dirty state.
     * This binding's own flags are checked first, under the lock.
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
        } else if (emptyStub.hasPendingBindings()) {
            return true;
        } else {
            return loginStub.hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        // This assigns bit 16 rather than OR-ing it, which drops any other pending bits. Because
        // 16 lies in both 25 and 26, the next pass still recomputes every value and also sets up
        // the list.
        synchronized (this) {
            dirtyFlags = 16;
        }

        errorListStub.invalidateAll();
        emptyStub.invalidateAll();
        loginStub.invalidateAll();
        requestRebind();
    }

    /**
     * Maps a local observable id to a dirty bit: 0 (paging LiveData) to 1, 1 (showLoginStub) to 2,
     * 2 (login stub binding) to 4, and 3 (view model) to 8. Only a change with index 0 marks
     * anything. Any other index, or an unknown id, returns false and leaves the flags unchanged.
     */
    @Override
    protected final boolean onFieldChange(int i, Object obj, int index) {
        boolean result = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    OrdersFragmentVM vm = (OrdersFragmentVM) obj;
                    return onViewModelChanged(index);
                }
                LayoutStubLoginWithoutRegistrationBinding binding = (LayoutStubLoginWithoutRegistrationBinding) obj;
                return onLoginStubChanged(index);
            }
            MutableLiveData<Boolean> observable = (MutableLiveData<Boolean>) obj;
            return onProgressLiveDataChanged(index);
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
     * The owner is passed on to each included binding so their LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        errorListStub.setLifecycleOwner(owner);
        emptyStub.setLifecycleOwner(owner);
        loginStub.setLifecycleOwner(owner);
    }

    /**
     * Only variable id 23 is handled; any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int var, Object obj) {
        boolean result = false;
        if (23 == var) {
            OrdersFragmentVM vm = (OrdersFragmentVM) obj;
            result = true;
            // Local id 3 matches the view-model branch in onFieldChange(). Setting bit 8 recomputes every
            // group, because 25 and 26 both contain 8.
            updateRegistration(3, vm);
            viewModel = vm;
            synchronized (this) {
                dirtyFlags |= 8L;
            }

            // notifyPropertyChanged tells listeners of this binding that the view model changed,
            // and requestRebind then schedules executeBindings().
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        return result;
    }

    /**
     * Called for local id 2, and marks bit 4 only for index 0. Bit 4 lies outside mask 27, so on
     * its own it recomputes nothing here and only leads to a pass that executes the included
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
     * Called for local id 3. Bit 8 makes the next pass recompute both groups.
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
     * Called for local id 1 (showLoginStub). Bit 2 recomputes only the login stub and refresh
     * layout visibilities.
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
