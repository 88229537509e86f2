/*
 * Keeps the found list and scroll view of the happy-hours sheet and a protected field for its view
 * model, whose state the layout reads.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ua.com.wl.presentation.screens.shop.shop_happy_hours.ShopHappyHoursBottomSheetDialogVM;

/**
 * Binding of shop_happy_hours_bottom_sheet_dialog: the list of the sheet with its progress, failure and empty stubs from
 * the view model's paging state (variable 23).
 */
public abstract class ShopHappyHoursBottomSheetDialogBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final NestedScrollView scrollView;
  protected ShopHappyHoursBottomSheetDialogVM mViewModel;

  protected ShopHappyHoursBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView, NestedScrollView scrollView) {
    // 2 is the number of observable fields the base binding watches; a change in either schedules
    // a new bind, so the layout follows the view model without another setter call.
    super(bindingComponent, root, 2);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }
}
