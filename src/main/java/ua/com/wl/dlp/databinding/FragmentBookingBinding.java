/*
 * Base type for the screen of one booking. It keeps twelve views found by id: the card with its
 * date, time and guests rows, the comment and status layouts, the shop image and the
 * SwipeRefreshLayout. It also holds the BookingFragmentVM field vm, and three fields are observed.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM;

/** Binding of fragment_booking: one booking under a pull to refresh (variable 23 the view model). */
public abstract class FragmentBookingBinding extends ViewDataBinding {
  public final MaterialCardView bookingCard;
  public final LinearLayoutCompat detailsLayout;
  public final MaterialTextView timeText;
  public final AppCompatImageView timeIcon;
  public final MaterialTextView guestsText;
  public final AppCompatImageView guestsIcon;
  public final AppCompatImageView dateIcon;
  public final LinearLayoutCompat commentLayout;
  public final LinearLayoutCompat statusLayout;
  public final SwipeRefreshLayout swipeRefresh;
  public final AppCompatImageView shopImage;
  public final MaterialTextView dateText;
  /**
   * Named vm here rather than mViewModel; it is null until the subclass stores a model.
   */
  protected BookingFragmentVM vm;

  protected FragmentBookingBinding(DataBindingComponent bindingComponent, View root,
      MaterialCardView bookingCard, LinearLayoutCompat detailsLayout, MaterialTextView timeText,
      AppCompatImageView timeIcon, MaterialTextView guestsText, AppCompatImageView guestsIcon,
      AppCompatImageView dateIcon, LinearLayoutCompat commentLayout, LinearLayoutCompat statusLayout,
      SwipeRefreshLayout swipeRefresh, AppCompatImageView shopImage, MaterialTextView dateText) {
    // Three observer slots are allocated, so the subclass's field ids must lie in 0 to 2.
    super(bindingComponent, root, 3);
    // Each view is assigned once from the subclass's mapped slots and stays fixed for the life of
    // the binding.
    this.bookingCard = bookingCard;
    this.detailsLayout = detailsLayout;
    this.timeText = timeText;
    this.timeIcon = timeIcon;
    this.guestsText = guestsText;
    this.guestsIcon = guestsIcon;
    this.dateIcon = dateIcon;
    this.commentLayout = commentLayout;
    this.statusLayout = statusLayout;
    this.swipeRefresh = swipeRefresh;
    this.shopImage = shopImage;
    this.dateText = dateText;
  }
}
