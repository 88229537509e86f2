/*
 * Holds a promotion card's views as final references fixed by the constructor, so an adapter
 * reaches each one without lookups. The shown promotion sits in the protected item, with no setter
 * declared here. A subclass stores it and writes the days-left, title, type and value texts, the
 * indicator and the picture.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse;

/**
 * Binding of item_promotion: a promotion's card (title, days left, kind, percent, picture) with the
 * promotion as variable 10 (item).
 */
public abstract class ItemPromotionBinding extends ViewDataBinding {
  public final MaterialCardView cardView;
  public final MaterialTextView daysLeftText;
  /**
   * Typed as a plain View, so code touching it can use only View members such as its background or
   * visibility.
   */
  public final View typeIndicator;
  public final MaterialTextView titleText;
  public final MaterialTextView typeText;
  /**
   * The container behind valueText is held separately, so its background can be changed apart from
   * the text.
   */
  public final LinearLayoutCompat valueBackground;
  public final MaterialTextView valueText;
  public final AppCompatImageView promotionImage;
  protected PromotionResponse item;

  protected ItemPromotionBinding(DataBindingComponent bindingComponent, View root,
      MaterialCardView cardView, MaterialTextView daysLeftText, View typeIndicator,
      MaterialTextView titleText, MaterialTextView typeText, LinearLayoutCompat valueBackground,
      MaterialTextView valueText, AppCompatImageView promotionImage) {
    // Zero observed fields, so changes inside the promotion are not watched.
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.daysLeftText = daysLeftText;
    this.typeIndicator = typeIndicator;
    this.titleText = titleText;
    this.typeText = typeText;
    this.valueBackground = valueBackground;
    this.valueText = valueText;
    this.promotionImage = promotionImage;
  }
}
