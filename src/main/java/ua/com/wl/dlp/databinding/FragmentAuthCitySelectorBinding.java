/*
 * Base type for the city selector screen's binding. The subclass maps the toolbar and the
 * ComposeView. The two inflate overloads build the layout, and the shorter one supplies the
 * default component.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.uployal.tride.R;

/**
 * Binding of fragment_auth_city_selector: the toolbar and the compose block that lists the cities;
 * no variables.
 */
public abstract class FragmentAuthCitySelectorBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView citySelectorBlock;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentAuthCitySelectorBinding(DataBindingComponent bindingComponent, View root,
      ComposeView citySelectorBlock, Toolbar toolbar) {
    super(bindingComponent, root, 0);
    this.citySelectorBlock = citySelectorBlock;
    this.toolbar = toolbar;
  }

  /**
   * Delegates to the four-argument overload with the default component, so both paths inflate the
   * same layout.
   */
  @NonNull
  public static FragmentAuthCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAuthCitySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params, and a null root gives none.
    return ViewDataBinding.<FragmentAuthCitySelectorBinding>inflateInternal(inflater,
        R.layout.fragment_auth_city_selector, root, attachToRoot, component);
  }
}
