/*
 * Carries an offer row's cart controls, texts, label and price layouts and thumbnail, with the
 * offer and holder slots that the generated subclass binds. The constructor stores the views in
 * the order given. It reserves two observed-field slots, which the subclass uses for values
 * reached through the holder.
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
import ua.com.wl.presentation.screens.offers.OffersAdapter;

/**
 * Binding of item_offer: one offer of the lists as variable 10 and its row as variable 5 (the
 * holder, whose shop and rank are observed as fields 0 and 1).
 */
public abstract class ItemOfferBinding extends ViewDataBinding {
  public final ConstraintLayout cartLayout;
  /**
   * decreaseButton and increaseButton come first among the views and share a type, so swapped
   * arguments would compile and invert the controls.
   */
  public final AppCompatImageView decreaseButton;
  public final AppCompatImageView increaseButton;
  public final MaterialTextView descriptionTextView;
  public final LinearLayoutCompat labelsLayout;
  public final MaterialTextView nameTextView;
  public final MaterialTextView quantityTextView;
  public final LinearLayoutCompat pricesLayout;
  public final ShapeableImageView thumbImageView;
  /**
   * The row's offer, null until set; mutating it does not refresh the row, since it is not an
   * observed field.
   */
  protected Offer mOffer;
  /**
   * Null until the subclass's setter stores it.
   */
  protected OffersAdapter.OfferItemViewHolder mHolder;

  protected ItemOfferBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout cartLayout, AppCompatImageView decreaseButton,
      AppCompatImageView increaseButton, MaterialTextView descriptionTextView,
      LinearLayoutCompat labelsLayout, MaterialTextView nameTextView,
      MaterialTextView quantityTextView, LinearLayoutCompat pricesLayout,
      ShapeableImageView thumbImageView) {
    // Two slots, one for each live holder value; a change in either one schedules a rebind.
    super(bindingComponent, root, 2);
    this.cartLayout = cartLayout;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.descriptionTextView = descriptionTextView;
    this.labelsLayout = labelsLayout;
    this.nameTextView = nameTextView;
    this.quantityTextView = quantityTextView;
    this.pricesLayout = pricesLayout;
    this.thumbImageView = thumbImageView;
  }
}
