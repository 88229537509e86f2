/*
 * Shows the user's transaction history as a paged list with a collapsing app bar, pull-to-refresh
 * and a back-arrow toolbar. In onViewCreated it wires the refresh listener, item-click navigation
 * and, only for a fresh binding, the adapter, the paging-state bridge and the data feed. The
 * injected adapter is shared across these steps: the view model's transactions flow fills it, and
 * its paging state goes back into the view model's pagingUiState. A refresh waits on the adapter,
 * scrolls to the top and then asks the view model to load the profile.
 */
package ua.com.wl.presentation.screens.history.transactions

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.lifecycleContextOf
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.core.extensions.navigation.navControllerFor
import ua.com.wl.core.extensions.paging.awaitAdapterListeners
import ua.com.wl.core.extensions.paging.awaitAdapterReady
import ua.com.wl.core.extensions.paging.pagingUiStateLiveData
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum
import ua.com.wl.dlp.databinding.FragmentTransactionsHistoryBinding
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.helpers.recycler_view.paging.PagingAppendAdapter
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.mainDispatcher

@Injectable
class TransactionsHistoryFragment :
    BindingFragment<FragmentTransactionsHistoryBinding, TransactionsHistoryFragmentVM>(),
    Toolbared,
    Navigabless {

    override fun getLayoutId(): Int {
        return R.layout.fragment_transactions_history
    }

    // Nothing to prepare here; setup happens in onViewCreated.
    override fun onBindingReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.swipeToRefresh?.setOnRefreshListener(TransactionsRefreshListener(this))
        binding?.appBarLayout?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                // Pull-to-refresh is only available while the app bar is fully expanded
                binding?.swipeToRefresh?.isEnabled = verticalOffset == 0
            }
        )
        // Clicks are routed by operation type: rank rewards open the ranks screen with the current
        // rank, and donations open the social project detail. A click does nothing if the matching
        // details are null or no nav controller is found, since it returns from the labelled
        // lambda. Any other type is also ignored.
        historyAdapter.onItemClick = onItemClick@{ transaction ->
            when (transaction.transactionDetails.operationType) {
                OperationTypeEnum.RANK_REWARD -> {
                    val transactionDetailsDto = transaction.transactionDetails.rankTransactionDetails ?: return@onItemClick
                    val rankId = transactionDetailsDto.currentRank
                    val navController = navControllerFor(this, R.id.transactionsHistoryFragment) ?: return@onItemClick
                    navController.navigate(TransactionsHistoryFragmentDirections.ranks(rankId))
                }
                OperationTypeEnum.DONATION -> {
                    val transactionDetailsDto =
                        transaction.transactionDetails.charityTransactionDetails ?: return@onItemClick
                    val projectId = transactionDetailsDto.id
                    val navController = navControllerFor(this, R.id.transactionsHistoryFragment) ?: return@onItemClick
                    val action = TransactionsHistoryFragmentDirections.socialProjectDetail(projectId)
                    navController.navigate(action)
                }
                else -> Unit
            }
        }
        // On a reused binding this block is skipped, so the adapter is not set again and no second
        // observer or collector is started for the same view.
        if (!this.bindingReused) {
            // The adapter is attached wrapped with a PagingAppendAdapter footer, which shows the
            // append load state below the list.
            binding?.rvHistory?.adapter = historyAdapter.withLoadStateFooter(PagingAppendAdapter())
            val lifecycleContext = lifecycleContextOf(this)
            pagingUiStateLiveData(
                adapter = historyAdapter,
                lifecycleContext = lifecycleContext,
            ).observe(this) { pagingUiState ->
                callbacks?.pagingUiState?.value = pagingUiState
            }
            // Collection runs on the IO dispatcher, but each submitData switches to the immediate
            // main dispatcher. collectLatest cancels a pending submit when a newer PagingData
            // arrives.
            lifecycleScope.launch(ioDispatcher) {
                callbacks?.transactions?.collectLatest { pagingData ->
                    withContext(mainDispatcher.immediate) {
                        historyAdapter.submitData(pagingData)
                    }
                }
            }
        }
    }

    /**
     * The profile is requested only after the adapter reports ready.
     */
    private suspend fun loadProfileAfterAdapterReady() {
        historyAdapter.awaitAdapterReady()
        callbacks?.loadProfile()
    }

    /** Loads the profile and the list again (TransactionsRefreshListener, on pull to refresh). */
    suspend fun refreshTransactions() {
        // The order matters here: wait for the adapter listeners, jump back to the first item,
        // then load the profile.
        historyAdapter.awaitAdapterListeners()
        binding?.rvHistory?.scrollToPosition(0)
        loadProfileAfterAdapterReady()
    }

    override fun onPause() {
        // The compose tools view drops its composition before the base pause logic runs.
        binding?.composeToolsView?.disposeComposition()
        super.onPause()
    }

    /**
     * The title is the label of the current navigation destination. The back icon navigates up.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestinationOf(this@TransactionsHistoryFragment)?.destinationTitle }
        navigationClick {
            View.OnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks {
        return ViewModelProvider(
            owner = this,
            factory = viewModelFactory,
        ).get(TransactionsHistoryFragmentVM::class.java)
    }

    /**
     * createViewModel reads this factory, so injection must be done before the view model is
     * created, or lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var historyAdapter: TransactionsHistoryAdapter
}
