/*
 * Renders one offer as a clickable card, with the image on the left and the name, price and an
 * optional quantity counter on the right. The shop and rank LiveData are observed and combined
 * with the offer's own permissions and the configurator's template to decide whether the counter
 * appears. Taps, increments and decrements are passed to the caller's callbacks with the offer,
 * and nothing here changes the offer itself. OfferPriceBlock builds the price text, putting a
 * struck-through old price before the current one when the offer is discounted.
 */
package ua.com.wl.presentation.screens.home.ui.novelties

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.tride.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.compose.custom_view.CounterButton
import ua.com.wl.presentation.compose.text_style.greyRegularTextStyle
import ua.com.wl.presentation.compose.text_style.primaryRegularTextStyle
import ua.com.wl.presentation.compose.utils.imageContentDescription

@Composable
fun OfferNoveltyItem(
    modifier: Modifier,
    item: Offer,
    rank: LiveData<Rank>,
    shop: LiveData<Shop>,
    configurator: Configurator,
    decCounter: (Offer) -> Unit,
    incCounter: (Offer) -> Unit,
    onClick: (Offer) -> Unit,
) {
    val context = LocalContext.current

    // observeAsState starts from the LiveData's current value, so shopData and rankData are null
    // until each LiveData holds a value.
    val shopData by shop.observeAsState()
    val rankData by rank.observeAsState()
    // This is a nullable Boolean, and the check below compares it with true, so offers with no
    // permissions never show the counter.
    val isPreOrderAllowed = item.permissions?.isPreOrderAllowed
    // The shop's permission reads as false while shopData is still null.
    val isShopPreOrderAllowed = shopData?.permissions?.isPreOrderAllowed == true
    // Only the template's name is compared. Any template whose name is not "RETAIL" allows
    // pre-order.
    val isPreOrderTypeAllowed = configurator.getTemplate().name != "RETAIL"

    val isConsumerHasNoRank = rankData == null
    val isConsumerPreOrderAllowed = rankData?.permissions?.isPreOrderAllowed == true
    // A consumer with no rank may always pre-order, and one with a rank needs that rank's
    // permission. For example, a rank that denies pre-order hides the counter, but no rank at all
    // shows it.
    val shouldIntegrateConsumer = isConsumerHasNoRank || isConsumerPreOrderAllowed

    // This is the resource id of the card's container color, resolved through colorResource below.
    val cardDataByteBackground = R.color.color_background_card_primary

    Card(
        modifier = modifier
            .padding(4.dp)
            .composed {
                // The interaction source is remembered inside composed so it lasts across
                // recompositions. With indication set to null, the tap shows no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                then(
                    clickable(indication = null, interactionSource = interactionSource, enabled = true) {
                        onClick.invoke(item)
                    }
                )
            },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(cardDataByteBackground)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Row(horizontalArrangement = Arrangement.Start) {
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(item.imageUrl)
                    .build(),
                contentDescription = context.imageContentDescription(),
                modifier = Modifier
                    .size(112.dp)
                    .padding(all = 8.dp)
                    .clip(RoundedCornerShape(10.dp)),
                placeholder = painterResource(id = R.drawable.pic_no_image),
                error = painterResource(id = R.drawable.pic_no_image),
                contentScale = ContentScale.Crop
            )

            // The maximum height of 112dp matches the image size, so a long name cannot make the
            // card taller than its picture.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 112.dp)
                    .padding(
                        top = 8.dp,
                        end = 8.dp,
                        bottom = 8.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.name ?: "",
                    style = primaryRegularTextStyle(FontWeight.Medium),
                    textAlign = TextAlign.Start,
                )

                // The weighted spacer takes the leftover column height, which pushes the price row
                // to the bottom of the card.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                // The price row is shown only when isSoldOut is exactly false, so a null value
                // hides it just like true does.
                if (item.isSoldOut == false) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        OfferPriceBlock(
                            modifier = Modifier.weight(1f),
                            offer = item
                        )
                        // All four conditions must hold for the counter to appear. For example, a
                        // shop that allows pre-order paired with a "RETAIL" template still hides
                        // it.
                        if (isPreOrderAllowed == true &&
                            isShopPreOrderAllowed &&
                            shouldIntegrateConsumer &&
                            isPreOrderTypeAllowed
                        ) {
                            // Weighted offers show the weight, finer steps with two decimals
                            val quantityText = if (item.isWeighted == true) {
                                // This is an exact float comparison with 0.05f, so only that step
                                // uses two decimals. With weightQuantity 1.25 it gives "1.25",
                                // while a 0.5 step shows "1.5" for 1.5. String.format uses the
                                // default locale, so the decimal separator may be a comma.
                                if (item.weightStep == 0.05f) {
                                    stringResource(
                                        id = R.string.WEIGHT_UNITS,
                                        String.format("%.2f", item.weightQuantity)
                                    )
                                } else {
                                    stringResource(
                                        id = R.string.WEIGHT_UNITS,
                                        String.format("%.1f", item.weightQuantity)
                                    )
                                }
                            } else {
                                // Unweighted offers show the plain integer count.
                                item.quantity.toString()
                            }
                            // The counter is enabled only while item.quantity is above zero, and
                            // each tap just forwards the offer to the matching callback.
                            CounterButton(
                                text = quantityText,
                                enabled = item.quantity > 0,
                                onIncrement = {
                                    incCounter(item)
                                },
                                onDecrement = {
                                    decCounter(item)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the price text for the offer, and a null offer yields only the currency string with an
 * empty amount.
 */
@Composable
fun OfferPriceBlock(modifier: Modifier, offer: Offer?) {
    val oldPriceTextStyle: TextStyle = greyRegularTextStyle().copy(textDecoration = TextDecoration.LineThrough)
    val priceStyle: TextStyle = primaryRegularTextStyle(FontWeight.Medium)

    val annotatedOfferString = buildAnnotatedString {
        // A null offer makes this check false, so the old-price part is skipped.
        if (offer?.isDiscounted() == true) {
            withStyle(style = oldPriceTextStyle.toSpanStyle()) {
                append(
                    stringResource(
                        id = R.string.currency_symbols,
                        offer.oldPrice() ?: ""
                    )
                )
            }
            // The old price goes on its own line when quantity is above zero, and is followed by
            // two spaces on the same line otherwise.
            append(if (offer.quantity > 0) "\n" else "  ")
        }
        // The current price is always appended last, with its own style, whether or not an old
        // price came before it.
        withStyle(style = priceStyle.toSpanStyle()) {
            append(
                stringResource(
                    id = R.string.currency_symbols,
                    offer?.price() ?: ""
                )
            )
        }
    }

    Text(text = annotatedOfferString, modifier = modifier)
}
