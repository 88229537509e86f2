/*
 * Enables the fragment's swipe refresh only while the app bar sits at offset zero and disables it
 * on every other offset change; if the binding is null, nothing happens.
 */
package ua.com.wl.presentation.screens.history.transactions

import com.google.android.material.appbar.AppBarLayout
import ua.com.wl.dlp.databinding.FragmentTransactionsHistoryBinding

class TransactionsAppBarOffsetListener(
    private val fragment: TransactionsHistoryFragment,
) : AppBarLayout.OnOffsetChangedListener {

    // Pull-to-refresh is only allowed while the app bar is fully expanded
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        (fragment.binding as FragmentTransactionsHistoryBinding?)?.swipeRefresh?.isEnabled =
            verticalOffset == 0
    }
}
