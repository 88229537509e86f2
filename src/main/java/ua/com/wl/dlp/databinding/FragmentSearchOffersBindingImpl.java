/*
 * Binds the offers search screen's FrameLayout root to a SearchOffersFragmentVM. It wraps three
 * included stub bindings (error, empty search and the contentList stub), a progress bar and the
 * list. Setting the view model, or a change in its paging-state or search-query LiveData, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * reads the current PagingUiState and query, and works out which stubs to show. Each pass ends by
 * running the three child bindings so the values just pushed into them reach their views, and the
 * first-bind bit (0x10) also installs the list's layout manager.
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

import ua.com.wl.BR;
import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

public class FragmentSearchOffersBindingImpl extends FragmentSearchOffersBinding {

    /**
     * Seven binding slots; the three included layouts hang off slot 0 and land in slots 3, 4 and
     * 5, which the constructor casts to the error, empty-search and contentList stub bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = { "layout_stub_error_list", "layout_stub_empty_search", "layout_stub_search_offers" };
        sIncludes.setIncludes(0, layouts, new int[] { 3, 4, 5 },
                new int[] { io.uployal.tride.R.layout.layout_stub_error_list,
                io.uployal.tride.R.layout.layout_stub_empty_search, io.uployal.tride.R.layout.layout_stub_search_offers });
        // The cart space view has no binding expression but is found by id and handed to the base
        // class as slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.tride.R.id.cart_space_view, 6);
    }
    // views
    public final LayoutStubErrorListBinding stubError;
    public final LayoutStubEmptySearchBinding stubPlaceholderView;
    /**
     * Progress bar from slot 1, driven only by the paging state.
     */
    public final ProgressBar mboundView1;

    public FragmentSearchOffersBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slots filled by mapBindings; each cast must match the slot numbers in the static
     * block, or a stub binding would be cast to the wrong type and fail.
     */
    private FragmentSearchOffersBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[6]
            , (LayoutStubSearchOffersBinding) bindings[5]
            , (RecyclerView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        // Each included binding is registered as contained, so its rebind requests go through this
        // binding; the null checks skip a stub that was not mapped.
        ViewDataBinding contentBinding = this.contentList;
        if (contentBinding != null) {
            setContainedBinding(contentBinding);
        }
        this.stubError = (LayoutStubErrorListBinding) bindings[3];
        if (this.stubError != null) {
            setContainedBinding(this.stubError);
        }
        this.stubPlaceholderView = (LayoutStubEmptySearchBinding) bindings[4];
        if (this.stubPlaceholderView != null) {
            setContainedBinding(this.stubPlaceholderView);
        }
        this.mboundView1 = (ProgressBar) bindings[1];
        // Clearing the tags drops the markers mapBindings used; the root then stores this binding
        // under the dataBinding id so it can be found again from the view.
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootView.setTag(null);
        root.setTag(io.uployal.tride.R.id.dataBinding, this);
        // Schedules the first bind with only bit 0x10 set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Overwrites rather than ORs, so any pending bits are replaced by 0x10, which the
        // visibility passes and the one-time list setup all test for.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child stubs are invalidated too, so their own values are rebound when this pass
        // calls executeBindingsOn on them.
        stubError.invalidateAll();
        stubPlaceholderView.invalidateAll();
        contentList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has unprocessed bits or any of the three stubs reports pending
        // work; the first true answer returns.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (stubError.hasPendingBindings()) {
            return true;
        }
        if (stubPlaceholderView.hasPendingBindings()) {
            return true;
        }
        if (contentList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stubError.setLifecycleOwner(lifecycleOwner);
        stubPlaceholderView.setLifecycleOwner(lifecycleOwner);
        contentList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            SearchOffersFragmentVM viewModel = (SearchOffersFragmentVM) variable;
            updateRegistration(3, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // Bit 0x8 makes the next pass fetch the paging-state and query LiveData for the
                // new view model.
                mDirtyFlags |= 0x8L;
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
        // Maps each observed slot to a dirty bit: 0 contentList binding to 0x1, 1 paging state to
        // 0x2, 2 offers to 0x4, 3 view model to 0x8 and 4 query to 0x4. Only fieldId 0, a change
        // of the whole object, sets a bit, and a true return asks the base class to rebind; 0x1
        // alone reaches only the final executeBindingsOn calls.
        switch (localFieldId) {
            case 0 :
                LayoutStubSearchOffersBinding contentListBinding = (LayoutStubSearchOffersBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                LiveData pagingStateData = (LiveData) object;
                return onChangePagingState(fieldId);
            case 2 :
                LiveData offersData = (LiveData) object;
                return onChangeOffersData(fieldId);
            case 3 :
                SearchOffersFragmentVM viewModel = (SearchOffersFragmentVM) object;
                return onChangeViewModel(fieldId);
            case 4 :
                // The query's change redraws the stubs as an offers change does (bit 0x4).
                return onChangeOffersData(fieldId);
        }
        return false;
    }
    /**
     * Sets 0x8 under the same lock executeBindings uses to take and clear the flags, so a change
     * arriving during a pass is kept for the next one.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2, which is in both masks 0x1e and 0x1a, so it redraws the stubs, the error view, the
     * progress bar and the list.
     */
    public final boolean onChangePagingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x4, which is in 0x1e but not 0x1a: only the stub and list visibilities are recomputed,
     * while the error stub and progress bar are left alone.
     */
    public final boolean onChangeOffersData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock lets notices that arrive while binding set new bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchOffersFragmentVM viewModel = this.viewModel;
        // The empty-search stub stays hidden (8) unless the visibility pass finds that a query
        // loaded nothing.
        int emptyVisibility = 8;
        LiveData pagingStateData;
        PagingUiState pagingState;
        boolean hasError;
        int errorVisibility;
        int stateBound;
        // 0x1e covers paging state, offers or query, view model and the first bind.
        if ((dirtyFlags & 0x1eL) != 0L) {
            // 0x1a leaves out 0x4, so a query or offers change alone skips re-reading the paging
            // state here; the error values of the else branch are never written out, because the
            // error stub is only updated under the same mask.
            long stateFlags = dirtyFlags & 0x1aL;
            if (stateFlags != 0L) {
                if (viewModel != null) {
                    pagingStateData = pagingStateDataOf(viewModel);
                } else {
                    pagingStateData = null;
                }
                // Registering slot 1 again with the cached LiveData keeps the same observer; a
                // null view model unregisters it.
                updateLiveDataRegistration(1, pagingStateData);
                if (pagingStateData != null) {
                    pagingState = (PagingUiState) pagingStateData.getValue();
                } else {
                    pagingState = null;
                }
                if (pagingState != null) {
                    hasError = pagingState.isError;
                } else {
                    hasError = false;
                }
                if (stateFlags != 0L) {
                    if (hasError) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Error stub shown (0) only when the state reports isError, and hidden (8)
                // otherwise, including when no state has arrived yet.
                errorVisibility = hasError ? 0 : 8;
            } else {
                pagingStateData = null;
                pagingState = null;
                errorVisibility = 0;
                hasError = false;
            }
            updateLiveDataRegistration(2, null);
            // The query, observed as local field 4, decides between the prompt and the empty stub.
            if (viewModel != mSearchQueryOwner) {
                mSearchQueryOwner = viewModel;
                mSearchQueryData = viewModel != null ? FlowLiveDataConversions.asLiveData(viewModel.getSearchQuery(), ViewModelExtKt.coroutineContext(viewModel)) : null;
            }
            updateLiveDataRegistration(4, mSearchQueryData);
            // The bits added here are internal markers far above the change bits; 0x400000 makes
            // sure the isLoaded block below runs on this pass.
            if ((dirtyFlags & 0x1eL) != 0L) {
                dirtyFlags |= 0x400000L;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                dirtyFlags = dirtyFlags | 0x200L | 0x8000L;
            }
            stateBound = 1;
        } else {
            pagingStateData = null;
            pagingState = null;
            errorVisibility = 0;
            stateBound = 0;
            hasError = false;
        }
        boolean isLoaded;
        // Since 0x400000 is set whenever the first block ran, isLoaded is read from
        // pagingState.isLoaded() on every visibility pass; a null state counts as not loaded.
        if ((dirtyFlags & 0x410400L) != 0L) {
            if (viewModel != null) {
                pagingStateData = pagingStateDataOf(viewModel);
            }
            updateLiveDataRegistration(1, pagingStateData);
            if (pagingStateData != null) {
                pagingState = (PagingUiState) pagingStateData.getValue();
            }
            if (pagingState != null) {
                isLoaded = pagingState.isLoaded();
            } else {
                isLoaded = false;
            }
            long loadedFlags = dirtyFlags & 0x10000L;
            int loadedCompare = loadedFlags < 0L ? -1 : loadedFlags == 0L ? 0 : 1;
        } else {
            isLoaded = false;
        }
        long bindFlags = dirtyFlags & 0x1eL;
        int listVisibility;
        if (bindFlags != 0L) {
            if (stateBound == 0) {
                isLoaded = false;
            }
            if (bindFlags != 0L) {
                dirtyFlags |= 0x20000L;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                dirtyFlags |= 0x20L;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                // 0x1000 records a loaded state, so the next block re-reads the error flag; 0x800
                // leaves showContent false.
                if (isLoaded) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The list view is shown (0) whenever this pass runs.
            listVisibility = 0;
        } else {
            listVisibility = 0;
            isLoaded = false;
        }
        boolean showContent;
        // Only entered through 0x1000 here, so content can show only when the state is loaded and
        // isError is false.
        if ((dirtyFlags & 0x41000L) != 0L) {
            if (viewModel != null) {
                pagingStateData = pagingStateDataOf(viewModel);
            }
            updateLiveDataRegistration(1, pagingStateData);
            if (pagingStateData != null) {
                pagingState = (PagingUiState) pagingStateData.getValue();
            }
            long contentFlags = 0x40000L & dirtyFlags;
            int contentCompare = contentFlags < 0L ? -1 : contentFlags == 0L ? 0 : 1;
            if ((dirtyFlags & 0x1000L) != 0L) {
                if (pagingState != null) {
                    hasError = pagingState.isError;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= hasError ? 256L : 128L;
                }
                showContent = !hasError;
            } else {
                showContent = false;
            }
        } else {
            showContent = false;
        }
        long visibilityFlags = dirtyFlags & 0x1eL;
        int contentVisibility;
        if (visibilityFlags != 0L) {
            // content is only shown once loading finished without an error
            if (!isLoaded) {
                showContent = false;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= showContent ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                dirtyFlags |= 0x80000L;
            }
            // The prompt shows once loaded without an error before a query (three letters), the
            // empty stub once a query has loaded nothing; still loading or failed gives 8 to both.
            boolean searched = viewModel != null && viewModel.getSearchQuery().getValue().trim().length() >= SearchOffersFragmentVM.MIN_QUERY_LENGTH;
            // For example, when loaded without error, a query that trims shorter than
            // MIN_QUERY_LENGTH gives the contentList stub 0 and the empty stub 8. A long enough
            // query with an empty page gives 8 and 0, and one with results gives 8 to both.
            contentVisibility = showContent && !searched ? 0 : 8;
            emptyVisibility = showContent && searched && pagingState.empty ? 0 : 8;
        } else {
            // Never applied, since the writes below use the same 0x1e mask.
            contentVisibility = 0;
            emptyVisibility = 0;
        }
        // Stub and list visibilities are pushed only on a 0x1e pass; the values set on the child
        // bindings take effect through the executeBindingsOn calls at the end.
        if ((0x1eL & dirtyFlags) != 0L) {
            this.contentList.setStubVisibility(contentVisibility);
            this.stubPlaceholderView.setStubVisibility(emptyVisibility);
            this.refreshLayout.setVisibility(listVisibility);
        }
        // Error stub, progress bar and list are bound only when paging state, view model or first
        // bind changed, with pagingState null when no view model is set.
        if ((0x1aL & dirtyFlags) != 0L) {
            this.stubError.setStubVisibility(errorVisibility);
            this.stubError.setPagingState(pagingState);
            AttrsPagingUiState.bindProgressBar(this.mboundView1, pagingState);
            AttrsPagingUiState.bindRecyclerView(this.refreshLayout, pagingState);
        }
        // Layout manager and list defaults are installed only on the 0x10 pass that invalidateAll
        // sets, so ordinary updates never replace the layout manager.
        if ((dirtyFlags & 0x10L) != 0L) {
            AttrsRecyclerView.setLayoutManager(this.refreshLayout, LayoutManagers.Companion.verticalLinearLayout());
            AttrsRecyclerView.applyDefaults(this.refreshLayout);
        }
        // Child bindings run after their values are set in this pass, so they apply this pass's
        // visibility and state.
        executeBindingsOn(this.stubError);
        executeBindingsOn(this.stubPlaceholderView);
        executeBindingsOn(this.contentList);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Owner and LiveData pairs caching the flow-to-LiveData conversions, so each view model gets
     * one paging LiveData and one query LiveData.
     */
    private SearchOffersFragmentVM mPagingStateOwner;
    private LiveData mPagingStateData;
    private SearchOffersFragmentVM mSearchQueryOwner;
    private LiveData mSearchQueryData;

    /**
     * Returns the same LiveData for the same view model; a new asLiveData conversion on each call
     * would swap the LiveData observed in slot 1 on every pass. A null view model yields null.
     */
    private LiveData pagingStateDataOf(SearchOffersFragmentVM viewModel) {
        if (viewModel != mPagingStateOwner) {
            mPagingStateOwner = viewModel;
            mPagingStateData = viewModel != null ? FlowLiveDataConversions.asLiveData(viewModel.pagingState, ViewModelExtKt.coroutineContext(viewModel)) : null;
        }
        return mPagingStateData;
    }
}
