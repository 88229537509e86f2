/*
 * Adapts a fixed list of onboarding fragments to a ViewPager2. Positions run from 0 to size minus
 * one, and each maps to the list entry at that index.
 */
package ua.com.wl.presentation.screens.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Serves the onboarding pages to the pager, one per position, in the order of [fragments].
 */
class OnboardingViewPagerAdapter(
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
