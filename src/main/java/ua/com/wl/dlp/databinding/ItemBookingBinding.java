/*
 * Holds one booking row's card, texts, logo and layouts, plus the booking slot mItem for the
 * generated subclass to fill. The constructor stores the nine views in the order given. Nothing is
 * observed, so the base class never rebinds the row from data changes on its own.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.db.entities.booking.Booking;

/** Binding of item_booking: one booking of the list as variable 10. */
public abstract class ItemBookingBinding extends ViewDataBinding {
  public final MaterialCardView bookingCardView;
  public final LinearLayoutCompat chainLayout;
  public final MaterialTextView dateTextView;
  public final MaterialTextView guestsCountTextView;
  public final LinearLayoutCompat addressLayout;
  public final MaterialTextView shopNameTextView;
  public final LinearLayoutCompat statusLayout;
  /**
   * logoImageView and the texts share a positional constructor order; the six-to-one mix of
   * MaterialTextView and layout types lets swapped same-type arguments compile.
   */
  public final AppCompatImageView logoImageView;
  public final MaterialTextView time;
  /**
   * Null until the subclass's setter stores the row's booking.
   */
  protected Booking mItem;

  protected ItemBookingBinding(DataBindingComponent bindingComponent, View root,
      MaterialCardView bookingCardView, LinearLayoutCompat chainLayout, MaterialTextView dateTextView,
      MaterialTextView guestsCountTextView, LinearLayoutCompat addressLayout,
      MaterialTextView shopNameTextView, LinearLayoutCompat statusLayout,
      AppCompatImageView logoImageView, MaterialTextView time) {
    // Zero observed fields: mutating a bound Booking does not refresh the row, so the item has to
    // be set again.
    super(bindingComponent, root, 0);
    this.bookingCardView = bookingCardView;
    this.chainLayout = chainLayout;
    this.dateTextView = dateTextView;
    this.guestsCountTextView = guestsCountTextView;
    this.addressLayout = addressLayout;
    this.shopNameTextView = shopNameTextView;
    this.statusLayout = statusLayout;
    this.logoImageView = logoImageView;
    this.time = time;
  }
}
