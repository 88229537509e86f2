/*
 * Lets a happy-hours row be inflated from item_shop_happy_hours through the static inflate, after
 * which the returned binding exposes the percent, time and week-day texts. The bound
 * ShopHappyHoursResponse sits in happyHours, which stays null until a value is stored. The three
 * texts are non-null references fixed by the constructor.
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
import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse;

/** Binding of item_shop_happy_hours: one row, bound from its happyHours (variable 10). */
public abstract class ItemShopHappyHoursBinding extends ViewDataBinding {

  @NonNull
  public final MaterialTextView percentTextView;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final MaterialTextView weekDay;

  @Nullable
  protected ShopHappyHoursResponse happyHours;

  protected ItemShopHappyHoursBinding(DataBindingComponent bindingComponent, View root, MaterialTextView percentTextView, MaterialTextView time, MaterialTextView weekDay) {
    super(bindingComponent, root, 0);
    this.percentTextView = percentTextView;
    this.time = time;
    this.weekDay = weekDay;
  }

  @NonNull
  public static ItemShopHappyHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default component set through DataBindingUtil. With attachToRoot false and
    // a non-null root, only layout params are taken from root, and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemShopHappyHoursBinding>inflateInternal(inflater, R.layout.item_shop_happy_hours, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
