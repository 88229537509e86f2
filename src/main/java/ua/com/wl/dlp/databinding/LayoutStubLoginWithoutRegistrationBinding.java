/*
 * Holds the sign-in button of the stub shown to a consumer without an account. The button is
 * public, so outside code can attach its click handling. setStubVisibility's int is boxed and
 * forwarded to the abstract setVisibility, which a subclass implements.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_stub_login_without_registration: the stub shown to a consumer without an
 * account, with its sign-in button; its visibility (variable 24).
 */
public abstract class LayoutStubLoginWithoutRegistrationBinding extends ViewDataBinding {
  public final MaterialButton logInButton;
  protected Integer mVisibility;

  protected LayoutStubLoginWithoutRegistrationBinding(DataBindingComponent bindingComponent, View root,
      MaterialButton logInButton) {
    super(bindingComponent, root, 0);
    this.logInButton = logInButton;
  }

  public abstract void setVisibility(Integer visibility);

  public void setStubVisibility(int visibility) {
    setVisibility(visibility);
  }
}
