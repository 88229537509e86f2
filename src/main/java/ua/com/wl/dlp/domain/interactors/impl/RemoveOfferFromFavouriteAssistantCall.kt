package ua.com.wl.dlp.domain.interactors.impl

/**
 * Ignores the mapped flag and sets the offer's local favourite status to false.
 */
internal class RemoveOfferFromFavouriteAssistantCall(
    private val interactor: OffersInteractorImpl,
    private val offerId: Int
) : suspend (Boolean?) -> Unit {
    override suspend fun invoke(result: Boolean?) {
        interactor.offersAssistant.changeOfferFavouriteStatus(offerId, false)
    }
}
