/*
 * Holds the single flag that decides whether AbsRemoteMediator consults canFetch.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators

data class CacheConfig(
    val useDbCache: Boolean
)
