/*
 * Provides a binding type with no exposed views, variables or observed fields; callers reach the
 * card only through its root.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of item_news_feed_home: a card holding a ComposeView, no variables. */
public abstract class ItemNewsFeedHomeBinding extends ViewDataBinding {

  protected ItemNewsFeedHomeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
