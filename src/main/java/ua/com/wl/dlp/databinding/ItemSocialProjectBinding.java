/*
 * Holds a social-project card's card, date, title, target, thumbnail and progress wheel as final
 * references set once by the constructor. The project to show is kept in the protected response
 * rather than item, with no setter here. A subclass stores it and drives the texts and the wheel
 * from it.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

/** Binding of item_social_project: one project of the list as variable 10. */
public abstract class ItemSocialProjectBinding extends ViewDataBinding {
  public final MaterialCardView cardView;
  public final MaterialTextView dateText;
  public final MaterialTextView titleText;
  public final ProgressWheel progressWheel;
  public final MaterialTextView targetText;
  public final AppCompatImageView thumbImageView;
  protected BaseSocialProjectResponse response;

  protected ItemSocialProjectBinding(DataBindingComponent bindingComponent, View root,
      MaterialCardView cardView, MaterialTextView dateText, MaterialTextView titleText,
      ProgressWheel progressWheel, MaterialTextView targetText, AppCompatImageView thumbImageView) {
    // Zero observed fields, so changes inside the response do not move the wheel on their own.
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.dateText = dateText;
    this.titleText = titleText;
    this.progressWheel = progressWheel;
    this.targetText = targetText;
    this.thumbImageView = thumbImageView;
  }
}
