/*
 * Loads closed groups through callApi and keeps only their items, null-safely.
 */
package ua.com.wl.dlp.domain.interactors.impl

suspend fun ConsumerInteractorImpl.loadClosedGroups() = callApi({
    consumerApiV2.getClosedGroups()
}, null).map { it?.items }
