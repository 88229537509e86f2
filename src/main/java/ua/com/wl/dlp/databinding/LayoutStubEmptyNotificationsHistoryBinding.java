/*
 * Provides a static inflate for the empty notifications-history stub, which returns a binding
 * whose view is not attached to any parent.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_stub_empty_notifications_history: the stub's visibility as variable 24.
 */
public abstract class LayoutStubEmptyNotificationsHistoryBinding extends ViewDataBinding {
  protected Integer mCount;

  protected LayoutStubEmptyNotificationsHistoryBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }

  public static LayoutStubEmptyNotificationsHistoryBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root view gets no layout params from its XML layout_ attributes. The
    // last null passes no binding component, not the default one.
    return DataBindingUtil.inflate(inflater, io.uployal.tride.R.layout.layout_stub_empty_notifications_history,
        null, false, null);
  }
}
