/*
 * Routes clicks from many views through one listener, choosing an action by the integer kind and
 * casting target and payload to the types that kind expects. Kind 0 toggles the torch of a barcode
 * capture activity. Kinds 1 to 4 clear a search screen's query and hide the keyboard. Kind 5 opens
 * navigation to a shop location, and any other kind opens the payload string as a URI. A target or
 * payload of the wrong type for its kind throws ClassCastException when clicked.
 */
package listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import io.uployal.tride.R
import ua.com.wl.core.extensions.widgets.hideKeyboard
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.presentation.helpers.zxing.CapturePortraitActivity
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragment
import ua.com.wl.presentation.screens.auth.city_selector.AuthCitySelectorFragmentVM
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragment
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragmentVM
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragment
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragment
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragmentVM
import ua.com.wl.presentation.views.binding.AttrsShop

/**
 * What target and payload must be depends on kind; for example, kind 5 needs a View and a
 * ShopLocation, while kind 7 needs a View and a URI string.
 */
class ViewClickListener(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as CapturePortraitActivity
                val imageButton = payload as AppCompatImageButton
                // The activity's isTorchOn flag is the only record of torch state, so the flag,
                // the button tint and the barcode view are switched together: secondary tint means
                // off and branded tint means on.
                if (activity.isTorchOn) {
                    activity.isTorchOn = false
                    imageButton.setColorFilter(ContextCompat.getColor(activity, R.color.color_text_secondary))
                    val barcodeView = activity.binding.barcodeView
                    barcodeView.setTorchOff()
                } else {
                    activity.isTorchOn = true
                    imageButton.setColorFilter(ContextCompat.getColor(activity, R.color.color_branded))
                    val barcodeView = activity.binding.barcodeView
                    barcodeView.setTorchOn()
                }
            }
            1 -> {
                val fragment = target as AuthCitySelectorFragment
                val textView = payload as AutoCompleteTextView?

                (fragment.viewModel as AuthCitySelectorFragmentVM?)?.searchQuery?.value = ""
                textView!!.hideKeyboard()
            }
            2 -> {
                val fragment = target as CitySelectorFragment
                val textView = payload as AutoCompleteTextView?

                (fragment.viewModel as CitySelectorFragmentVM?)?.searchQuery?.value = ""
                textView!!.hideKeyboard()
            }
            3 -> {
                val fragment = target as SearchOffersFragment
                val textView = payload as AutoCompleteTextView?

                (fragment.viewModel as SearchOffersFragmentVM?)?.searchQuery?.value = ""
                textView!!.hideKeyboard()
            }
            4 -> {
                val fragment = target as SearchShopFragment
                val textView = payload as AutoCompleteTextView?

                (fragment.viewModel as SearchShopFragmentVM?)?.searchQuery?.value = ""
                textView!!.hideKeyboard()
            }
            5 -> {
                val context = (target as View).context
                val shopLocation = payload as ShopLocation
                AttrsShop.openNavigation(context, shopLocation)
            }
            else -> {
                val context = (target as View).context
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(payload as String)

                // startActivity throws when no installed app can handle the VIEW intent; that
                // exception is caught and ignored, so the click then does nothing.
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
    }
}
