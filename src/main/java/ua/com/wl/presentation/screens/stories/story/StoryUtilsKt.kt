/*
 * Provides two Compose pieces for the story screen. One is a confetti animation that fills its
 * parent. The other is a tinted reward card that stacks an image, a one-line label and optional
 * caller content from the top. The reward card's width follows the current screen configuration,
 * so it is recomputed when that configuration changes.
 */
package ua.com.wl.presentation.screens.stories.story

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.uployal.tride.R
import ua.com.wl.presentation.compose.text_style.primaryRegularTextStyle

@Composable
fun StoryConfettiAnimation() {
    // The composition loads asynchronously and is null until it is ready, so the animation draws
    // nothing at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti))

    LottieAnimation(composition = composition, modifier = Modifier.fillMaxSize())
}

@Composable
fun StoryRewardItem(
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    contentAlignment: Alignment = Alignment.TopCenter,
    @DrawableRes drawableRes: Int,
    reward: String,
    content: (@Composable () -> Unit)? = null
) {
    // The width is half of the screen width less 34dp. For example, a 360dp screen gives (360 -
    // 34) / 2 = 163dp.
    Box(
        modifier = modifier
            .width(((LocalConfiguration.current.screenWidthDp - 34) / 2f).dp)
            .background(
                color = colorResource(id = R.color.color_branded).copy(alpha = 0.1f),
                shape = RoundedCornerShape(10.dp)
            ), contentAlignment = contentAlignment
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment
        ) {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            Text(
                text = reward,
                modifier = Modifier,
                style = primaryRegularTextStyle(fontWeight = FontWeight.Medium, R.dimen.text_size_15),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Extra caller content goes below the label; a null lambda adds nothing.
            content?.invoke()
        }
    }
}
