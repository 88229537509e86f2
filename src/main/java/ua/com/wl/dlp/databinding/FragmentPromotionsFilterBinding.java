/*
 * Gives the promotions filter screen its order tabs, seven kind radio buttons, their group and the
 * apply button as final fields. With no variables nothing is bound, so code must read the checked
 * button and the selected tab itself. Every view is set once in the constructor, in the order its
 * parameters list them.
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
 * Binding of fragment_promotions_filter: the order tabs, the kinds' radio group with its buttons and
 * the apply button. No variables.
 */
public abstract class FragmentPromotionsFilterBinding extends ViewDataBinding {
  /**
   * One of seven radio buttons; each is reachable both here and through typeGroup's checked id.
   */
  public final MaterialRadioButton allTypesRadioButton;
  public final MaterialButton applyButton;
  public final MaterialRadioButton categoryCashbackRadioButton;
  public final MaterialRadioButton categoryDiscountRadioButton;
  public final MaterialRadioButton offerCashBackRadioButton;
  public final MaterialRadioButton offerDiscountRadioButton;
  public final TabLayout promotionTabLayout;
  public final MaterialRadioButton receiptCashBackRadioButton;
  public final MaterialRadioButton receiptDiscountRadioButton;
  /**
   * A RadioGroup keeps a single button checked only among its direct RadioButton children, and
   * getCheckedRadioButtonId returns -1 when none is checked.
   */
  public final RadioGroup typeGroup;

  protected FragmentPromotionsFilterBinding(DataBindingComponent bindingComponent, View root,
      MaterialRadioButton allTypesRadioButton, MaterialButton applyButton,
      MaterialRadioButton categoryCashbackRadioButton, MaterialRadioButton categoryDiscountRadioButton,
      MaterialRadioButton offerCashBackRadioButton, MaterialRadioButton offerDiscountRadioButton,
      TabLayout promotionTabLayout, MaterialRadioButton receiptCashBackRadioButton,
      MaterialRadioButton receiptDiscountRadioButton, RadioGroup typeGroup) {
    // Zero observed values, since the layout declares no variables.
    super(bindingComponent, root, 0);
    this.allTypesRadioButton = allTypesRadioButton;
    this.applyButton = applyButton;
    this.categoryCashbackRadioButton = categoryCashbackRadioButton;
    this.categoryDiscountRadioButton = categoryDiscountRadioButton;
    this.offerCashBackRadioButton = offerCashBackRadioButton;
    this.offerDiscountRadioButton = offerDiscountRadioButton;
    this.promotionTabLayout = promotionTabLayout;
    this.receiptCashBackRadioButton = receiptCashBackRadioButton;
    this.receiptDiscountRadioButton = receiptDiscountRadioButton;
    this.typeGroup = typeGroup;
  }
}
