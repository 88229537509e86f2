/*
 * Hosts the purchases screen: a ViewPager2 with two child pages, orders at position 0 and
 * pre-orders at position 1, whose tabs are titled by a TabLayoutMediator. The binding is held only
 * from onCreateView to onDestroyView. The file also holds openAuthentication, which the child
 * pages call to leave the main activity for AuthActivity.
 */
package ua.com.wl.presentation.screens.purchases

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.tride.R
import ua.com.wl.dlp.databinding.FragmentPurchasesBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragment
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment
import ua.com.wl.presentation.toolbarContent

/**
 * The orders tab's start: the orders and the pre-orders, a tab each over a pager
 * (fragment_purchases). Its rows open the screens of [PurchasesFragmentDirections].
 */
class PurchasesFragment : Fragment(), Toolbared {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentPurchasesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentPurchasesBinding>(inflater, R.layout.fragment_purchases, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wires nothing if the binding is already gone.
        val binding = binding ?: return
        // The adapter takes this fragment, so the pages are its child fragments: they follow this
        // fragment's lifecycle and are restored with it.
        binding.viewPager.adapter = PurchasesPagerAdapter(this)
        // attach runs after the pager has its adapter. Position 0 gets the orders title and any
        // other position the pre-orders title, matching what createFragment builds at each
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == ORDERS_PAGE) R.string.ORDERS else R.string.PRE_ORDERS)
        }.attach()
    }

    override fun onDestroyView() {
        // Cleared before the super call so the destroyed view is not held while the fragment
        // instance lives on, for example on the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        title { getString(R.string.PURCHASES) }
    }

    /** The orders page and the pre-orders page. */
    private class PurchasesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Must agree with the tab titles and createFragment: exactly positions 0 and 1.
         */
        override fun getItemCount(): Int = 2

        /**
         * Builds a new page on each call; reusing and restoring pages is left to
         * FragmentStateAdapter.
         */
        override fun createFragment(position: Int): Fragment =
            if (position == ORDERS_PAGE) OrdersFragment() else PreOrdersFragment()
    }

    private companion object {
        const val ORDERS_PAGE = 0
    }
}

/** Closes the main screens and opens authentication (signing out, a deleted account, the login stubs). */
internal fun Fragment.openAuthentication(skipSplash: Boolean = true) {
    // When the fragment has no activity, for example after it is detached, nothing happens.
    val activity = activity ?: return
    activity.finish()
    // finish only schedules the close, so the same activity can still start AuthActivity;
    // skipSplash travels as the skip_splash extra and is true by default.
    activity.startActivity(Intent(activity, AuthActivity::class.java).putExtra("skip_splash", skipSplash))
}
