/*
 * Sends social-project requests through UseCase.callApi and unwraps each response's payload. The
 * paging flow builds sources that get this instance as their use case. Only donate passes an error
 * mapper, which turns the server's error type and cause into a SocialProjectDonateException.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.SocialProjectsApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.requests.social_project.DonateRequest
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.data.api.responses.social_project.DonateResponse
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.social_project.SocialProjectDonateException
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.dlp.domain.pagination.paging_sources.social_project.SocialProjectPagingSource

/** The social projects through SocialProjectsApiV2; a refused donation carries the server's type. */
class SocialProjectInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val api: SocialProjectsApiV2,
) : UseCase(errorsMapper), SocialProjectInteractor {

    override suspend fun loadSocialProjects(
        categoryId: Int?,
        status: SocialProjectStatus?,
        page: Int,
        pageSize: Int
    ): Result<PagedResponse<BaseSocialProjectResponse>?> = callApi({
        // A missing status is sent as null, which leaves the status filter off.
        api.getSocialProjects(status?.value, categoryId, page, pageSize)
    }).map { it?.payload }

    override fun socialProjectsPagingData(
        status: SocialProjectStatus?,
        config: PagingConfig
    ): Flow<PagingData<BaseSocialProjectResponse>> = Pager(config, 1) {
        // Pager(config, 1) starts at key 1. The values -1 and null go to SocialProjectPagingSource
        // as they stand, and a new source is made for each invalidation.
        SocialProjectPagingSource(-1, null, status, this)
    }.flow

    override suspend fun loadSocialProject(id: Int): Result<SocialProjectResponse?> =
        callApi({ api.getSocialProject(id) }).map { it?.payload }

    /**
     * The amount goes unchanged into DonateRequest. The mapper lambda builds the exception from
     * the type and cause it is given.
     */
    override suspend fun donate(id: Int, amount: Long): Result<DonateResponse?> =
        callApi({ api.donate(id, DonateRequest(amount)) }) { type, cause ->
            SocialProjectDonateException(type, cause)
        }.map { it?.payload }
}
