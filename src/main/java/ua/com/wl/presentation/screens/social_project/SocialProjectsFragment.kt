/*
 * Shows the social projects as two swipeable pages with matching tabs. Both pages are the same
 * list fragment, told apart only by the status name put in its arguments. TabLayoutMediator titles
 * each tab from the same tabs list, so pages and tabs stay in step.
 */
package ua.com.wl.presentation.screens.social_project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.tride.R
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.dlp.databinding.FragmentSocialProjectsBinding
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM
import ua.com.wl.presentation.toolbarContent

/** The social projects: a tab of the active ones and a tab of the finished ones. */
class SocialProjectsFragment : BaseFragment(), Toolbared, Navigabless {

    /**
     * The order here is page order: position 0 is ACTIVE and position 1 is FINISHED. Each entry
     * pairs a status with its tab title.
     */
    private val tabs = listOf(
        SocialProjectStatus.ACTIVE to R.string.SOCIAL_PROJECTS_ACTIVE,
        SocialProjectStatus.FINISHED to R.string.SOCIAL_PROJECTS_FINISHED,
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentSocialProjectsBinding>(
            inflater, R.layout.fragment_social_projects, container, false
        )
        // The adapter is tied to this fragment's child fragment manager and lifecycle, and its
        // page count is the size of tabs.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            override fun createFragment(position: Int): Fragment = SocialProjectsListFragment().apply {
                // The status travels as its enum name, for example "ACTIVE", under KEY_STATUS.
                arguments = bundleOf(SocialProjectsListFragmentVM.KEY_STATUS to tabs[position].first.name)
            }
        }
        // attach() links tabs and pages, so a tab tap turns the page and a swipe moves the tab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(tabs[position].second)
        }.attach()
        return binding.root
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestinationOf(this@SocialProjectsFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
