/*
 * Shows one tab's social projects in a paged list. The view model's socialProjects flow feeds the
 * adapter, and the adapter's load states go back into the view model's pagingUiState for the
 * layout. Pull to refresh reloads the adapter, and a tap navigates to the detail screen with the
 * project's id under the key the detail view model reads. The adapter lives as long as the
 * fragment, so its loaded pages survive a recreated view.
 */
package ua.com.wl.presentation.screens.social_project.social_project_list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.lifecycleContextOf
import ua.com.wl.core.extensions.paging.pagingUiStateLiveData
import ua.com.wl.dlp.databinding.FragmentSocialProjectsListBinding
import ua.com.wl.presentation.screens.social_project.adapter.SocialProjectsAdapter
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM
import ua.com.wl.presentation.views.helpers.recycler_view.paging.PagingAppendAdapter

/**
 * One tab of the social projects: the projects of its status page by page, pull to refresh; a tap
 * opens the project.
 */
@Injectable
class SocialProjectsListFragment :
    BindingFragment<FragmentSocialProjectsListBinding, SocialProjectsListFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: SocialProjectsListFragmentVM.Factory

    private val adapter = SocialProjectsAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_social_projects_list

    /**
     * The fragment's arguments, which carry the list's status, are handed on to the view model.
     */
    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        viewModelFactory.create(arguments) as SocialProjectsListFragmentVM

    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh listener and the click handler are set on every view creation, before the
        // reuse check, so both a new and a reused binding get them.
        binding?.mainContainer?.setOnRefreshListener { loadSocialProjects() }
        adapter.onItemClick = { project ->
            findNavController().navigate(
                R.id.socialProjectDetail,
                bundleOf(SocialProjectDetailFragmentVM.KEY_CHARITY_ID to project.id)
            )
        }
        // A reused binding still has the adapter and the observers registered the first time.
        // Registering them again would add a second observer and a second concurrent submitData
        // collection.
        if (bindingReused) return
        // The footer shows the append load state under the list while further pages load or fail.
        binding?.contentList?.adapter = adapter.withLoadStateFooter(PagingAppendAdapter())
        // Observed with the fragment itself as owner, so the observer outlives the view; that is
        // why it must be registered only once.
        pagingUiStateLiveData(adapter, lifecycleContextOf(this)).observe(this) { state ->
            callbacks?.pagingUiState?.value = state
        }
        lifecycleScope.launch {
            // collectLatest cancels the submitData of an older PagingData when a new one arrives.
            // The collection runs in the fragment's lifecycleScope until the fragment is
            // destroyed.
            callbacks?.socialProjects?.collectLatest { adapter.submitData(it) }
        }
    }

    /** Loads the list again from its first page (pull to refresh). */
    fun loadSocialProjects() = adapter.refresh()
}
