/*
 * Holds the error stub's icon and text views, and gathers six alias setters, each under a name
 * some including layout writes, into two abstract ones. setState takes the paging state and
 * setErrorVisibility the visibility. Every alias only forwards, boxing an int where needed, so a
 * caller may use any name and the last call decides.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.PagingUiState;

/**
 * Binding of layout_stub_error_list: a list's failure (icon and text) from the paging state
 * (variable 20), and its visibility (variable 24). Including layouts set them as pagingState and
 * stubVisibility.
 */
public abstract class LayoutStubErrorListBinding extends ViewDataBinding {
  public final AppCompatImageView errorImageView;
  public final MaterialTextView errorTextView;
  protected PagingUiState mState;
  protected Integer mErrorVisibility;

  protected LayoutStubErrorListBinding(DataBindingComponent bindingComponent, View root,
      AppCompatImageView errorImageView, MaterialTextView errorTextView) {
    super(bindingComponent, root, 0);
    this.errorImageView = errorImageView;
    this.errorTextView = errorTextView;
  }

  public abstract void setState(PagingUiState state);

  public abstract void setErrorVisibility(Integer visibility);

  /**
   * Named as including layouts set pagingState; the state is passed on unchanged.
   */
  public void setPagingState(PagingUiState state) {
    setState(state);
  }

  /** The state, as the overall promotions' binding sets it. */
  public void setUiState(PagingUiState state) {
    setState(state);
  }

  /**
   * setStubVisibility, setVisibility and setViewModelErrorViewVisibility all end in
   * setErrorVisibility; View.INVISIBLE arrives there as Integer 4.
   */
  public void setStubVisibility(int visibility) {
    setErrorVisibility(visibility);
  }

  public void setVisibility(int visibility) {
    setErrorVisibility(visibility);
  }

  /** The paging state, as the rubric screens' bindings set it. */
  public void setViewModel(PagingUiState state) {
    setState(state);
  }

  public void setViewModelErrorViewVisibility(int visibility) {
    setErrorVisibility(visibility);
  }
}
