/*
 * Binds a bottom sheet that shows paged content to its view model, driving a progress bar, a
 * scrollable recycler list, an error-list stub and an empty-page stub from the current
 * PagingUiState. Changes come in three ways, and each one marks dirtyFlags and asks for a rebind:
 * setVariable sets bit 2 for a new view model, onFieldChange sets bit 1 or 2 when the
 * pagingUiState LiveData or the view model fires, and invalidateAll sets bit 4. executeBindings
 * then takes and clears the flags under the lock and reads the LiveData value. It pushes state and
 * visibility into both included stub bindings and the bound views, then runs the stubs' own
 * bindings.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import io.uployal.tride.R;
import ua.com.wl.BR;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.shop.shop_reward_receipt.ShopRewardReceiptBottomSheetDialogVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

public class ShopRewardReceiptBottomSheetDialogBindingImpl extends ShopRewardReceiptBottomSheetDialogBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_MAP;
    static  {
        // Seven binding slots: the root in slot 0 includes the error-list stub as slot 4 and the
        // empty-page stub as slot 5, so mapBindings creates them as child bindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"layout_stub_error_list", "layout_stub_empty_page"}, new int[]{4, 5}, new int[]{R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page});

        VIEW_MAP = new SparseIntArray();
        // The schedule block has an id but no binding expression, so it only takes slot 6.
        VIEW_MAP.put(R.id.workScheduleBlock, 6);
    }

    // bit 1: paging state LiveData, bit 2: view model, bit 4: full rebind
    public long dirtyFlags;

    public final LayoutStubErrorListBinding errorListStub;
    public final LayoutStubEmptyPageBinding emptyPageStub;
    public final ProgressBar progressBar;

    public ShopRewardReceiptBottomSheetDialogBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDES, VIEW_MAP));
    }

    private ShopRewardReceiptBottomSheetDialogBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass keeps slots 3 and 2 as recyclerView and nestedScrollView, which the bind
        // code below works on.
        super(bindingComponent, view, (RecyclerView) bindings[3], (NestedScrollView) bindings[2]);

        dirtyFlags = -1L;

        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);

        errorListStub = (LayoutStubErrorListBinding) bindings[4];
        if (errorListStub != null) {
            setContainedBinding(errorListStub);
        }

        emptyPageStub = (LayoutStubEmptyPageBinding) bindings[5];
        if (emptyPageStub != null) {
            setContainedBinding(emptyPageStub);
        }

        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);

        recyclerView.setTag(null);

        nestedScrollView.setTag(null);

        // Storing this binding under R.id.dataBinding maps the root view back to it; invalidateAll
        // then replaces the -1 flags with 4 and schedules the first full bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under one lock means a change flagged during this bind
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ShopRewardReceiptBottomSheetDialogVM vm = viewModel;

        PagingUiState uiState = null;
        boolean nextPageIsLoading = false;
        boolean firstPageIsLoading = false;
        boolean hasEntries = false;
        boolean firstPageIsError = false;

        int errorListVisibility = 0;
        int errorBlockIsVisible = 0;
        // Mask 7 covers the LiveData (1), the view model (2) and a full rebind (4), so any of them
        // recomputes the paging state.
        if ((dirtyFlags & 7) != 0) {

            LiveData<PagingUiState> liveData = null;
            if (vm != null)
                liveData = vm.pagingUiState;
            // Registering the LiveData as field 0 routes its changes to onFieldChange with id 0; a
            // null view model passes null and drops the observer.
            updateLiveDataRegistration(0, liveData);

            if (liveData != null)
                uiState = liveData.getValue();

            if (uiState != null) {
                // With no view model, no LiveData or no value yet, both flags stay false and both
                // stubs stay hidden.
                nextPageIsLoading = uiState.isLoaded();
                firstPageIsLoading = uiState.isError;
            }

            if ((dirtyFlags & 7) != 0)
                dirtyFlags |= nextPageIsLoading ? 0x10L : 0x08L;

            if ((dirtyFlags & 7) != 0)
                dirtyFlags |= firstPageIsLoading ? 0x40L : 0x20L;

            // 0 is View.VISIBLE and 8 is View.GONE, so the error list shows only when
            // uiState.isError is true.
            errorListVisibility = firstPageIsLoading ? 0 : 8;
        }
        // The 0x10 bit is set only when isLoaded() returned true, so uiState.empty is read only
        // then; otherwise hasEntries stays false.
        if ((dirtyFlags & 0x10L) != 0) {
            if (uiState != null)
                hasEntries = uiState.empty;
        }
        if ((dirtyFlags & 7) != 0) {

            // For example, isLoaded true with empty true gives 0 and shows the empty page, while
            // isLoaded false gives 8 whatever empty holds.
            firstPageIsError = nextPageIsLoading ? hasEntries : false;

            if ((dirtyFlags & 7) != 0)
                dirtyFlags |= firstPageIsError ? 0x100L : 0x80L;

            errorBlockIsVisible = firstPageIsError ? 0 : 8;
        }

        if ((dirtyFlags & 7) != 0) {
            errorListStub.setState(uiState);
            errorListStub.setStubVisibility(errorListVisibility);
            emptyPageStub.setStubVisibility(errorBlockIsVisible);

            ProgressBar view = progressBar;
            AttrsPagingUiState.bindProgress(view, uiState);

            NestedScrollView scrollView = nestedScrollView;
            AttrsPagingUiState.bindContent(scrollView, uiState);
        }
        // The layout manager and defaults are applied only on a full rebind (bit 4), not on each
        // paging state change.
        if ((dirtyFlags & 4) != 0) {
            AttrsRecyclerView.setLayoutManager(recyclerView, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.applyDefaults(recyclerView);
        }

        // The child stubs run after their state and visibility are set, so they apply the new
        // values in this same pass.
        executeBindingsOn(errorListStub);
        executeBindingsOn(emptyPageStub);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        // Pending work in either included stub also counts as pending here.
        if (errorListStub.hasPendingBindings()) return true;
        if (emptyPageStub.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        errorListStub.invalidateAll();
        emptyPageStub.invalidateAll();

        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int index) {
        switch (localFieldId) {
            // paging state LiveData
            case 0:
                if (index == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;

            case 1: return markVmChanged(index);
        }

        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included stubs get the same owner so they can observe their own LiveData.
        errorListStub.setLifecycleOwner(owner);
        emptyPageStub.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean handled = false;
        if (BR.viewModel == variableId) {
            handled = true;

            // Registering the new view model as field 1 replaces the observer on the previous one.
            updateRegistration(1, (ShopRewardReceiptBottomSheetDialogVM) obj);
            viewModel = (ShopRewardReceiptBottomSheetDialogVM) obj;

            synchronized (this) {
                dirtyFlags |= 2;
            }

            notifyPropertyChanged(BR.viewModel);

            requestRebind();
        }

        return handled;
    }

    public final boolean markVmChanged(int paramInt) {
        if (paramInt == 0)
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }

        return false;
    }

}
