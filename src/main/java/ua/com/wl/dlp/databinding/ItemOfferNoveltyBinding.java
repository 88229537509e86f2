/*
 * Exposes the ComposeView that draws a novelty card; the binding itself binds and observes
 * nothing.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of item_offer_novelty: a card whose content a ComposeView draws. */
public abstract class ItemOfferNoveltyBinding extends ViewDataBinding {
  public final ComposeView cardView;

  protected ItemOfferNoveltyBinding(DataBindingComponent bindingComponent, View root,
      ComposeView cardView) {
    // No observed fields: the card gets content only from the compose content set on cardView.
    super(bindingComponent, root, 0);
    this.cardView = cardView;
  }
}
