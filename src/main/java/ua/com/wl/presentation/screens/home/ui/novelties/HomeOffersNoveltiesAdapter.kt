/*
 * Hosts the Compose novelty card inside a paged RecyclerView. Each inflated item_offer_novelty
 * view holds a compose view whose content is OfferNoveltyItem, fed the adapter's shared rank,
 * shop, configurator and callbacks. OfferDiff tells the paging adapter which offers are the same
 * item and when an item must be bound again.
 */
package ua.com.wl.presentation.screens.home.ui.novelties

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.databinding.ItemOfferNoveltyBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder

/**
 * The novelty offers, a page at a time, each in an item_offer_novelty card drawn by
 * [OfferNoveltyItem] with the consumer's rank and the current shop (which decide the counter).
 */
class HomeOffersNoveltiesAdapter(
    private val rank: LiveData<Rank>,
    private val shop: LiveData<Shop>,
    private val configurator: Configurator,
    private val decCounter: (Offer) -> Unit,
    private val incCounter: (Offer) -> Unit,
    private val onClick: (Offer) -> Unit,
) : RecyclerViewPagingAdapter<Offer, HomeOffersNoveltiesAdapter.NoveltyViewHolder>(OfferDiff) {

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        NoveltyViewHolder(parent.inflate(R.layout.item_offer_novelty))

    inner class NoveltyViewHolder(view: View) : LifecycleBindingViewHolder<ItemOfferNoveltyBinding, Offer>(view) {

        override fun onBind(item: Offer) {
            // The composition is disposed only when the view tree's lifecycle is destroyed, not
            // when the item detaches, so each bind just replaces the content of a composition that
            // already exists.
            binding.cardView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            binding.cardView.setContent {
                OfferNoveltyItem(Modifier, item, rank, shop, configurator, decCounter, incCounter, onClick)
            }
        }
    }

    private object OfferDiff : DiffUtil.ItemCallback<Offer>() {
        override fun areItemsTheSame(oldItem: Offer, newItem: Offer): Boolean = oldItem.id == newItem.id

        /**
         * Contents match only when the offers are equal and their quantity and weightQuantity also
         * agree, so a changed cart amount makes the card bind again.
         */
        override fun areContentsTheSame(oldItem: Offer, newItem: Offer): Boolean =
            oldItem == newItem && oldItem.quantity == newItem.quantity &&
                oldItem.weightQuantity == newItem.weightQuantity
    }
}
