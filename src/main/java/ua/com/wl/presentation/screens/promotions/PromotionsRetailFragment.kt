/*
 * Builds the retail promos tab as a pager with a tab strip. The first page lists every overall
 * kind and each following page lists one kind. Each page is an OverallPromotionsFragment told its
 * kind through the promo_overall_type argument. The tab labels come from the same list of kinds,
 * so pages and tabs line up by position. The empty stub is inflated into the root when the view is
 * made, and its visibility is set once the view exists.
 */
package ua.com.wl.presentation.screens.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.tride.R
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.databinding.LayoutStubEmptyPromotionsRetailBinding
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragment

/**
 * The promos tab's start for the RETAIL template: a page of [OverallPromotionsFragment] for all
 * overall kinds and one for each [PromoOverallType], a tab each; the retail empty stub shows where
 * there is no kind to page. Its injector declares no members.
 */
@Injectable
class PromotionsRetailFragment : Fragment() {

    /** The pages' promo_overall_type: null for every kind, then each overall kind. */
    private val kinds: List<PromoOverallType?> = listOf(null) + PromoOverallType.entries

    /**
     * Set in onCreateView so that onViewCreated can set its visibility; null before the view is
     * made.
     */
    private var emptyStub: LayoutStubEmptyPromotionsRetailBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (inflater.inflate(R.layout.fragment_promotions_retail, container, false) as ViewGroup).also {
            // attachToRoot is true, so the stub is added as a child of the fragment's root view.
            emptyStub = DataBindingUtil.inflate(inflater, R.layout.layout_stub_empty_promotions_retail, it, true)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)!!
        // The adapter is given this fragment, so the pages are its child fragments and follow its
        // lifecycle.
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = kinds.size

            override fun createFragment(position: Int): Fragment = OverallPromotionsFragment().apply {
                // For the first page the argument holds null, meaning every kind; for the others
                // it holds the kind's value, in the same order as the tabs.
                arguments = bundleOf("promo_overall_type" to kinds[position]?.value)
            }
        }
        // The when covers null and every PromoOverallType, so a kind added to the enum does not
        // compile until it has a label here.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tab_layout)!!, viewPager) { tab, position ->
            tab.setText(when (kinds[position]) {
                null -> R.string.PROMOTIONS_ALL_TYPES
                PromoOverallType.DISCOUNT -> R.string.DISCOUNT
                PromoOverallType.CASH_BACK -> R.string.CASH_BACK
            })
        }.attach()
        // The stub's visibility follows whether kinds has anything to page.
        emptyStub?.setVisibilityState(if (kinds.isEmpty()) View.VISIBLE else View.GONE)
    }
}
