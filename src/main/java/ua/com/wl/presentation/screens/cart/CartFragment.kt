/*
 * Wires the cart screen's views to CartFragmentVM once the view exists: toolbar back and clear
 * menu, the offers list adapter with its row callbacks, the order button, and observers for the
 * shop, the offers and the status. All rendering is driven by the view model's LiveData. Row plus
 * and minus, and clearing, go to the view model, which changes the stored cart. The new list then
 * comes back through the offers observer instead of being edited here. A collector of the view
 * model's uiState closes the screen when the offers state arrives.
 */
package ua.com.wl.presentation.screens.cart

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import java.util.Locale
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.data.db.entities.shop.CartStatus
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.databinding.FragmentCartBinding
import ua.com.wl.dlp.databinding.FragmentCartBindingImpl
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.views.binding.AttrsTextView

/**
 * The cart of the consumer's current shop (opened from the menu's cart bar): its offers with their
 * pieces, plus and minus on each row (the last piece out takes the offer out), the pieces and the
 * sum, the order button (on to ordering) and, in its own toolbar, clearing the cart. An empty cart
 * shows its stub, whose button goes back to the offers. It has no injected fields: its view model
 * comes from the main screen's factory. The binding binds none of the cart's values (the first
 * commit's expressions are all null), so the screen fills them.
 */
@Injectable
class CartFragment : BindingFragment<FragmentCartBinding, CartFragmentVM>(), Toolbared {

    /**
     * Created with the fragment, not the view, so onViewCreated attaches it to each new recycler
     * and sets its callbacks again.
     */
    private val adapter = CartAdapter()

    /** The screen has its own toolbar: the main one hides. */
    override fun getToolbarContent(): ToolbarContent = ToolbarContent(mode = View.GONE)

    override fun getLayoutId(): Int = R.layout.fragment_cart

    /**
     * The factory is taken from MainActivity, so this cast fails unless the fragment is hosted by
     * that activity.
     */
    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[CartFragmentVM::class.java]

    /**
     * Left empty: the setup is done in onViewCreated.
     */
    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the generated binding implementation or the view model, setup stops here and the
        // screen stays unwired.
        val binding = binding as? FragmentCartBindingImpl ?: return
        val vm = callbacks ?: return
        binding.toolbar.title = getString(R.string.CART_TITLE)
        binding.toolbar.setNavigationIcon(R.drawable.ic_nav_back)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Inflating only into an empty menu keeps the clear item from being added twice if this
        // runs again on the same toolbar.
        if (binding.toolbar.menu.size() == 0) binding.toolbar.inflateMenu(R.menu.menu_cart)
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_item_clear) {
                // Always asks for confirmation first; every menu click counts as handled, because
                // the listener returns true.
                clearCart(true)
            }
            true
        }
        // Shop id 0 is used while no shop is loaded. Pre-order counts as allowed only when the
        // offer's permission is exactly true, and a null permission counts as not allowed.
        adapter.onItemClick = { offer ->
            val shopId = vm.shop.value?.id ?: 0
            findNavController().navigate(
                CartFragmentDirections.Offer(
                    offerId = offer.id,
                    shopId = shopId,
                    isCartEnabled = true,
                    isPreOrderAllowed = offer.permissions?.isPreOrderAllowed == true
                )
            )
        }
        // Plus and minus go to the view model, and the row's new count comes back through the
        // offers list.
        adapter.onIncreaseClick = { vm.incCounter(it) }
        adapter.onDecreaseClick = { vm.decCounter(it) }
        binding.offersRecycler.adapter = adapter
        binding.nextButton.setOnClickListener {
            // The ordering screen reads its shop from the shop_id argument; 0 is passed when no
            // shop is known yet.
            findNavController().navigate(R.id.ordering, bundleOf("shop_id" to (vm.shop.value?.id ?: 0)))
        }

        vm.shop.observe(viewLifecycleOwner) { showShop(binding, it) }
        vm.offers.observe(viewLifecycleOwner) { offers ->
            adapter.submitList(offers)
            // An empty list hides the content and shows the stub, and a non-empty list does the
            // reverse.
            binding.contentLayout.visibility = if (offers.isEmpty()) View.GONE else View.VISIBLE
            binding.emptyCartStub.setStubVisibility(if (offers.isEmpty()) View.VISIBLE else View.GONE)
            // Applies the stub's pending visibility binding at once instead of on the next frame.
            binding.emptyCartStub.executePendingBindings()
        }
        vm.status.observe(viewLifecycleOwner) { showStatus(binding, it) }
        // Collected in the view lifecycle's scope, so collection stops when the view is destroyed.
        // uiState has no replay, so states emitted while no view collects are lost.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.uiState.collect { state ->
                if ((state as? UiState.Custom)?.state == CartUiState.OFFERS) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /** The shop the cart is for: its name (or the ask to choose one) and address. */
    private fun showShop(binding: FragmentCartBindingImpl, shop: Shop?) {
        // The chooser row is always shown; only the info row hides, when the shop is null or has a
        // null or empty name.
        binding.shopChooserLayout.visibility = View.VISIBLE
        AttrsTextView.setTitle(binding.chooseShopText, shop?.name, getString(R.string.CHOOSE_SHOP))
        binding.shopNameText.text = shop?.address
        binding.shopInfoLayout.visibility = if (shop?.name.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The pieces ("Offers: 3 offers") and the sum to pay, as the binding words them. */
    private fun showStatus(binding: FragmentCartBindingImpl, status: CartStatus) {
        // The sum always has two decimals and a dot, because it uses Locale.US whatever the device
        // locale; it is then placed into the currency template.
        binding.totalPriceText.text = getString(
            R.string.currency_symbols, String.format(Locale.US, "%.2f", status.offersPrice)
        )
        val count = status.offersCount
        // Picks the plural form from the count. If the last two digits are 11 to 14, it uses the
        // many form; otherwise a last digit of 1 gives singular, 2 to 4 gives few, and anything
        // else gives many. For example, 21 gives singular, 12 gives many, 23 gives few, and 0
        // gives many.
        val template = when (count % 100) {
            in 11..14 -> R.string.OFFERS_COUNT_MANY_TEMPLATE
            else -> when (count % 10) {
                1 -> R.string.OFFERS_COUNT_SINGULAR_TEMPLATE
                in 2..4 -> R.string.OFFERS_COUNT_FEW_TEMPLATE
                else -> R.string.OFFERS_COUNT_MANY_TEMPLATE
            }
        }
        // The header, a colon and the counted text are built as one text, so a single view shows
        // them.
        binding.offersCountText.text = SpannableStringBuilder()
            .append(getString(R.string.CART_OFFERS_HEADER_TITLE))
            .append(": ")
            .append(getString(template, count))
    }

    /** Takes every offer out of the cart; with [ask], once the consumer confirms it. */
    fun clearCart(ask: Boolean) {
        // Does nothing until the view model exists.
        val vm = callbacks ?: return
        if (!ask) {
            vm.clearCart()
            return
        }
        // Cancel only closes the dialog; the cart is cleared only from the positive button.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.CART_CLEAR_QUESTION)
            .setPositiveButton(R.string.CART_CLEAR) { _, _ -> vm.clearCart() }
            .setNegativeButton(R.string.CART_CLEAR_CANCEL, null)
            .show()
    }
}
