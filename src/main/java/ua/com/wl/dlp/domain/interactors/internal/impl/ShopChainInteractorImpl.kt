/*
 * Reads and changes shop rows through ShopsDao and reports the current shop to the shopEvents
 * callback. Each suspend query runs in callQuery on the database, with its body wrapped by
 * wrapResult. The observe methods return DAO results directly. After its query, markShopAsCurrent
 * calls fetchCurrentShop with the same flags and passes the matching ShopEvents value to the
 * callback.
 */
package ua.com.wl.dlp.domain.interactors.internal.impl

import androidx.annotation.RestrictTo
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.ShopsDao
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.events.ShopEvents
import ua.com.wl.dlp.domain.interactors.internal.ShopChainInteractor

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class ShopChainInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val database: UployalDatabase,
    private val shopEvents: (ShopEvents) -> Unit
) : UseCase(errorsMapper), ShopChainInteractor {

    /**
     * The DAO is fetched from the database on every access rather than stored in a field.
     */
    val shopsDao: ShopsDao
        get() = database.shopsDao()

    /**
     * The branches are tested in order. A non-null shopId takes the first. Otherwise
     * deleteFiltered always runs, and loadAll is applied only when it returns false. countFiltered
     * is evaluated only when deleteFiltered returned true.
     */
    override suspend fun markShopAsCurrent(
        shopId: Int?,
        isShopChainSupported: Boolean,
        isPendingShopAllowed: Boolean
    ) = callQuery(database) {
        wrapResult {
            when {
                shopId != null -> {
                    runIf({ shopsDao.markCurrent(shopId) }) {
                        // isPending is compared with == false, so a null value counts as pending
                        // and blocks the flag update unless pending shops are allowed.
                        val shop = fetch { shopsDao.findById(shopId) }
                        // A pending shop is only applied when pending shops are allowed
                        if (isPendingShopAllowed || shop.isPending == false) {
                            modify(false) {
                                shopsDao.updateFlags(
                                    shopId,
                                    isShopChainSupported,
                                    isPendingShopAllowed
                                )
                            }
                        }
                    }
                    // Each branch ends in Unit so the when yields the same type whichever branch
                    // runs.
                    Unit
                }
                !shopsDao.deleteFiltered(isShopChainSupported, isPendingShopAllowed) -> {
                    modify(false) { shopsDao.loadAll() }
                    Unit
                }
                !shopsDao.countFiltered(isShopChainSupported, isPendingShopAllowed) -> {
                    modify(false) {
                        shopsDao.findFiltered(
                            isShopChainSupported,
                            isPendingShopAllowed
                        )
                    }
                    Unit
                }
                else -> Unit
            }
        }
    }.onEachSuspend {
        // Report the resulting current shop to the listener
        fetchCurrentShop(
            isShopChainSupported = isShopChainSupported,
            isPendingShopAllowed = isPendingShopAllowed
        ).let { result ->
            val event = ShopEvents.NoCurrentShopEvent
            // A Success holding null, or any Failure, sends NoCurrentShopEvent. A result that is
            // neither sends no event.
            if (result is Result.Success)
                shopEvents(result.getOrNull()?.let { ShopEvents.CurrentShopEvent(it.shopId) } ?: event)
            else if (result is Result.Failure)
                shopEvents(event)
        }
    }

    /**
     * The parameter names map onto the DAO's: showShopChain to shopChainSupport,
     * allowBrowsingWithoutShop to pendingShopAllowed.
     */
    override fun observeShopChains(
        showShopChain: Boolean,
        allowBrowsingWithoutShop: Boolean
    ) = shopsDao.observeFiltered(
        shopChainSupport = showShopChain,
        pendingShopAllowed = allowBrowsingWithoutShop
    )

    override fun observeAllShopChains() = shopsDao.observeAll()

    override suspend fun fetchCurrentChain() = callQuery(database) {
        wrapResult {
            // countAll is fetched only within runIf, gated by the isEmpty check.
            runIf({ shopsDao.isEmpty }) {
                fetch { shopsDao.countAll() }
            }
        }
    }

    override suspend fun fetchCurrentShop(
        isShopChainSupported: Boolean,
        isPendingShopAllowed: Boolean
    ) = callQuery(database) {
        wrapResult {
            // The same two flags drive both the count check and the load, so both queries see one
            // filter.
            runIf({ shopsDao.countFiltered(isShopChainSupported, isPendingShopAllowed) }) {
                fetch { shopsDao.loadFiltered(isShopChainSupported, isPendingShopAllowed) }
            }
        }
    }

    override suspend fun syncShopChains() {
        // This runs outside callQuery and wrapResult, so any exception from deleteAll reaches the
        // caller unwrapped.
        shopsDao.deleteAll()
    }

    override suspend fun markChainAsCurrent(chainId: Int) = callQuery(database) {
        wrapResult {
            runIf({ shopsDao.removeById(chainId) }) {
                modify(false) { shopsDao.updateCurrentChain(chainId) }
                Unit
            }
            // The outer Unit makes the wrapped result Unit whether or not the runIf block ran.
            Unit
        }
    }
}
