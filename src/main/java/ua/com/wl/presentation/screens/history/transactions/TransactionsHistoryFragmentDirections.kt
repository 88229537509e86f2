package ua.com.wl.presentation.screens.history.transactions

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.tride.R

class TransactionsHistoryFragmentDirections private constructor() {
    
  data class Ranks(
    val currentRank: Int
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Argument key must match the destination's argument name, or the value will not be
      // delivered.
      result.putInt("current_rank", this.currentRank)
      return result
    }

    override fun getActionId(): Int = R.id.ranks
  }

  data class SocialProjectDetail(
    val charityId: Int
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Key "charity_id" must match the socialProjectDetail destination argument.
      result.putInt("charity_id", this.charityId)
      return result
    }

    override fun getActionId(): Int = R.id.socialProjectDetail
  }
  

  companion object {
    
  }
}
