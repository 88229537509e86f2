/*
 * Holds the views of the thank-you sheet shown after a social-project donation: an animation, a
 * close button and the text for the donated sum.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** Binding of thank_you_for_participating_social_project_bottom_sheet_dialog. */
public abstract class ThankYouForParticipatingSocialProjectBottomSheetDialogBinding extends ViewDataBinding {
  public final LottieAnimationView animView;
  public final MaterialButton close;
  /**
   * No variable feeds this text view, so its text has to be set from code.
   */
  public final MaterialTextView donatedSum;

  protected ThankYouForParticipatingSocialProjectBottomSheetDialogBinding(DataBindingComponent bindingComponent,
      View root, LottieAnimationView animView, MaterialButton close, MaterialTextView donatedSum) {
    // No observable fields are watched.
    super(bindingComponent, root, 0);
    this.animView = animView;
    this.close = close;
    this.donatedSum = donatedSum;
  }
}
