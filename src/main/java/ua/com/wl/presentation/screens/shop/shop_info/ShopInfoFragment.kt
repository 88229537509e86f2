package ua.com.wl.presentation.screens.shop.shop_info

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.lifecycle.lifecycleScope
import ua.com.wl.core.extensions.navigation.findNavControllerById
import ua.com.wl.core.extensions.widgets.setDebouncedClickListener
import ua.com.wl.dlp.databinding.FragmentShopInfoBinding
import ua.com.wl.presentation.screens.shop.ShopFragmentDirections

/**
 * Fragment displaying information about a shop.
 *
 * Sets up click listeners that navigate to other shop screens
 * and labels for the delivery and takeaway sections.
 */
@Injectable
class ShopInfoFragment : BindingFragment<FragmentShopInfoBinding, ShopInfoFragmentVM>() {

    companion object {
        /**
         * Creates a new instance of [ShopInfoFragment] with the provided arguments.
         *
         * @param shopId The unique identifier of the shop to display information for.
         * @param rubricName The name of the shop category (rubric).
         * @return A new [ShopInfoFragment] instance.
         */
        fun newInstance(shopId: Int, rubricName: String): ShopInfoFragment {
            return ShopInfoFragment().apply {
                arguments = bundleOf(
                    "shop_id" to shopId,
                    "rubric_name" to rubricName
                )
            }
        }
    }

    /**
     * Factory for creating [ShopInfoFragmentVM] ViewModels.
     */
    @Inject lateinit var viewModelFactories: ViewModelFactories

    /**
     * Called immediately after [onCreateView].
     * Sets up click listeners for different information sections and the delivery/takeaway labels.
     *
     * @param view The view returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (callbacks as ShopInfoFragmentVM?)?.run {
            // Captured once here, so each click navigates with the ID held when the view was
            // created.
            val id = shopId // Get shop ID from ViewModel.
            // Debouncing on the lifecycle scope stops a quick double tap from pushing the same
            // destination twice.
            binding?.photos?.setDebouncedClickListener(lifecycleScope = lifecycleScope) {
                // Navigation goes through the parent shop screen's controller, since the
                // directions come from ShopFragmentDirections; if that controller is not found,
                // the tap does nothing.
                findNavControllerById(R.id.shopFragment)
                    ?.navigate(ShopFragmentDirections.toShopPhotos(id))
            }
            binding?.reviews?.setDebouncedClickListener(lifecycleScope = lifecycleScope) {
                findNavControllerById(R.id.shopFragment)
                    ?.navigate(ShopFragmentDirections.toShopReviews(id))
            }
            binding?.map?.setDebouncedClickListener(lifecycleScope = lifecycleScope) {
                findNavControllerById(R.id.shopFragment)
                    ?.navigate(ShopFragmentDirections.toShopMap(id))
            }
        }
        // The colon is appended in code, so the string resources hold only the bare words.
        binding?.delivery?.text = getString(R.string.DELIVERY) + ":"
        binding?.takeaway?.text = getString(R.string.TAKEAWAY) + ":"

    }

    /**
     * Returns the layout resource ID for this fragment.
     *
     * @return The layout resource ID.
     */
    @LayoutRes override fun getLayoutId(): Int = R.layout.fragment_shop_info

    /**
     * Nothing to do here for this fragment.
     */
    override fun onBindingReady() {}

    /**
     * Creates the [ShopInfoFragmentVM] for this fragment.
     * The ViewModel key is built from the shop ID and rubric name taken from the arguments.
     *
     * @param binding The binding object for this fragment's layout.
     * @return A new instance of [ShopInfoFragmentVM].
     */
    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks {
        // getInt returns 0 when "shop_id" is absent, so shopId is null only when there are no
        // arguments at all.
        val shopId: Int? = arguments?.getInt("shop_id")
        val rubricName: String? = arguments?.getString("rubric_name")
        // The string is never null, so the keyed lookup below always runs; a missing argument
        // gives "null null" rather than falling back to the unkeyed instance.
        val key: String? = "$shopId $rubricName" // Create a unique key for the ViewModel
        val factory =
            viewModelFactories.extraAssistedStatefulFactory(
                context = requireContext(), owner = this, args = arguments
            )
        val provider = ViewModelProvider(this, factory)
        return key?.let {
            // Keying by shop and rubric lets several of these fragments share one owner without
            // reusing each other's ViewModel; for example, shop 12 in "Cafe" gets key "12 Cafe".
            provider.get(key, ShopInfoFragmentVM::class.java)
        } ?: provider.get(ShopInfoFragmentVM::class.java)
    }

}
