/*
 * Binds the social projects list screen to a SocialProjectsListFragmentVM: a swipe-refresh
 * container that holds a list, a progress bar and included error and empty stubs. The view model's
 * paging-state flow becomes a LiveData observed in slot 0. Its changes set bit 0x1, a new view
 * model sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears those bits, reads
 * the current PagingUiState and pushes it to the progress bar, list, refresh container and error
 * stub. It then decides whether the empty stub shows and runs both stub bindings.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.BR;
import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

public class FragmentSocialProjectsListBindingImpl extends FragmentSocialProjectsListBinding {

    /**
     * Six slots; the two included layouts sit under the FrameLayout in slot 1 and are bound into
     * slots 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        String[] layouts = { "layout_stub_error_list", "layout_stub_empty_social_projects" };
        sIncludes.setIncludes(1, layouts, new int[] { 4, 5 },
                new int[] { io.uployal.tride.R.layout.layout_stub_error_list,
                io.uployal.tride.R.layout.layout_stub_empty_social_projects });
    }
    // views
    public final LayoutStubErrorListBinding stubError;
    public final LayoutStubEmptySocialProjectsBinding stubEmptyView;
    public final ProgressBar mboundView2;

    public FragmentSocialProjectsListBindingImpl(View root, DataBindingComponent bindingComponent) {
        // No views are found by id; every slot comes from binding tags or the include table.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    /**
     * Slot 3 is the list and slot 0 the swipe-refresh root; the stub casts must match the include
     * table.
     */
    private FragmentSocialProjectsListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            );
        ((FrameLayout) bindings[1]).setTag(null);
        this.stubError = (LayoutStubErrorListBinding) bindings[4];
        if (this.stubError != null) {
            setContainedBinding(this.stubError);
        }
        this.stubEmptyView = (LayoutStubEmptySocialProjectsBinding) bindings[5];
        if (this.stubEmptyView != null) {
            setContainedBinding(this.stubEmptyView);
        }
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.contentList.setTag(null);
        this.mainContainer.setTag(null);
        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, the first-bind bit that also triggers list
                // setup, and invalidates both stubs as well.
                mDirtyFlags = 0x4L;
        }
        stubError.invalidateAll();
        stubEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (stubError.hasPendingBindings()) {
            return true;
        }
        if (stubEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stubError.setLifecycleOwner(lifecycleOwner);
        stubEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only BR.viewModel is accepted. The view model is observed in slot 1, and bit 0x2 makes
        // the next pass build a new paging LiveData from it.
        if (BR.viewModel == variableId) {
            SocialProjectsListFragmentVM viewModel = (SocialProjectsListFragmentVM) variable;
            variableSet = true;
            updateRegistration(1, viewModel);
            this.viewModel = viewModel;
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the paging LiveData (bit 0x1) and slot 1 the view model (bit 0x2); only
        // fieldId 0 counts, and other slots are ignored.
        switch (localFieldId) {
            case 0 :
                LiveData pagingStateData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                SocialProjectsListFragmentVM viewModel = (SocialProjectsListFragmentVM) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock keeps changes made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SocialProjectsListFragmentVM viewModel = this.viewModel;
        // 0x7 is any of paging data, view model or first bind.
        long stateFlags = dirtyFlags & 0x7L;
        PagingUiState pagingState;
        boolean isLoaded;
        int errorVisibility;
        boolean emptyStateFlag;
        if (stateFlags != 0L) {
            LiveData pagingStateData = this.mPagingStateData;
            // Only a new view model or the first bind (0x6) builds a fresh LiveData and registers
            // slot 0 again. A plain data change (0x1) reads from the cached one, so an arriving
            // value never triggers a rebuild.
            if ((dirtyFlags & 0x6L) != 0L) {
                if (viewModel != null) {
                    pagingStateData = FlowLiveDataConversions.asLiveData(viewModel.pagingStateFlow, ViewModelExtKt.coroutineContext(viewModel));
                } else {
                    pagingStateData = null;
                }
                updateLiveDataRegistration(0, pagingStateData);
                this.mPagingStateData = pagingStateData;
            }
            if (pagingStateData != null) {
                pagingState = (PagingUiState) pagingStateData.getValue();
            } else {
                pagingState = null;
            }
            boolean hasError;
            if (pagingState != null) {
                // The local isLoaded takes isInitialMode() and the error flag takes initialError;
                // with no state, both are false.
                isLoaded = pagingState.isInitialMode();
                hasError = pagingState.initialError;
            } else {
                isLoaded = false;
                hasError = false;
            }
            if (stateFlags != 0L) {
                if (isLoaded) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= hasError ? 64L : 32L;
            }
            // Error stub visible (0) only on initialError.
            errorVisibility = hasError ? 0 : 8;
            // Read only when the view model or first bind changed, matching the 0x6 mask under
            // which it is pushed to the empty stub.
            emptyStateFlag = (dirtyFlags & 0x6L) != 0L && viewModel != null ? viewModel.emptyStateFlag : false;
        } else {
            emptyStateFlag = false;
            errorVisibility = 0;
            isLoaded = false;
            pagingState = null;
        }
        boolean isEmpty;
        // Bit 0x10 is set above exactly when isLoaded is true, so empty is read only for a state
        // in initial mode.
        if ((0x10L & dirtyFlags) != 0L && pagingState != null) {
            isEmpty = pagingState.empty;
        } else {
            isEmpty = false;
        }
        long emptyFlags = dirtyFlags & 0x7L;
        int emptyVisibility;
        if (emptyFlags != 0L) {
            // the empty placeholder is only shown once loading finished
            if (!isLoaded) {
                isEmpty = false;
            }
            if (emptyFlags != 0L) {
                dirtyFlags |= isEmpty ? 256L : 128L;
            }
            // For example, isInitialMode() true, empty true and initialError false give the empty
            // stub 0 and the error stub 8; with isInitialMode() false the empty stub gets 8,
            // whatever empty says.
            if (!isEmpty) {
                emptyVisibility = 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            emptyVisibility = 0;
        }
        // Every change pushes the same state to the error stub, progress bar, list and refresh
        // container; a null state is passed through when no view model is set.
        if ((0x7L & dirtyFlags) != 0L) {
            this.stubError.setPagingState(pagingState);
            this.stubError.setStubVisibility(errorVisibility);
            this.stubEmptyView.setStubVisibility(emptyVisibility);
            AttrsPagingUiState.bindProgress(this.mboundView2, pagingState);
            AttrsPagingUiState.bindList(this.contentList, pagingState);
            AttrsPagingUiState.bindRefresh(this.mainContainer, pagingState);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            this.stubEmptyView.setEmptyStateFlag(emptyStateFlag);
        }
        // The list's layout manager and setUp run only on the first-bind bit, not on later data
        // changes.
        if ((dirtyFlags & 0x4L) != 0L) {
            AttrsRecyclerView.setLayoutManager(this.contentList, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.setUp(this.contentList);
        }
        // Stubs run last so they apply the visibility and state set on them above.
        executeBindingsOn(this.stubError);
        executeBindingsOn(this.stubEmptyView);
    }
    // LiveData currently observed as field 0
    private LiveData mPagingStateData;
    // dirty flag
    public long mDirtyFlags = -1L;
}
