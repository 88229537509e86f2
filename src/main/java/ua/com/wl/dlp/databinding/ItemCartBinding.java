/*
 * Carries a cart row's quantity controls, description and quantity texts, badge and price layouts
 * and image, with the offer slot for the generated subclass. The constructor only stores the
 * views. The two getters alias the stored arrow buttons rather than holding views of their own.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.db.entities.offer.Offer;

/**
 * Binding of item_cart: one offer of the cart (variable 10) with its quantity, minus and plus.
 * The cart's adapter names the plus and minus {@link #getIncTextView()} and {@link #getDecTextView()}.
 */
public abstract class ItemCartBinding extends ViewDataBinding {
  public final ConstraintLayout quantityLayout;
  /**
   * decreaseButton and increaseButton share a type and sit side by side in the constructor, so
   * passing them swapped would compile and invert the controls.
   */
  public final AppCompatImageView decreaseButton;
  public final AppCompatImageView increaseButton;
  public final MaterialTextView descriptionText;
  public final LinearLayoutCompat badgesLayout;
  public final MaterialTextView quantityText;
  public final LinearLayoutCompat pricesLayout;
  public final ShapeableImageView offerImage;
  /**
   * Set by the subclass. No field is observed, so mutating the bound Offer leaves the row
   * unchanged until it is set again.
   */
  protected Offer offer;

  protected ItemCartBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout quantityLayout, AppCompatImageView decreaseButton,
      AppCompatImageView increaseButton, MaterialTextView descriptionText,
      LinearLayoutCompat badgesLayout, MaterialTextView quantityText,
      LinearLayoutCompat pricesLayout, ShapeableImageView offerImage) {
    super(bindingComponent, root, 0);
    this.quantityLayout = quantityLayout;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.descriptionText = descriptionText;
    this.badgesLayout = badgesLayout;
    this.quantityText = quantityText;
    this.pricesLayout = pricesLayout;
    this.offerImage = offerImage;
  }

  /** The plus: one piece more. */
  public AppCompatImageView getIncTextView() {
    // Returns the same view as increaseButton, so a listener set through either one reaches one
    // button.
    return increaseButton;
  }

  /** The minus: one piece less (the last one takes the offer out). */
  public AppCompatImageView getDecTextView() {
    // Returns the same view as decreaseButton.
    return decreaseButton;
  }
}
