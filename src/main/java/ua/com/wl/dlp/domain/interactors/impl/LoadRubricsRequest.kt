/*
 * Fetches one page of offer rubrics for a shop in the given locale, passing the arguments
 * positionally to offersApiV2.getRubrics.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class LoadRubricsRequest(
    private val interactor: OffersInteractorImpl,
    private val shopId: Int,
    private val locale: String,
    private val pageNumber: Int,
    private val countPerPage: Int
) {
    suspend operator fun invoke() =
        interactor.offersApiV2.getRubrics(shopId, locale, pageNumber, countPerPage)
}
