/*
 * Binding for an empty stub layout: it holds only the root and watches nothing.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of stub_layout: an empty stub, no bound views. */
public abstract class StubLayoutBinding extends ViewDataBinding {

  /**
   * The root comes before the component here and is reversed on the way to super.
   */
  protected StubLayoutBinding(View root, DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
  }
}
