/*
 * Takes a nullable in-cart flag for one offer and hands it to the holder's loading state. When the
 * flag is true, it attaches debounced increment and decrement clicks, tied to the holder's scope,
 * for the given adapter and item.
 */
package ua.com.wl.presentation.screens.offers

import ua.com.wl.core.extensions.lifecycle.setValueSafely
import ua.com.wl.core.extensions.widgets.setDebouncedClick
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.databinding.ItemOfferBinding

private class OfferItemBooleanObserver(
    private val holder: OffersAdapter.OfferItemViewHolder,
    private val adapter: OffersAdapter,
    private val item: Offer
) : (Boolean?) -> Unit {
    override fun invoke(isInCart: Boolean?) {
        holder.isLoading.setValueSafely(isInCart)
        // A null flag throws here, after isLoading has already received it; a false flag leaves
        // any listeners set earlier in place.
        if (isInCart!!) {
            (holder.binding as ItemOfferBinding).apply {
                incTextView.setDebouncedClick(scope = holder.scope, action = incrementAction(adapter, item))
                decTextView.setDebouncedClick(scope = holder.scope, action = decrementAction(adapter, item))
            }
        }
    }
}
