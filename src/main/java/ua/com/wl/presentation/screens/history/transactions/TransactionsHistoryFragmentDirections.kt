/*
 * Builds navigation actions from the transactions history screen. Each data class puts its single
 * Int into a Bundle under a fixed key and gives its destination's action id, and the companion
 * functions create them.
 */
package ua.com.wl.presentation.screens.history.transactions

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

class TransactionsHistoryFragmentDirections private constructor() {
    
  data class Ranks(
    val currentRank: Int
  ) : NavDirections {
    override val arguments: Bundle get() {
      // A new Bundle is built each time arguments is read.
      val result = Bundle()
      result.putInt("current_rank", this.currentRank)
      return result
    }

    override val actionId: Int = R.id.ranks
  }

  data class SocialProjectDetail(
    val charityId: Int
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("charity_id", this.charityId)
      return result
    }

    override val actionId: Int = R.id.socialProjectDetail
  }
  

  companion object {
    fun ranks(currentRank: Int): NavDirections = Ranks(currentRank)

    fun socialProjectDetail(charityId: Int): NavDirections = SocialProjectDetail(charityId)
  }
}
