/*
 * Binds a bottom sheet that shows paged content. A ShopHappyHoursBottomSheetDialogVM exposes
 * pagingData, a LiveData of PagingUiState, and each rebind turns the current state into the
 * visibility of an included error stub and empty-page stub, the progress bar and the scroll view.
 * Changes are tracked as dirty bits: 0x2 for the view model being set or notifying, 0x1 for a new
 * LiveData value, and 0x4 for a full invalidate. The included stubs are kept in step, with
 * invalidation, pending checks, lifecycle owner and execution all forwarded to them.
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
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialogVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.LayoutManagers;

public class ShopHappyHoursBottomSheetDialogBindingImpl extends ShopHappyHoursBottomSheetDialogBinding  {

  public static final ViewDataBinding.IncludedLayouts includesLayout;
  public static final SparseIntArray includesViewMap;

  static {
    // There are seven slots. The root in slot 0 includes the error-list and empty-page layouts,
    // which become nested bindings in slots 4 and 5.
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

  public ShopHappyHoursBottomSheetDialogBindingImpl(View root,
             DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
      includesLayout, includesViewMap));
  }

  private ShopHappyHoursBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent,
                     View root, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[3]
      , (NestedScrollView) bindings[2]
    );
    recyclerView.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    // setContainedBinding makes the include's rebind requests go through this binding.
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
    scrollView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set, yet it falls inside the 0x7 mask, so the next pass redoes the recycler
        // setup and every paging-driven view.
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
    // Pending work in either include counts as pending for the whole sheet.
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
      ShopHappyHoursBottomSheetDialogVM viewModel = (ShopHappyHoursBottomSheetDialogVM) variable;
      // Listener slot 1 watches the view model's own property changes, which onFieldChange routes
      // to onChangeViewModel.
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
    // Local field 0 is the pagingData LiveData registered in executeBindings and field 1 is the
    // view model. Only fieldId 0 marks a rebind.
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
    // LiveData in the includes is observed only once they have a lifecycle owner, so the same
    // owner is passed down.
    super.setLifecycleOwner(lifecycleOwner);
    errorListStub.setLifecycleOwner(lifecycleOwner);
    emptyPageStub.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ShopHappyHoursBottomSheetDialogVM viewModel = mViewModel;
    int emptyPageVisibility = View.GONE;
    PagingUiState viewModelPagingDataGet = null;
    boolean viewModelPagingDataGetIsLoaded;
    int errorListVisibility;

    if ((dirtyFlags & 0x7L) != 0) {
        LiveData viewModelPagingData = null;
        if (viewModel != null) {
          viewModelPagingData = viewModel.pagingData;
        }
        // Registering on every pass moves the observer to whatever LiveData the current view model
        // holds, or drops it when there is none.
        updateLiveDataRegistration(0, viewModelPagingData);
        if (viewModelPagingData != null) {
          viewModelPagingDataGet = (PagingUiState) viewModelPagingData.getValue();
        }
        boolean viewModelPagingDataGetIsError;
        // A null state, whether from a missing view model, LiveData or value, counts as neither
        // loaded nor in error.
        if (viewModelPagingDataGet != null) {
          viewModelPagingDataGetIsLoaded = viewModelPagingDataGet.isLoaded();
          viewModelPagingDataGetIsError = viewModelPagingDataGet.isError;
        }
        else {
          viewModelPagingDataGetIsLoaded = false;
          viewModelPagingDataGetIsError = false;
        }
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModelPagingDataGetIsLoaded) {
            // Bits 0x8 and 0x10 record the loaded test, and 0x20 and 0x40 the error test. Only
            // 0x10 is read back, to decide whether the empty flag is read.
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
    // For example, a loaded state with empty true sets 0x10, so empty is read as true, 0x100 is
    // recorded and the empty page shows. An unloaded state sets 0x8 instead, so the empty page
    // stays GONE.
    if ((dirtyFlags & 0x10L) != 0 && viewModelPagingDataGet != null) {
        viewModelPagingDataGetIsEmpty = viewModelPagingDataGet.empty;
    }
    else {
        viewModelPagingDataGetIsEmpty = false;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // An unloaded list is never shown as empty, even if its empty field is true.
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
    if ((dirtyFlags & 0x4L) != 0) {
        // This runs only after invalidateAll, so the layout manager is set on a full pass and not
        // on each paging update.
        AttrsRecyclerView.setLayoutManager(this.recyclerView, LayoutManagers.Companion.verticalLinearLayout());
        AttrsRecyclerView.applyDefaults(this.recyclerView);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The error stub also receives the whole state, null included, and AttrsPagingUiState
        // drives the progress bar and scroll view from the same state.
        this.errorListStub.setState(viewModelPagingDataGet);
        this.errorListStub.setVisibility(errorListVisibility);
        this.emptyPageStub.setVisibility(emptyPageVisibility);
      AttrsPagingUiState.bindProgress(this.progressBar, viewModelPagingDataGet);
      AttrsPagingUiState.bindContent(this.scrollView, viewModelPagingDataGet);
    }
    // The includes are bound straight after their state and visibility are set, within this same
    // pass.
    executeBindingsOn(errorListStub);
    executeBindingsOn(emptyPageStub);
  }
  // dirty flag: 0x1L paging data, 0x2L view model, 0x4L full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
