package ua.com.wl.presentation.screens.offers.rubrics

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.databinding.FragmentRubricsBinding
import ua.com.wl.dlp.domain.interactors.impl.RubricDto
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM

/**
 * The menu (the promos tab of the HORECA template): a tab for each rubric of the consumer's city
 * over a pager of their offers' pages; the toolbar's search item opens the offer search. It has no injected fields: its view model comes from the
 * main screen's factory.
 */
@Injectable
class RubricsFragment : BindingFragment<FragmentRubricsBinding, RubricsFragmentVM>(), Toolbared {

    /** The toolbar's search item opens the offer search. */
    override fun getToolbarContent(): ToolbarContent = ToolbarContent(
        menuRes = R.menu.menu_offers,
        onMenuItemClick = { item ->
            (item.itemId == R.id.menu_item_search).also { search ->
                if (search) findNavController().navigate(R.id.searchOffers)
            }
        }
    )


    override fun getLayoutId(): Int = R.layout.fragment_rubrics

    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[RubricsFragmentVM::class.java]

    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // the view is kept and reused when the screen comes back: its pager keeps its own pages,
        // so no saved pager state is restored into the adapter that holds them
        binding.viewPager.isSaveEnabled = false
        // the cart bar: shown while the current shop's cart holds something (the binding leaves it
        // hidden), its pieces and sum; a tap opens the cart
        binding.cartLayout.setOnClickListener { findNavController().navigate(R.id.cart) }
        callbacks?.cartStatus?.observe(viewLifecycleOwner) { status ->
            binding.cartMotionLayout.visibility = if (status.offersCount > 0) View.VISIBLE else View.GONE
            binding.cartText.text = getString(
                R.string.CART_BAR,
                resources.getQuantityString(R.plurals.CART_BAR_OFFERS, status.offersCount, status.offersCount),
                getString(R.string.currency_symbols, String.format(java.util.Locale.US, "%.2f", status.offersPrice))
            )
        }
        callbacks?.rubrics?.observe(viewLifecycleOwner) { rubrics ->
            if ((binding.viewPager.adapter as? RubricsPagerAdapter)?.rubrics == rubrics) return@observe
            binding.viewPager.adapter = RubricsPagerAdapter(this, rubrics)
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = rubrics[position].name
            }.attach()
        }
    }

    private class RubricsPagerAdapter(fragment: Fragment, val rubrics: List<RubricDto>) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = rubrics.size

        override fun createFragment(position: Int): Fragment = RubricOffersFragment().apply {
            arguments = bundleOf(RubricOffersFragmentVM.KEY_RUBRIC_ID to rubrics[position].id)
        }
    }
}
