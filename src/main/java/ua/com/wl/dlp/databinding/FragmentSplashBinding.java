/*
 * Gives the splash layout a binding type whose constructor reserves one observed field and exposes
 * no views.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_splash: only the root view, and the splash view model as variable 23.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  /**
   * Takes the root before the component, the reverse of the base constructor's argument order.
   */
  protected FragmentSplashBinding(View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 1);
  }
}
