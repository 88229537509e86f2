/*
 * Holds the project list and its pull-to-refresh container, plus the list view model slot for the
 * generated subclass to bind.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM;

/** Binding of fragment_social_projects_list: the list of projects under a pull to refresh. */
public abstract class FragmentSocialProjectsListBinding extends ViewDataBinding {
  public final RecyclerView contentList;
  public final SwipeRefreshLayout mainContainer;
  /**
   * Set by the subclass and null until then.
   */
  protected SocialProjectsListFragmentVM viewModel;

  protected FragmentSocialProjectsListBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView contentList, SwipeRefreshLayout mainContainer) {
    // Reserves two observed-field slots for the subclass to register live values in; a change in
    // one of them schedules a rebind.
    super(bindingComponent, root, 2);
    this.contentList = contentList;
    this.mainContainer = mainContainer;
  }
}
