/*
 * Base type for the delivery or takeaway sheet's binding. It holds thirteen views that the
 * subclass maps by id. Its inflate builds the layout with the default component and attaches it to
 * no parent. Since there is nothing to bind and zero fields are observed, the two lists, the
 * payment rows, the titles and the minimal order value all get their content from outside this
 * type.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.tride.R;

/**
 * Binding of delivery_bottom_sheet_dialog: the delivery or takeaway sheet of a shop, which its
 * caller fills; no variables.
 */
public abstract class DeliveryBottomSheetDialogBinding extends ViewDataBinding {
  /**
   * The three containers are typed only as View, so anything beyond View methods needs a cast at
   * the call site.
   */
  @NonNull public final View clDeliveryPrices;
  @NonNull public final View clPaymentOptions;
  @NonNull public final View clShopWorkSchedule;
  @NonNull public final RecyclerView rvDeliveryPrices;
  @NonNull public final RecyclerView rvShopWorkSchedule;
  /**
   * The three payment rows are plain Views, so showing or hiding each one uses View methods alone.
   */
  @NonNull public final View shopOrderPaymentMethodCash;
  @NonNull public final View shopOrderPaymentMethodOnline;
  @NonNull public final View shopOrderPaymentMethodTerminal;
  @NonNull public final MaterialTextView tvDeliveryOrTakeawayDialogTitle;
  @NonNull public final MaterialTextView tvDeliveryOrTakeawayTitle;
  @NonNull public final View tvDone;
  @NonNull public final MaterialTextView tvMinimalOrderValue;
  @NonNull public final View tvMinimalOrderValueDescription;

  protected DeliveryBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root,
      View clDeliveryPrices, View clPaymentOptions, View clShopWorkSchedule,
      RecyclerView rvDeliveryPrices, RecyclerView rvShopWorkSchedule,
      View shopOrderPaymentMethodCash, View shopOrderPaymentMethodOnline,
      View shopOrderPaymentMethodTerminal, MaterialTextView tvDeliveryOrTakeawayDialogTitle,
      MaterialTextView tvDeliveryOrTakeawayTitle, View tvDone,
      MaterialTextView tvMinimalOrderValue, View tvMinimalOrderValueDescription) {
    // Zero observed fields: nothing in this layout is watched for changes.
    super(bindingComponent, root, 0);
    this.clDeliveryPrices = clDeliveryPrices;
    this.clPaymentOptions = clPaymentOptions;
    this.clShopWorkSchedule = clShopWorkSchedule;
    this.rvDeliveryPrices = rvDeliveryPrices;
    this.rvShopWorkSchedule = rvShopWorkSchedule;
    this.shopOrderPaymentMethodCash = shopOrderPaymentMethodCash;
    this.shopOrderPaymentMethodOnline = shopOrderPaymentMethodOnline;
    this.shopOrderPaymentMethodTerminal = shopOrderPaymentMethodTerminal;
    this.tvDeliveryOrTakeawayDialogTitle = tvDeliveryOrTakeawayDialogTitle;
    this.tvDeliveryOrTakeawayTitle = tvDeliveryOrTakeawayTitle;
    this.tvDone = tvDone;
    this.tvMinimalOrderValue = tvMinimalOrderValue;
    this.tvMinimalOrderValueDescription = tvMinimalOrderValueDescription;
  }

  /**
   * Passes a null parent and false for attach, so the returned root has no parent and no layout
   * params from one. The dialog that shows it has to take the root as its content.
   */
  @NonNull
  public static DeliveryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DeliveryBottomSheetDialogBinding>inflateInternal(inflater,
        R.layout.delivery_bottom_sheet_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
