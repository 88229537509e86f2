/*
 * Turns Paging 3 CombinedLoadStates into the screen-level PagingUiState and merges those states
 * when one screen shows several PagingDataAdapters. CombinedLoadStates.toPagingUiState reduces one
 * adapter's refresh, append and prepend states to Loading, Failure, Loaded or NONE, and uses that
 * adapter's item count to decide emptiness. combineUiStates folds two such states: Loading
 * outranks everything, and a Failure surfaces only when the other side has no items.
 * combineAdapterStates and mergeWithLoadStates apply that fold to pairs of nullable inputs and
 * treat a null side as absent. The private Function2 classes capture adapters so these merges can
 * be passed around as two-argument functions.
 */
package ua.com.wl.core.extensions.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import ua.com.wl.core.extensions.coroutines.asLiveData
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.presentation.screens.PagingUiState.Failure
import ua.com.wl.presentation.screens.PagingUiState.Loaded
import ua.com.wl.presentation.screens.PagingUiState.Loading
import ua.com.wl.presentation.screens.PagingUiState.NONE

/**
 * Two-argument function that folds an already merged state with one more adapter's load states by
 * delegating to mergeWithLoadStates with the captured adapter.
 */
private class MergedLoadStatesLambda2(private val secondAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(state: PagingUiState?, combinedLoadStates: CombinedLoadStates?) = mergeWithLoadStates(state, secondAdapter, combinedLoadStates)
}

/**
 * Same fold as MergedLoadStatesLambda2, but the captured adapter is the one whose item count
 * decides whether the incoming load states count as empty.
 */
private class MergedLoadStatesLambda3(private val thirdAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(currentState: PagingUiState?, loadStates: CombinedLoadStates?) = mergeWithLoadStates(currentState, thirdAdapter, loadStates)
}

private class MergedLoadStatesLambda8(private val secondAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(state: PagingUiState?, combinedLoadStates: CombinedLoadStates?) = mergeWithLoadStates(state, secondAdapter, combinedLoadStates)
}

private class MergedLoadStatesLambda11(private val thirdAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(currentState: PagingUiState?, loadStates: CombinedLoadStates?) = mergeWithLoadStates(currentState, thirdAdapter, loadStates)
}

private class MergedLoadStatesLambda16(private val secondAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(state: PagingUiState?, combinedLoadStates: CombinedLoadStates?) = mergeWithLoadStates(state, secondAdapter, combinedLoadStates)
}

/**
 * Merges two adapters' load states with the same logic as combineAdapterStates, written inline.
 * The first argument is always measured against adapter and the second against pagingAdapter.
 */
private class MergedAdapterStatesLambda17(
    private val adapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>,
    private val pagingAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>
): Function2<CombinedLoadStates?, CombinedLoadStates?, PagingUiState>
{
    override fun invoke(firstLoadStates: CombinedLoadStates?, secondLoadStates: CombinedLoadStates?): PagingUiState =
        if (firstLoadStates != null && secondLoadStates != null) {
            val firstAdapterUiState = firstLoadStates.toPagingUiState(adapter)
            val secondAdapterUiState = secondLoadStates.toPagingUiState(pagingAdapter)
            combineUiStates(firstAdapterUiState, secondAdapterUiState)
        } else if (firstLoadStates != null && secondLoadStates == null) {
            firstLoadStates.toPagingUiState(adapter)
        } else if (firstLoadStates == null && secondLoadStates != null) {
            secondLoadStates.toPagingUiState(pagingAdapter)
        } else NONE
}

/**
 * Thin wrapper over combineAdapterStates. Argument order matters because the first states pair
 * with adapter and the second with firstAdapter; swapping the constructor arguments would compute
 * isEmpty from the wrong list.
 */
private class MergedAdapterStatesLambda1(
    private val adapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>,
    private val firstAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>
): Function2<CombinedLoadStates?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(firstCombinedLoadStates: CombinedLoadStates?, secondCombinedLoadStates: CombinedLoadStates?) = combineAdapterStates(adapter, firstAdapter, firstCombinedLoadStates, secondCombinedLoadStates)
}

private class MergedAdapterStatesLambda7(
    private val adapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>,
    private val firstAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>
): Function2<CombinedLoadStates?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(firstStates: CombinedLoadStates?, secondStates: CombinedLoadStates?) = combineAdapterStates(adapter, firstAdapter, firstStates, secondStates)
}

private class MergedAdapterStatesLambda12(
    private val adapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>,
    private val firstAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>
): Function2<CombinedLoadStates?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(firstStates: CombinedLoadStates?, secondStates: CombinedLoadStates?) = combineAdapterStates(adapter, firstAdapter, firstStates, secondStates)
}

private class MergedAdapterStatesLambda15(
    private val adapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>,
    private val firstAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>
): Function2<CombinedLoadStates?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(firstStates: CombinedLoadStates?, secondStates: CombinedLoadStates?) = combineAdapterStates(adapter, firstAdapter, firstStates, secondStates)
}

/**
 * Another fold of the merged state with one more adapter, identical in behaviour to
 * MergedLoadStatesLambda2.
 */
private class MergedLoadStatesLambda13(private val secondAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(state: PagingUiState?, combinedLoadStates: CombinedLoadStates?) = mergeWithLoadStates(state, secondAdapter, combinedLoadStates)
}

private class MergedLoadStatesLambda6(private val thirdAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(state: PagingUiState?, combinedLoadStates: CombinedLoadStates?) = mergeWithLoadStates(state, thirdAdapter, combinedLoadStates)
}

private class MergedLoadStatesLambda9(private val thirdAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(currentState: PagingUiState?, loadStates: CombinedLoadStates?) = mergeWithLoadStates(currentState, thirdAdapter, loadStates)
}

private class MergedLoadStatesLambda10(private val thirdAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(currentState: PagingUiState?, loadStates: CombinedLoadStates?) = mergeWithLoadStates(currentState, thirdAdapter, loadStates)
}

private class MergedLoadStatesLambda14(private val thirdAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(currentState: PagingUiState?, loadStates: CombinedLoadStates?) = mergeWithLoadStates(currentState, thirdAdapter, loadStates)
}

private class MergedLoadStatesLambda4(private val thirdAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(currentState: PagingUiState?, loadStates: CombinedLoadStates?) = mergeWithLoadStates(currentState, thirdAdapter, loadStates)
}

private class MergedLoadStatesLambda5(private val thirdAdapter: PagingDataAdapter<*, out RecyclerView.ViewHolder>): Function2<PagingUiState?, CombinedLoadStates?, PagingUiState> {
    override fun invoke(currentState: PagingUiState?, loadStates: CombinedLoadStates?) = mergeWithLoadStates(currentState, thirdAdapter, loadStates)
}

/**
 * Each non-null side is reduced with its own adapter and then merged by combineUiStates. A single
 * null side is skipped, and both null gives NONE. Example: the first side is idle with 0 items,
 * giving an empty Loaded, and the second has an append Error. The result is that Failure, because
 * the first list is empty.
 */
fun combineAdapterStates(
    adapter: PagingDataAdapter<*, *>,
    firstAdapter: PagingDataAdapter<*, *>,
    firstCombinedLoadStates: CombinedLoadStates?,
    secondCombinedLoadStates: CombinedLoadStates?
) =
    if (firstCombinedLoadStates != null && secondCombinedLoadStates != null) {
        // firstCombinedLoadStates pairs with adapter, while secondCombinedLoadStates pairs with
        // firstAdapter, despite the name.
        val firstAdapterUiState = firstCombinedLoadStates.toPagingUiState(adapter)
        val secondAdapterUiState = secondCombinedLoadStates.toPagingUiState(firstAdapter)
        combineUiStates(firstAdapterUiState, secondAdapterUiState)
    } else if (firstCombinedLoadStates != null && secondCombinedLoadStates == null) {
        firstCombinedLoadStates.toPagingUiState(adapter)
    } else if (firstCombinedLoadStates == null && secondCombinedLoadStates != null) {
        secondCombinedLoadStates.toPagingUiState(firstAdapter)
    } else NONE

// Merges the UI states of two paging sources into a single state.
fun combineUiStates(firstUiState: PagingUiState, secondUiState: PagingUiState) =
    when (firstUiState) {
        is NONE -> when (secondUiState) {
            is Loading, is Failure, is Loaded -> secondUiState
            is NONE -> NONE
        }
        is Failure -> when (secondUiState) {
            is NONE -> firstUiState
            is Loaded -> if (secondUiState.isEmpty) firstUiState else secondUiState
            is Failure -> firstUiState
            is Loading -> secondUiState
        }
        is Loaded -> when (secondUiState) {
            is NONE -> firstUiState
            is Loaded -> Loaded(firstUiState.isEmpty && secondUiState.isEmpty, firstUiState.endOfPagination && secondUiState.endOfPagination)
            is Failure -> if (firstUiState.isEmpty) secondUiState else firstUiState
            is Loading -> secondUiState
        }
        is Loading -> when (secondUiState) {
            is NONE, is Loaded, is Failure -> firstUiState
            is Loading -> Loading(firstUiState.isRefresh && secondUiState.isRefresh)
        }
    }

/**
 * Checks run in a fixed priority: any Loading first, then the first Error, then the idle state. An
 * adapter that is loading more pages while an earlier page failed therefore reports Loading.
 */
fun CombinedLoadStates.toPagingUiState(adapter: PagingDataAdapter<*, *>?): PagingUiState {
    val refreshState = refresh
    // Only a refresh sets isRefresh to true. When merged, the Loading state keeps isRefresh only
    // if both sides are refreshing.
    if (refreshState is LoadState.Loading) return Loading(true)

    val appendState = append
    // Append and prepend loads report Loading(false), which marks a page-level load rather than a
    // full reload.
    if (appendState is LoadState.Loading) return Loading(false)

    val prependState = prepend
    if (prependState is LoadState.Loading) return Loading(false)

    // Only the first error found, in the order refresh, append, prepend, is reported; later errors
    // are dropped.
    when {
        refreshState is LoadState.Error -> refreshState.error
        appendState is LoadState.Error -> appendState.error
        prependState is LoadState.Error -> prependState.error
        else -> null
    }?.let { throwable ->
        return if (throwable is NoElementsException) {
            Loaded(isEmpty = true, endOfPagination = true)
        } else Failure(throwable)
    }

    // All three parts are idle here, so the result reports the list as loaded.
    if (refreshState is LoadState.NotLoading && appendState is LoadState.NotLoading && prependState is LoadState.NotLoading) {
        // The prepend end flag is ignored. Example: refresh reports false and append reports true,
        // so endOfPagination is true.
        val endOfPagination = refreshState.endOfPaginationReached || appendState.endOfPaginationReached
        // Emptiness is the adapter's item count at the moment of the call, not data inside the
        // load states. With a null adapter, null == 0 is false, so the list is treated as
        // non-empty.
        return Loaded(isEmpty = adapter?.itemCount == 0, endOfPagination)
    }

    return NONE
}

// Folds the load states of one more adapter into an already merged state.
fun mergeWithLoadStates(state: PagingUiState?, adapter: PagingDataAdapter<*, *>, combinedLoadStates: CombinedLoadStates?): PagingUiState =
    when {
        // Both present: the adapter's own state is merged into the accumulated one, so Loading
        // from either side takes precedence.
        state != null && combinedLoadStates != null -> combineUiStates(state, combinedLoadStates.toPagingUiState(adapter))
        // No accumulated state yet, so this adapter's state alone becomes the start of the fold.
        state == null && combinedLoadStates != null -> combinedLoadStates.toPagingUiState(adapter)
        // This adapter has not emitted, so the accumulated state passes through unchanged.
        state != null && combinedLoadStates == null -> state
        else -> NONE
    }

/**
 * Exposes the adapter's loadStateFlow as LiveData on the given coroutine context and maps each
 * emission with this same adapter. isEmpty therefore reflects the item count when each load state
 * arrives.
 */
fun PagingDataAdapter<*, *>.toPagingUiState(coroutineContext: CoroutineContext): LiveData<PagingUiState> =
    loadStateFlow
        .asLiveData(coroutineContext)
        .map { it.toPagingUiState(this) }
