/*
 * Builds the navigation actions leaving the other screen: NewsFeed passes a source string that
 * defaults to "city", and Ranks always passes a current rank of 0.
 */
package ua.com.wl.presentation.screens.other

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

class OtherFragmentDirections private constructor() {
  data class NewsFeed(
    val source: String = "city"
  ) : NavDirections {
    override val actionId: Int = R.id.newsFeed

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("source", this.source)
        return result
      }
  }

  class Ranks : NavDirections {
    override val actionId: Int = R.id.ranks

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The rank is a constant, not a field, so every Ranks instance carries the same arguments.
        result.putInt("current_rank", 0)
        return result
      }

    /**
     * Since Ranks has no state, any two instances are equal and share hash code 0.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Ranks) return false

      return true
    }

    override fun hashCode(): Int {
      return 0
    }

    override fun toString(): String =
        "Ranks(currentRank=0)"
  }

}
