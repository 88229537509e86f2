/*
 * Holds the empty social-projects stub's title text and two inputs, a visibility and an active
 * flag. Each input has an abstract typed setter and an alias that takes a primitive. The aliases
 * box their arguments, so setEmptyStateFlag(false) passes Boolean.FALSE to setActive and never
 * null.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of layout_stub_empty_social_projects: its visibility (variable 24) and whether the list
 * is of active projects (variable 7), which picks the title.
 */
public abstract class LayoutStubEmptySocialProjectsBinding extends ViewDataBinding {
  public final MaterialTextView titleTextView;
  protected Integer mVisibility;
  protected Boolean mActive;

  protected LayoutStubEmptySocialProjectsBinding(DataBindingComponent bindingComponent, View root,
      MaterialTextView titleTextView) {
    super(bindingComponent, root, 0);
    this.titleTextView = titleTextView;
  }

  public abstract void setVisibility(Integer visibility);

  public abstract void setActive(Boolean active);

  public void setStubVisibility(int visibility) {
    setVisibility(visibility);
  }

  public void setEmptyStateFlag(boolean active) {
    setActive(active);
  }
}
