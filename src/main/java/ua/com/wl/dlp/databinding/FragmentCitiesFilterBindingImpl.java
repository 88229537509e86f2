/*
 * Binds the cities filter screen: a swipe-refresh root over a frame with a progress bar, a content
 * ConstraintLayout, a RecyclerView, an apply button, and included error and empty-page stubs. The
 * CitiesFilterFragmentVM supplies a uiState flow. executeBindings converts that flow to LiveData
 * once per vm, observes it as local field 0 and reads a PagingUiState from it. That state sets the
 * stubs' visibility and is passed to the progress, content and refresh helpers. The change
 * callbacks write flags 1 (state changed), 2 (vm changed) and 4 (full pass). executeBindings
 * consumes them under the object lock and then runs the stubs' pending bindings.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.BR;
import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.helpers.recycler_view.decorators.ItemDecorators;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

public class FragmentCitiesFilterBindingImpl extends FragmentCitiesFilterBinding {

    /**
     * Eight slots; the frame in slot 1 hosts the included error stub at slot 5 and the empty-page
     * stub at slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    /**
     * Id-only lookup for the apply button in slot 7, which has no binding expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    // bit 0: the vm's state LiveData changed, bit 1: the vm changed, bit 2: full rebind
    public long mDirtyFlags = -1L;
    /**
     * mStateOwner is the vm that mStateLiveData was built from; it is compared by reference only.
     */
    private Object mStateOwner;
    private LiveData mStateLiveData;
    public final LayoutStubErrorListBinding layoutStubErrorList;
    public final LayoutStubEmptyPageBinding layoutStubEmptyPage;
    public final ProgressBar progressBar;
    /**
     * Content container in slot 3, whose look is driven by setContentState.
     */
    public final ConstraintLayout mboundView3;

    static {
        String[] layouts = {"layout_stub_error_list", "layout_stub_empty_page"};
        sIncludes.setIncludes(1, layouts, new int[]{5, 6},
                new int[]{io.uployal.tride.R.layout.layout_stub_error_list,
                io.uployal.tride.R.layout.layout_stub_empty_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.tride.R.id.apply_button, 7);
    }

    public FragmentCitiesFilterBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Slots: 0 is the swipe-refresh root, 1 the frame, 2 the progress bar, 3 the content
        // layout, 4 the RecyclerView, 5 and 6 the included bindings, and 7 the apply button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCitiesFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[0]);
        MaterialButton applyButton = (MaterialButton) bindings[7];
        ((FrameLayout) bindings[1]).setTag(null);
        layoutStubErrorList = (LayoutStubErrorListBinding) bindings[5];
        if (layoutStubErrorList != null) {
            setContainedBinding(layoutStubErrorList);
        }
        layoutStubEmptyPage = (LayoutStubEmptyPageBinding) bindings[6];
        if (layoutStubEmptyPage != null) {
            setContainedBinding(layoutStubEmptyPage);
        }
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        mboundView3 = (ConstraintLayout) bindings[3];
        mboundView3.setTag(null);
        recyclerView.setTag(null);
        swipeRefresh.setTag(null);
        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        // The first full pass (flag 4) installs the item decoration and layout manager.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags together under the lock keeps any flag set concurrently
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CitiesFilterFragmentVM vm = mVm;
        long vmDirtyFlags = dirtyFlags & 7L;
        int emptyVisibility = View.GONE;
        PagingUiState state = null;
        boolean isLoaded;
        int errorVisibility;
        if (vmDirtyFlags != 0L) {
            LiveData vmState;
            // A null vm leaves mStateOwner and mStateLiveData untouched, so setting the same vm
            // again later reuses the old LiveData.
            if (vm != null) {
                // The vm's uiState flow is turned into LiveData in the vm's coroutine context once
                // per vm, so binding can observe it.
                if (vm != mStateOwner) {
                    mStateOwner = vm;
                    mStateLiveData = FlowLiveDataConversions.asLiveData(vm.uiState, ViewModelExtKt.coroutineContext(vm));
                }
                vmState = mStateLiveData;
            } else {
                vmState = null;
            }
            // Observation of field 0 moves to the current LiveData, or stops when it is null.
            updateLiveDataRegistration(0, vmState);
            if (vmState != null) {
                state = (PagingUiState) vmState.getValue();
            }
            boolean hasError;
            // With no state yet, the screen counts as not loaded and not in error, so both stubs
            // are hidden.
            if (state != null) {
                isLoaded = state.isLoaded();
                hasError = state.isError;
            } else {
                isLoaded = false;
                hasError = false;
            }
            // vmDirtyFlags is known to be non-zero here, so exactly one of 0x10 (loaded) or 8 (not
            // loaded) is added.
            if (vmDirtyFlags != 0L) {
                if (isLoaded) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= hasError ? 64L : 32L;
            }
            // For example, isError true gives View.VISIBLE (0) and false gives View.GONE (8).
            errorVisibility = hasError ? View.VISIBLE : View.GONE;
        } else {
            isLoaded = false;
            // This 0 is never applied, because view updates below run only under the same 7 mask.
            errorVisibility = 0;
        }
        boolean isEmpty;
        if ((0x10L & dirtyFlags) != 0L && state != null) {
            // The empty stub follows showEmpty, read only for a loaded state; for example, loaded
            // with showEmpty true gives VISIBLE.
            isEmpty = state.showEmpty;
        } else {
            isEmpty = false;
        }
        long emptyDirtyFlags = dirtyFlags & 7L;
        if (emptyDirtyFlags != 0L) {
            // Keeps the empty stub hidden until loading has finished.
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
        if ((7L & dirtyFlags) != 0L) {
            // The error stub gets the state before its visibility, and the progress, content and
            // refresh helpers each receive the same possibly null state.
            layoutStubErrorList.setState(state);
            layoutStubErrorList.setVisibility(errorVisibility);
            layoutStubEmptyPage.setVisibility(emptyVisibility);
            AttrsPagingUiState.setProgressState(progressBar, state);
            AttrsPagingUiState.setContentState(mboundView3, state);
            AttrsPagingUiState.setRefreshState(swipeRefresh, state);
        }
        // Decoration and layout manager depend on nothing observable, so they are applied only on
        // a full pass.
        if ((dirtyFlags & 4L) != 0L) {
            RecyclerView list = recyclerView;
            // getDimension returns pixel sizes for 16dp, 4dp and 16dp, passed in that order to
            // linearSpaceDecoration.
            float space16 = list.getResources().getDimension(io.uployal.tride.R.dimen.unit_dp_16);
            float space4 = recyclerView.getResources().getDimension(io.uployal.tride.R.dimen.unit_dp_4);
            float secondSpace16 = recyclerView.getResources().getDimension(io.uployal.tride.R.dimen.unit_dp_16);
            AttrsRecyclerView.setItemDecoration(list,
                    ItemDecorators.Companion.linearSpaceDecoration(space16, space4, secondSpace16));
            AttrsRecyclerView.setLayoutManager(recyclerView, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.applyDefaults(recyclerView);
        }
        // The stubs' pending bindings run right after this pass, so they reflect the state and
        // visibility just set.
        layoutStubErrorList.executePendingBindings();
        layoutStubEmptyPage.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in either included binding also counts as pending for this one.
        if (layoutStubErrorList.hasPendingBindings()) {
            return true;
        }
        if (layoutStubEmptyPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // A full pass also invalidates both included bindings so that they rebind too.
        layoutStubErrorList.invalidateAll();
        layoutStubEmptyPage.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Field 0 is the state LiveData and field 1 the vm; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            CitiesFilterFragmentVM vm = (CitiesFilterFragmentVM) object;
            return onChangeVm(fieldId);
        }
        LiveData vmState = (LiveData) object;
        // Only fieldId 0 sets flag 1 and returns true, which requests a rebind.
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
        // Both included bindings share this binding's lifecycle owner.
        layoutStubErrorList.setLifecycleOwner(lifecycleOwner);
        layoutStubEmptyPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 23 is the id of the vm variable
        if (BR.viewModel == variableId) {
            CitiesFilterFragmentVM vm = (CitiesFilterFragmentVM) variable;
            variableSet = true;
            // Observes the vm as local field 1, so its notifications reach onChangeVm through onFieldChange.
            updateRegistration(1, vm);
            mVm = vm;
            synchronized (this) {
                // Flag 2 makes the next pass check the vm against mStateOwner and re-read its
                // state.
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
        // Only fieldId 0 from the vm marks flag 2; other fields cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
