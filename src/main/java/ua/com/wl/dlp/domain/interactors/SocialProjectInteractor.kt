/*
 * Social project access as suspend calls that return a Result, plus one paging flow that is
 * filtered only by status.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.data.api.responses.social_project.DonateResponse
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse
import ua.com.wl.dlp.domain.Result

/**
 * The business's social projects: a page of them (of one status, of a city), one in full, and the
 * consumer's bonuses given to one (refused with a SocialProjectDonateException of the server's type).
 */
interface SocialProjectInteractor {

    /**
     * categoryId and status are both nullable.
     */
    suspend fun loadSocialProjects(
        categoryId: Int?,
        status: SocialProjectStatus?,
        page: Int,
        pageSize: Int
    ): Result<PagedResponse<BaseSocialProjectResponse>?>

    /**
     * Takes only the status filter, with no category.
     */
    fun socialProjectsPagingData(status: SocialProjectStatus?, config: PagingConfig): Flow<PagingData<BaseSocialProjectResponse>>

    /**
     * One project in full; a success may carry null.
     */
    suspend fun loadSocialProject(id: Int): Result<SocialProjectResponse?>

    /**
     * amount is the number of bonuses given, as a Long.
     */
    suspend fun donate(id: Int, amount: Long): Result<DonateResponse?>
}
