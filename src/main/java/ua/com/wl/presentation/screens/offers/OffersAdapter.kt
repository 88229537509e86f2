/*
 * Shows paged offers as cards whose state the layout reads straight from each view holder. The
 * adapter turns the current shop into one shared LiveData that every holder exposes beside the
 * rank and the configurator, so all cards follow the same shop. A holder remembers the offer it
 * last bound, and its buttons and card click pass that offer to the adapter's callbacks. OfferDiff
 * decides which cards a new page rebinds.
 */
package ua.com.wl.presentation.screens.offers

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.onSafeClick
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.databinding.ItemOfferBinding
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.emptyShopFlow
import ua.com.wl.utils.loadImage

/**
 * The offers of a list (the menu's rubric pages, the search), a page at a time, each in an
 * item_offer card: the card's counter shows where the offer, the current shop (as the server has it,
 * from [repository]) and the consumer's [rank] allow pre-orders and the build's template is not
 * RETAIL; its plus and minus call [incCounter] and [decCounter], a tap on the card [onClick].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class OffersAdapter(
    val repository: ShopsInteractor,
    private val rank: LiveData<Rank>,
    private val configurator: Configurator,
    private val decCounter: (Offer) -> Unit,
    private val incCounter: (Offer) -> Unit,
    private val onClick: (Offer) -> Unit,
) : RecyclerViewPagingAdapter<Offer, OffersAdapter.OfferItemViewHolder>(OfferDiff) {

    /** The native city's current shop, fetched as it becomes current; nothing while none is. */
    private val shop: LiveData<Shop> = repository.observeCurrentShop()
        .distinctUntilChangedBy { it?.shopId }
        .flatMapLatest { chain -> if (chain == null) emptyShopFlow() else repository.shopFlow(chain.shopId) }
        .asLiveData()

    /**
     * Every row is the same item_offer card, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        OfferItemViewHolder(parent.inflate(R.layout.item_offer))

    inner class OfferItemViewHolder(view: View) : LifecycleBindingViewHolder<ItemOfferBinding, Offer>(view) {

        /** The current shop, whose permissions the card reads. */
        val shop: LiveData<Shop> get() = this@OffersAdapter.shop

        /** The consumer's rank, whose permissions the card reads. */
        val rank: LiveData<Rank> get() = this@OffersAdapter.rank

        /** The build's settings (its template). */
        val configurator: Configurator get() = this@OffersAdapter.configurator

        // Null until the first onBind, and a tap on an unbound card then does nothing.
        private var item: Offer? = null

        init {
            // Hands this holder to the layout as its holder variable, through which the bindings
            // reach the shop, rank and configurator above.
            binding.setVariable(BR.holder, this)
            // set once, before the binding sets the buttons' clickability from the offer
            binding.increaseButton.setOnClickListener { item?.let(incCounter) }
            binding.decreaseButton.setOnClickListener { item?.let(decCounter) }
            itemView.onSafeClick { item?.let(onClick) }
        }

        override fun onBind(item: Offer) {
            // Holders are reused for other rows, so this is overwritten on each bind and the
            // listeners always act on the offer now shown.
            this.item = item
            // its picture, where the server has one
            if (!item.imageUrl.isNullOrEmpty()) loadImage(binding.thumbImageView, item.imageUrl, ScaleType.CENTER_CROP)
        }
    }

    private object OfferDiff : DiffUtil.ItemCallback<Offer>() {
        /**
         * Same id means the same offer, so its card is updated in place rather than removed and
         * inserted when pages reload.
         */
        override fun areItemsTheSame(oldItem: Offer, newItem: Offer): Boolean = oldItem.id == newItem.id

        /**
         * Besides equals, quantity and weightQuantity are compared directly, so a count change
         * alone rebinds the card: offer 7 going from quantity 1 to 2 is the same item with new
         * contents, and its counter redraws.
         */
        override fun areContentsTheSame(oldItem: Offer, newItem: Offer): Boolean =
            oldItem == newItem && oldItem.quantity == newItem.quantity &&
                oldItem.weightQuantity == newItem.weightQuantity
    }
}
