/*
 * Holds the five face images of a rating view, from negative through neutral to positive; the
 * layout binds no data, it only finds the views.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of view_rating: the five rating faces, from negative to positive; nothing is bound. */
public abstract class ViewRatingBinding extends ViewDataBinding {
  public final AppCompatImageView negativeImageView;
  public final AppCompatImageView negativeLightImageView;
  public final AppCompatImageView neutralImageView;
  public final AppCompatImageView positiveImageView;
  public final AppCompatImageView positiveLightImageView;

  /**
   * The images arrive in the order negative, negative-light, neutral, positive, positive-light,
   * matching the fields; swapping two arguments would swap two faces.
   */
  protected ViewRatingBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView negativeImageView, AppCompatImageView negativeLightImageView,
      AppCompatImageView neutralImageView, AppCompatImageView positiveImageView,
      AppCompatImageView positiveLightImageView) {
    // Count 0: no observable fields.
    super(bindingComponent, root, 0);
    this.negativeImageView = negativeImageView;
    this.negativeLightImageView = negativeLightImageView;
    this.neutralImageView = neutralImageView;
    this.positiveImageView = positiveImageView;
    this.positiveLightImageView = positiveLightImageView;
  }
}
