/*
 * Handles a swipe-to-refresh gesture by launching the fragment's refreshTransactions in a
 * coroutine on its view lifecycle scope.
 */
package ua.com.wl.presentation.screens.history.transactions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope

class TransactionsRefreshListener(private val fragment: TransactionsHistoryFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewLifecycleScope.launch {
            fragment.refreshTransactions()
        }
    }
}
