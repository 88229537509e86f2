/*
 * Binds a bottom sheet that lists paged rewards. A ShopRewardRegularBottomSheetDialogVM supplies
 * pagingData, a LiveData of PagingUiState, and every rebind maps that state onto an included error
 * stub, an empty-page stub, a progress bar and a scroll view. Three dirty bits feed the pass: 0x1
 * when the LiveData emits, 0x2 when the view model is set or notifies, and 0x4 on invalidateAll.
 * The nested stub bindings are invalidated, checked, given the lifecycle owner and executed
 * together with this one.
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
import ua.com.wl.presentation.screens.shop.shop_reward_regular.ShopRewardRegularBottomSheetDialogVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

public class ShopRewardBottomSheetDialogBindingImpl extends ShopRewardBottomSheetDialogBinding  {

  public static final ViewDataBinding.IncludedLayouts includesLayout;
  public static final SparseIntArray includesViewMap;

  static {
    // Seven slots are used. The two includes under the root become nested bindings in slots 4 and
    // 5, and workScheduleBlock takes slot 6.
    includesLayout = new ViewDataBinding.IncludedLayouts(7);
    includesLayout.setIncludes(0, new String[] { "layout_stub_error_list", "layout_stub_empty_page" },
      new int[] { 4, 5 },
      new int[] { R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page });
    includesViewMap = new SparseIntArray();
    includesViewMap.put(R.id.workScheduleBlock, 6);
  }

  // view fields
  public final ProgressBar progressBar;
  public final LayoutStubEmptyPageBinding emptyPageStub;
  public final LayoutStubErrorListBinding errorListStub;

  public ShopRewardBottomSheetDialogBindingImpl(View root,
             DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
      includesLayout, includesViewMap));
  }

  private ShopRewardBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent,
                     View root, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[3]
      , (NestedScrollView) bindings[2]
    );
    ((FrameLayout) bindings[0]).setTag(null);
    // Each non-null include is registered as contained so its rebinds are scheduled through this
    // parent.
    errorListStub = (LayoutStubErrorListBinding) bindings[4];
    if ( errorListStub != null) {
      setContainedBinding(errorListStub);
    }
    emptyPageStub = (LayoutStubEmptyPageBinding) bindings[5];
    if ( emptyPageStub != null) {
      setContainedBinding(emptyPageStub);
    }
    progressBar = (ProgressBar) bindings[1];
    progressBar.setTag(null);
    recyclerView.setTag(null);
    scrollView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 lies within the 0x7 mask, so a full invalidate reruns every paging-driven view as
        // well as the recycler setup.
        mDirtyFlags = 0x4L;
    }
    errorListStub.invalidateAll();
    emptyPageStub.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The sheet reports pending work if it or either include still has some.
    if (errorListStub.hasPendingBindings()) {
      return true;
    }
    if (emptyPageStub.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 23 is the id of the view model variable
    if (BR.viewModel == variableId) {
      ShopRewardRegularBottomSheetDialogVM viewModel = (ShopRewardRegularBottomSheetDialogVM) variable;
      // This registers the view model under listener slot 1, matching case 1 in onFieldChange.
      updateRegistration(1, viewModel);
      this.mViewModel = viewModel;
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
    // Case 0 is the LiveData bound in executeBindings and case 1 the view model. Any fieldId other
    // than 0 is ignored.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModel(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The includes get the same owner so their LiveData is observed as well.
    super.setLifecycleOwner(lifecycleOwner);
    errorListStub.setLifecycleOwner(lifecycleOwner);
    emptyPageStub.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the flags under the lock lets changes that arrive mid-pass set bits
        // for the following pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ShopRewardRegularBottomSheetDialogVM viewModel = mViewModel;
    int emptyPageVisibility = View.GONE;
    PagingUiState viewModelPagingDataGet = null;
    boolean viewModelPagingDataGetIsLoaded;
    int errorListVisibility;

    if ((dirtyFlags & 0x7L) != 0) {
        LiveData viewModelPagingData = null;
        if (viewModel != null) {
          viewModelPagingData = viewModel.pagingData;
        }
        // The LiveData registration is refreshed each pass, so swapping view models or clearing
        // one moves or removes the observer.
        updateLiveDataRegistration(0, viewModelPagingData);
        if (viewModelPagingData != null) {
          viewModelPagingDataGet = (PagingUiState) viewModelPagingData.getValue();
        }
        boolean viewModelPagingDataGetIsError;
        // With no state at all, loaded and error both default to false.
        if (viewModelPagingDataGet != null) {
          viewModelPagingDataGetIsLoaded = viewModelPagingDataGet.isLoaded();
          viewModelPagingDataGetIsError = viewModelPagingDataGet.isError;
        }
        else {
          viewModelPagingDataGetIsLoaded = false;
          viewModelPagingDataGetIsError = false;
        }
      if ((dirtyFlags & 0x7L) != 0) {
        // These extra bits only record branch outcomes. 0x10 then gates reading the empty field
        // below.
        if (viewModelPagingDataGetIsLoaded) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      if ((dirtyFlags & 0x7L) != 0) {
        dirtyFlags |= viewModelPagingDataGetIsError ? 0x40L : 0x20L;
      }
        errorListVisibility = viewModelPagingDataGetIsError ? View.VISIBLE : View.GONE;
    }
    else {
        viewModelPagingDataGetIsLoaded = false;
        errorListVisibility = View.VISIBLE;
    }
    boolean viewModelPagingDataGetIsEmpty;
    // Trace: loaded true and empty true sets 0x10 and then 0x100, and the empty page becomes
    // VISIBLE. Loaded false sets 0x8, and empty is forced false.
    if ((dirtyFlags & 0x10L) != 0 && viewModelPagingDataGet != null) {
        viewModelPagingDataGetIsEmpty = viewModelPagingDataGet.empty;
    }
    else {
        viewModelPagingDataGetIsEmpty = false;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Emptiness is shown only for a list that has finished loading.
        if (!viewModelPagingDataGetIsLoaded) {
            viewModelPagingDataGetIsEmpty = false;
        }
      if ((dirtyFlags & 0x7L) != 0) {
        dirtyFlags |= viewModelPagingDataGetIsEmpty ? 0x100L : 0x80L;
      }
        if (viewModelPagingDataGetIsEmpty) {
            emptyPageVisibility = View.VISIBLE;
        }
    }
    else {
        emptyPageVisibility = View.VISIBLE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The error stub gets the raw state, possibly null, while the progress bar and scroll view
        // take their cues from AttrsPagingUiState.
        this.errorListStub.setState(viewModelPagingDataGet);
        this.errorListStub.setVisibility(errorListVisibility);
        this.emptyPageStub.setVisibility(emptyPageVisibility);
      AttrsPagingUiState.bindProgress(this.progressBar, viewModelPagingDataGet);
      AttrsPagingUiState.bindContent(this.scrollView, viewModelPagingDataGet);
    }
    // Recycler setup runs only on a full invalidate, here after the paging views are updated.
    if ((dirtyFlags & 0x4L) != 0) {
        AttrsRecyclerView.setLayoutManager(this.recyclerView, LayoutManagers.Companion.verticalLinearLayout());
        AttrsRecyclerView.applyDefaults(this.recyclerView);
    }
    // The includes run their own bindings last, after receiving their new state and visibility.
    executeBindingsOn(errorListStub);
    executeBindingsOn(emptyPageStub);
  }
  // dirty flag: 0x1L paging data, 0x2L view model, 0x4L full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
