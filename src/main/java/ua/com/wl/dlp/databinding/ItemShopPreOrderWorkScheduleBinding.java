/*
 * Inflates a work-schedule row from item_shop_pre_order_work_schedule and exposes its day and time
 * texts. No variable is declared, so nothing is bound automatically, and callers write both texts
 * after inflate.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.tride.R;

/** Binding of item_shop_pre_order_work_schedule: a row whose texts its adapter fills. */
public abstract class ItemShopPreOrderWorkScheduleBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView day;

  @NonNull
  public final MaterialTextView time;

  protected ItemShopPreOrderWorkScheduleBinding(DataBindingComponent bindingComponent, View root, MaterialTextView day, MaterialTextView time) {
    super(bindingComponent, root, 0);
    this.day = day;
    this.time = time;
  }

  @NonNull
  public static ItemShopPreOrderWorkScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, adding the view is left to the caller; a non-null root then only
    // supplies layout params.
    return ViewDataBinding.<ItemShopPreOrderWorkScheduleBinding>inflateInternal(inflater, R.layout.item_shop_pre_order_work_schedule, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
