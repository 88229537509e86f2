/*
 * Rebuilds the search-shop screen's arguments from a navigation Bundle, where the
 * "current_location" key must be present even though its value may be null.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchShopFragmentArgs(
    val currentLocation: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchShopFragmentArgs {
            bundle.setClassLoader(SearchShopFragmentArgs::class.java.classLoader)
            val __currentLocation : String?
            if (bundle.containsKey("current_location")) {
                __currentLocation = bundle.getString("current_location")
            } else {
                throw IllegalArgumentException("Required argument \"current_location\" is missing and does not have an android:defaultValue")
            }
            return SearchShopFragmentArgs(__currentLocation)
        }
    }
}
