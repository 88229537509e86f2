/*
 * Holds the error page's icon, message and retry button, with abstract setters for the state, the
 * retry listener and errorCode, plus aliases that forward to them. setStubData and
 * setClickListener pass their arguments on unchanged. setStubVisibility sends its visibility to
 * setErrorCode, so errorCode carries the stub's visibility rather than an error code.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.UiState;

/**
 * Binding of layout_stub_error_page: a failed load's icon and text (variable 20 the state), the
 * retry button (13 its listener) and the stub's visibility (24).
 */
public abstract class LayoutStubErrorPageBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;
  public final MaterialTextView messageView;
  public final MaterialButton retryButton;
  protected UiState<?> state;
  protected View.OnClickListener listener;
  protected Integer errorCode;

  protected LayoutStubErrorPageBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView iconView, MaterialTextView messageView, MaterialButton retryButton) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.messageView = messageView;
    this.retryButton = retryButton;
  }

  public abstract void setState(UiState<?> state);

  public abstract void setListener(View.OnClickListener listener);

  public abstract void setErrorCode(Integer errorCode);

  public void setStubData(UiState<?> state) {
    setState(state);
  }

  public void setStubVisibility(int visibility) {
    // For example, View.GONE reaches setErrorCode as Integer 8.
    setErrorCode(visibility);
  }

  public void setClickListener(View.OnClickListener listener) {
    setListener(listener);
  }
}
