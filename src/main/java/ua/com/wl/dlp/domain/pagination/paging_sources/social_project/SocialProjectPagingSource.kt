/*
 * Loads social projects page by page for the shared paging base class, filtered by an optional
 * category and status fixed at construction. Every fetch sends those filters, with the requested
 * page and size, to the social project interactor.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources.social_project

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.dlp.domain.interactors.impl.SocialProjectInteractorImpl
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource

class SocialProjectPagingSource(
    pagesCount: Int,
    private val categoryId: Int?,
    private val status: SocialProjectStatus?,
    interactor: SocialProjectInteractorImpl,
) : AbsPagingSource<BaseSocialProjectResponse>(
    pagesCount = pagesCount
) {

    private val interactor: SocialProjectInteractor = interactor

    /**
     * A null categoryId or status is passed on as null for every page.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<BaseSocialProjectResponse>?> =
        interactor.loadSocialProjects(
            categoryId = categoryId,
            status = status,
            page = page,
            pageSize = pageSize
        )
}
