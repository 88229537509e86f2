/*
 * Shows a home-screen card with a title, a button and an image, but only when the
 * DLP_SHOW_INFO_BLOCK flag is set. Tapping the button opens a web page in a custom tab. The page
 * URL depends on the DLP_PROJECT_NAME config value. Two projects build their URL from the optional
 * profile, and every other project reads a fixed DLP_INFO_BLOCK_URL string. The URL is worked out
 * on every composition, even when the flag then hides the card.
 */
package ua.com.wl.presentation.screens.home.ui

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import java.util.Locale
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.presentation.compose.custom_view.UnelevatedButton
import ua.com.wl.presentation.compose.text_style.primaryMediumTextStyle
import ua.com.wl.utils.openInCustomTab

@Composable
fun InfoBlock(configurator: Configurator, profile: Profile?) {

    val context = LocalContext.current

    // Enum valueOf throws IllegalArgumentException if the configured name, or the "UNKNOWN"
    // fallback, matches no ProjectName constant.
    val urlInfo = when (Configurator.ProjectName.valueOf(
        configurator.getString(
            "DLP_PROJECT_NAME",
            "UNKNOWN"
        )
    )) {
        // Only the card number is put into this query, taken straight from the profile.
        Configurator.ProjectName.LVIV_CROISSANTS -> "https://cards.example/?organization=Bakery%20Partner&cardnumber=${profile?.cardNumber}"
        Configurator.ProjectName.SUSHI_BANG -> {
            val lang = listOf("en", "uk").firstOrNull { it == Locale.getDefault().language }
            StringBuilder()
                .apply {
                    append("https://shop.example/")
                    if (!lang.isNullOrBlank()) append("$lang/")
                    // Each parameter is added only when its profile field is non-blank. A null
                    // profile makes every check fail and leaves the bare "?".
                    append("?")
                    // Phone comes first with no leading "&". It is trimmed before encoding, and
                    // the fields after it each carry their own "&" prefix.
                    if (!profile?.phone.isNullOrBlank())
                        append("phone=${Uri.encode(profile?.phone?.trim())}")
                    if (!profile?.firstName.isNullOrBlank())
                        append("&firstname=${Uri.encode(profile?.firstName)}")
                    if (!profile?.lastName.isNullOrBlank())
                        append("&lastname=${Uri.encode(profile?.lastName)}")
                    if (!profile?.cardNumber.isNullOrBlank())
                        append("&cardnumber=${profile?.cardNumber}")
                    if (!profile?.city.isNullOrBlank())
                        append("&city=${Uri.encode(profile?.city)}")
                    if (!profile?.email.isNullOrBlank())
                        append("&email=${Uri.encode(profile?.email)}")
                }
                .toString()
        }
        else -> configurator.getString("DLP_INFO_BLOCK_URL", "")
    }
    // The flag defaults to false, so nothing is drawn unless the config turns it on.
    if (configurator.getBoolean("DLP_SHOW_INFO_BLOCK", false)) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.color_background_card_primary)
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // The Min intrinsic height makes the row as tall as the text column. The image's
            // fillMaxHeight then matches that height instead of growing the card.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the column whatever width is left after the image takes at least
                // 127dp.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp, top = 12.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = stringResource(id = R.string.home_info_block_title),
                        style = primaryMediumTextStyle(FontWeight.Medium)
                    )
                    UnelevatedButton(
                        modifier = Modifier.padding(end = 16.dp),
                        enabled = true,
                        text = stringResource(id = R.string.home_info_block_button),
                        onClick = {
                            Uri.parse(urlInfo)?.let {
                                // The click lambda uses the urlInfo computed in the composition
                                // that drew the button.
                                context.openInCustomTab(uri = it)
                            }
                        }
                    )
                }
                // Crop scales the drawable to cover the row height and clips the overflow. The
                // null contentDescription marks it as decorative for accessibility services.
                Image(
                    modifier = Modifier
                        .fillMaxHeight()
                        .widthIn(min = 127.dp),
                    painter = painterResource(id = R.drawable.ic_home_info_block),
                    contentScale = ContentScale.Crop,
                    contentDescription = null
                )
            }
        }
    }
}
