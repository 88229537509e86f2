/*
 * Shows the stored shop's photos in a plain scroll view. The fragment builds a ScrollView holding
 * one vertical LinearLayout. A coroutine tied to the view rebuilds that layout's images each time
 * the stored shop changes.
 */
package ua.com.wl.presentation.screens.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.titleText
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.binding.loadImage

/** The photos of the shop (argument "shop_id") as the stored shop has them, one under another. */
@Injectable
class ShopPhotosFragment : Fragment(), Toolbared, Navigabless {

    @Inject
    lateinit var shopsInteractor: ShopsInteractor

    /**
     * onViewCreated relies on this shape: the ScrollView's first child must be the LinearLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(inflater.context).apply { addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val photos = (view as ScrollView).getChildAt(0) as LinearLayout
        // Collection stops with the view's lifecycle, so no image is added to a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            // requireArguments throws when there are no arguments. A missing "shop_id" reads as 0.
            shopsInteractor.observeShop(requireArguments().getInt("shop_id")).collect { shop ->
                photos.removeAllViews()
                // A null shop or an absent URL list leaves the layout empty after the clear.
                shop?.thumbPhotoUrls.orEmpty().forEach { url ->
                    val photo = ImageView(photos.context).apply { adjustViewBounds = true }
                    // Full width and wrapped height, together with adjustViewBounds, keep each
                    // photo's proportions.
                    photos.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    loadImage(photo, url)
                }
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent =
        toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            title { currentDestination()?.titleText() }
            navigationClickListener { View.OnClickListener { findNavController().navigateUp() } }
        }
}
