/*
 * Base type for the table booking screen's binding. It keeps eight views found by id, among them
 * the image flipper, the ComposeView and the book button, plus the BookFragmentVM that the
 * subclass binds from. The base watches five fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM;

/** Binding of fragment_book: booking a table (variable 23 the view model). */
public abstract class FragmentBookBinding extends ViewDataBinding {
  public final MaterialTextView guestsTextView;
  public final MaterialCardView cardView;
  public final LinearLayoutCompat bookingDetailsLayout;
  public final ComposeView composeView;
  public final MaterialButton bookButton;
  public final LinearLayoutCompat infoLayout;
  public final AdapterViewFlipper imagesFlipper;
  public final MaterialTextView timeTextView;
  /**
   * Null until a model is stored through the subclass.
   */
  protected BookFragmentVM mViewModel;

  protected FragmentBookBinding(DataBindingComponent bindingComponent, View root,
      MaterialTextView guestsTextView, MaterialCardView cardView, LinearLayoutCompat bookingDetailsLayout,
      ComposeView composeView, MaterialButton bookButton, LinearLayoutCompat infoLayout,
      AdapterViewFlipper imagesFlipper, MaterialTextView timeTextView) {
    // The base sizes its local field observers to this count, so the subclass's field ids must lie
    // in 0 to 4.
    super(bindingComponent, root, 5);
    this.guestsTextView = guestsTextView;
    this.cardView = cardView;
    this.bookingDetailsLayout = bookingDetailsLayout;
    this.composeView = composeView;
    this.bookButton = bookButton;
    this.infoLayout = infoLayout;
    this.imagesFlipper = imagesFlipper;
    this.timeTextView = timeTextView;
  }
}
