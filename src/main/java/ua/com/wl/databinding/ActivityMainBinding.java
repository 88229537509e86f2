/*
 * Declares the view references and the view-model variable of the main screen's layout, for a
 * generated subclass to fill and bind. The constructor receives views that are already inflated
 * and stores each one once. The view-model field is marked bindable, so changing it signals the
 * layout's expressions to re-evaluate.
 */
package ua.com.wl.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ua.com.wl.presentation.screens.main.MainActivityVM;
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView;

/**
 * Binding of activity_main: the card button, the bottom navigation with its coordinator, the
 * toolbar, and the main view model as variable 23.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Marked non-null because the layout always contains these views, so callers need no null
   * checks.
   */
  @NonNull
  public final FloatingActionButton fab;

  /** Holds the bottom navigation and the card button. */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CurvedBottomNavigationView navigationView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a view model is assigned through the generated setter.
   */
  @Bindable
  protected MainActivityVM mVm;

  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root,
      FloatingActionButton fab, CoordinatorLayout coordinatorLayout,
      CurvedBottomNavigationView navigationView, Toolbar toolbar) {
    // The third argument is the number of observable fields the layout's expressions watch: one
    // here.
    super(bindingComponent, root, 1);
    this.fab = fab;
    this.coordinatorLayout = coordinatorLayout;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }
}
