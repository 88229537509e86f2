/*
 * Renders one news article as a tappable card: a cropped 16:9 cover image, a title, an optional
 * short description and a bottom spacer. Tapping anywhere on the card calls navigateToDetail with
 * the same BaseArticleResponse that was passed in, so the caller decides where to navigate. The
 * image is loaded asynchronously from item.imageUrl, and a placeholder drawable is shown while it
 * loads or if it fails.
 */
package ua.com.wl.presentation.compose.common_view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import io.uployal.tride.R
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.presentation.compose.text_style.primaryMediumTextStyle
import ua.com.wl.presentation.compose.text_style.primaryRegularTextStyle
import ua.com.wl.presentation.compose.utils.imageLoader
import ua.com.wl.presentation.compose.utils.noRippleClickable

@Composable
fun NewsItem(
    modifier: Modifier,
    item: BaseArticleResponse,
    isDescription: Boolean = false,
    navigateToDetail: (BaseArticleResponse) -> Unit
) {
    // The Android context is needed here to build the image request and to get the image loader.
    val context = LocalContext.current

    // The description is only shown when the isDescription flag is set and this text is not empty.
    val description = item.about

    Card(
        modifier = modifier.noRippleClickable {
            navigateToDetail(item)
        },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults
            .cardColors(
                containerColor = colorResource(id = R.color.color_background_card_primary)
            ),
        elevation = CardDefaults
            .cardElevation(defaultElevation = 4.dp)
    ) {
        // The aspectRatio call fixes the box height from the width, so a 320dp-wide card gets a
        // 180dp box. The bottom padding is applied after that, so the image draws in 320x172dp
        // with an 8dp gap below it, and only the top corners are clipped to match the card's 10dp
        // corners.
        val imageModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .padding(bottom = 8.dp)
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))

        // The same pic_no_image drawable serves as both placeholder and error image, so a missing
        // or failing URL still keeps the layout height. Crop fills the 16:9 area, trimming the
        // overflow instead of letterboxing it.
        AsyncImage(
            model = ImageRequest
                .Builder(context)
                .data(item.imageUrl)
                .build(),
            contentDescription = null,
            imageLoader = imageLoader(context),
            modifier = imageModifier,
            placeholder = painterResource(id = R.drawable.pic_no_image),
            error = painterResource(id = R.drawable.pic_no_image),
            contentScale = ContentScale.Crop
        )

        // The title is passed to CenteredMultilineText with 16dp side padding and limits of two
        // lines for each of maxLinesFirst and maxLinesSecond.
        CenteredMultilineText(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            style = primaryMediumTextStyle(FontWeight.Bold),
            maxLinesFirst = 2,
            maxLinesSecond = 2,
            mainText = item.name
        )

        // The description is shown at most three lines long with an ellipsis, so cards in a list
        // stay of similar height.
        if (isDescription && description.isNotEmpty())
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                style = primaryRegularTextStyle(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

        // The spacer keeps 16dp between the last text and the card's bottom edge, whether or not
        // the description is shown.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
