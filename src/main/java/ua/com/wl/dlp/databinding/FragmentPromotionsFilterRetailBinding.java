/*
 * Gives the retail promotions filter its order tabs, three kind radio buttons, their group and the
 * apply button. These are final fields set once. With no variables nothing is bound, so the choice
 * is read from the views in code.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_promotions_filter_retail: the order tabs, the overall kinds' radio group (all,
 * discount, cash back) and the apply button. No variables.
 */
public abstract class FragmentPromotionsFilterRetailBinding extends ViewDataBinding {
  public final MaterialRadioButton allTypesRadioButton;
  public final MaterialButton applyButton;
  public final MaterialRadioButton cashBackRadioButton;
  public final MaterialRadioButton discountRadioButton;
  /**
   * getCheckedRadioButtonId returns -1 when no button is checked, so reading the choice must
   * handle that case.
   */
  public final RadioGroup overallTypeGroup;
  public final TabLayout promotionTabLayout;

  protected FragmentPromotionsFilterRetailBinding(DataBindingComponent bindingComponent, View root,
      MaterialRadioButton allTypesRadioButton, MaterialButton applyButton,
      MaterialRadioButton cashBackRadioButton, MaterialRadioButton discountRadioButton,
      RadioGroup overallTypeGroup, TabLayout promotionTabLayout) {
    // Zero observed values, as the layout declares no variables.
    super(bindingComponent, root, 0);
    this.allTypesRadioButton = allTypesRadioButton;
    this.applyButton = applyButton;
    this.cashBackRadioButton = cashBackRadioButton;
    this.discountRadioButton = discountRadioButton;
    this.overallTypeGroup = overallTypeGroup;
    this.promotionTabLayout = promotionTabLayout;
  }
}
