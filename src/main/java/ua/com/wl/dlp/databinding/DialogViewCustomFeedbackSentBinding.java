/*
 * Base type for the feedback-sent dialog's binding, holding the one LottieAnimationView found by
 * id, with zero observed fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of dialog_view_custom_feedback_sent: the animation; no variables. */
public abstract class DialogViewCustomFeedbackSentBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  protected DialogViewCustomFeedbackSentBinding(DataBindingComponent bindingComponent, View root,
      LottieAnimationView animationView) {
    super(bindingComponent, root, 0);
    this.animationView = animationView;
  }
}
