/*
 * Rebuilds the filter screen's typed argument from a Bundle. fromBundle reads the required
 * "filter" key and wraps it, throwing instead of returning when the key is absent, holds null, or
 * the type cannot be stored.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PromotionsFilterFragmentArgs(
  val filter: PromotionsFilter
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromotionsFilterFragmentArgs {
      // The class loader is set before reading so that the Parcelable PromotionsFilter can be
      // unparceled with the app's own classes.
      bundle.setClassLoader(PromotionsFilterFragmentArgs::class.java.classLoader)
      val __filter : PromotionsFilter?
      if (bundle.containsKey("filter")) {
        if (Parcelable::class.java.isAssignableFrom(PromotionsFilter::class.java) ||
            Serializable::class.java.isAssignableFrom(PromotionsFilter::class.java)) {
          __filter = bundle.get("filter") as PromotionsFilter?
        } else {
          throw UnsupportedOperationException(PromotionsFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because filter is non-nullable.
        if (__filter == null) {
          throw IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue")
      }
      return PromotionsFilterFragmentArgs(__filter)
    }
  }
}
