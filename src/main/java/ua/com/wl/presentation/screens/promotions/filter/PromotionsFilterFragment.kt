/*
 * Lets the consumer change the promotions list's filter and returns it. The filter starts as the
 * screen's argument, and each control replaces it with a copy that changes one field. apply writes
 * the filter into the previous back-stack entry's saved state under promotion_filter, then pops
 * back. The template decides the layout: RETAIL shows the overall-kind group and any other
 * template shows the detailed kinds. Both layouts share the order tabs and the apply button.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import io.uployal.tride.R
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.databinding.FragmentPromotionsFilterBinding
import ua.com.wl.dlp.databinding.FragmentPromotionsFilterRetailBinding
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.main.MainActivityVM
import ua.com.wl.presentation.toolbarContent

/**
 * The promotions filter: the list's order (by percent, highest first, or by end date, soonest
 * first) and kind ([PromotionsFilterRadioListener]; for RETAIL the overall kind); apply hands
 * [filter] back to the list as the navigation result "promotion_filter".
 */
class PromotionsFilterFragment : Fragment(), Toolbared, Navigabless {

    /** The filter as picked so far; it starts as the list's (the screen's argument). */
    lateinit var filter: PromotionsFilter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, before any view exists, so both layouts start from the list's current
        // filter. A recreated fragment starts again from the argument.
        filter = PromotionsFilterFragmentArgs.fromBundle(requireArguments()).filter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The configurator comes from the activity's view model, so this screen needs no injection
        // of its own.
        val configurator = ViewModelProvider(requireActivity())[MainActivityVM::class.java].configurator
        if (configurator.getTemplate() == Template.RETAIL) return createRetailView(inflater, container)
        val binding = DataBindingUtil.inflate<FragmentPromotionsFilterBinding>(
            inflater, R.layout.fragment_promotions_filter, container, false
        )
        // Checked before the listener is set, so this first check does not go through
        // PromotionsFilterRadioListener and leaves the filter unchanged.
        binding.typeGroup.check(
            when (filter.promoType) {
                null -> R.id.all_types_radio_button
                PromoType.OFFER_DISCOUNT -> R.id.offer_discount_radio_button
                PromoType.OFFER_CASH_BACK -> R.id.offer_cash_back_radio_button
                PromoType.RECEIPT_DISCOUNT -> R.id.receipt_discount_radio_button
                PromoType.RECEIPT_CASH_BACK -> R.id.receipt_cash_back_radio_button
                PromoType.CATEGORY_DISCOUNT -> R.id.category_discount_radio_button
                PromoType.CATEGORY_CASH_BACK -> R.id.category_cashback_radio_button
            }
        )
        // The listener is given this fragment, whose filter it updates with the picked kind.
        binding.typeGroup.setOnCheckedChangeListener(PromotionsFilterRadioListener(this))
        setupOrder(binding.promotionTabLayout)
        binding.applyButton.setOnClickListener { apply() }
        return binding.root
    }

    /** The RETAIL filter: the order's tabs and the overall kind (all, discount, cash back). */
    private fun createRetailView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<FragmentPromotionsFilterRetailBinding>(
            inflater, R.layout.fragment_promotions_filter_retail, container, false
        )
        // As in the detailed layout, the check comes before the listener, so opening the screen
        // does not rewrite the filter.
        binding.overallTypeGroup.check(
            when (filter.promoOverallType) {
                null -> R.id.all_types_radio_button
                PromoOverallType.DISCOUNT -> R.id.discount_radio_button
                PromoOverallType.CASH_BACK -> R.id.cash_back_radio_button
            }
        )
        // Any id other than the two kinds' buttons, including all_types_radio_button, sets the
        // overall kind to null, meaning every kind.
        binding.overallTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            filter = filter.copy(
                promoOverallType = when (checkedId) {
                    R.id.discount_radio_button -> PromoOverallType.DISCOUNT
                    R.id.cash_back_radio_button -> PromoOverallType.CASH_BACK
                    else -> null
                }
            )
        }
        setupOrder(binding.promotionTabLayout)
        binding.applyButton.setOnClickListener { apply() }
        return binding.root
    }

    /** The order's tabs: by percent (highest first) or by end date (soonest first). */
    private fun setupOrder(tabs: TabLayout) {
        // Both date orders select the date tab; any other order, including none, selects the
        // percent tab. For example, DATE_DESC shows the date tab and stays DATE_DESC unless the
        // consumer switches tabs; switching back to the date tab then writes DATE_ASC.
        val byDate = filter.promoOrderBy == PromoOrderBy.DATE_ASC || filter.promoOrderBy == PromoOrderBy.DATE_DESC
        // Selected before the listener is added, so opening the screen keeps the filter's order as
        // it was.
        tabs.getTabAt(if (byDate) 1 else 0)?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 writes PERCENT_DESC and tab 1 writes DATE_ASC, whatever direction the
                // filter had before.
                filter = filter.copy(promoOrderBy = if (tab.position == 0) PromoOrderBy.PERCENT_DESC else PromoOrderBy.DATE_ASC)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** Hands the filter to the list that opened this screen and goes back to it. */
    private fun apply() {
        // A picked filter reaches the list only here; going back through the toolbar drops it.
        val navController = findNavController()
        // With no previous entry the result is dropped, but the back stack still pops.
        navController.previousBackStackEntry?.savedStateHandle?.set("promotion_filter", filter)
        navController.popBackStack()
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        // The title follows the destination this fragment is shown as, and may be null.
        title { currentDestination(this@PromotionsFilterFragment)?.destinationTitle() }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
