/*
 * Builds the app's Compose text styles, each pairing a text color resource with a text size
 * resource and the shared Roboto family. Every factory resolves its color and size with
 * colorResource and dimensionResource, so it must run inside composition and picks up
 * configuration-qualified resource values. The size is passed through dpToSp, and line height is
 * always that same value times 1.1; for example, a size resolving to 16 sp gives a line height of
 * 17.6 sp. Weight defaults to Normal where a parameter exists, but secondaryRegularTextStyle
 * requires it, and greyLargeTextStyle and brandedSmallTextStyle fix it at Normal. Factories with a
 * @DimenRes size parameter let callers swap the default size resource while keeping the color and
 * the 1.1 ratio.
 */
package ua.com.wl.presentation.compose.text_style

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import io.uployal.tride.R
import ua.com.wl.presentation.compose.utils.dpToSp

/**
 * Single top-level family shared by every style below, mapping six weights from Thin to Black to
 * their bundled Roboto font resources. A style asking for a weight not listed here, such as
 * SemiBold, is resolved by Compose's font matching to one of these six faces. Adding a new weight
 * therefore means adding its font file and an entry here.
 */
val robotoFontFamily = FontFamily(
    listOf(
        Font(R.font.roboto_thin, FontWeight.Thin),
        Font(R.font.roboto_light, FontWeight.Light),
        Font(R.font.roboto_regular, FontWeight.Normal),
        Font(R.font.roboto_medium, FontWeight.Medium),
        Font(R.font.roboto_bold, FontWeight.Bold),
        Font(R.font.roboto_black, FontWeight.Black)
    )
)

/**
 * Compose text style with the secondary text color and the large text size
 */
@Composable
fun secondaryLargeTextStyle(
    weight: FontWeight = FontWeight.Normal
) =
    TextStyle(
        color = colorResource(id = R.color.color_text_secondary),
        fontSize = dimensionResource(id = R.dimen.text_size_large).dpToSp(),
        fontWeight = weight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = R.dimen.text_size_large).dpToSp() * 1.1
    )

/**
 * Compose text style with the primary text color and the large text size by default
 */
@Composable
fun primaryLargeTextStyle(
    weight: FontWeight = FontWeight.Normal,
    @DimenRes size: Int = R.dimen.text_size_large
) =
    TextStyle(
        color = colorResource(id = R.color.color_text_primary),
        fontSize = dimensionResource(id = size).dpToSp(),
        fontWeight = weight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = size).dpToSp() * 1.1
    )

/**
 * Compose text style with the grey text color and the large text size
 */
@Composable
fun greyLargeTextStyle() =
    TextStyle(
        color = colorResource(id = R.color.color_text_grey),
        fontSize = dimensionResource(id = R.dimen.text_size_large).dpToSp(),
        fontWeight = FontWeight.Normal,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = R.dimen.text_size_large).dpToSp() * 1.1
    )

/**
 * Compose text style with the primary text color and the medium text size by default
 */
@Composable
fun primaryMediumTextStyle(
    fontWeight: FontWeight = FontWeight.Normal,
    @DimenRes size: Int = R.dimen.text_size_medium
) =
    TextStyle(
        color = colorResource(id = R.color.color_text_primary),
        fontSize = dimensionResource(id = size).dpToSp(),
        fontWeight = fontWeight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = size).dpToSp() * 1.1
    )

/**
 * Compose text style with the grey text color and the medium text size
 */
@Composable
fun greyMediumTextStyle(
    fontWeight: FontWeight = FontWeight.Normal
) =
    TextStyle(
        color = colorResource(id = R.color.color_text_grey),
        fontSize = dimensionResource(id = R.dimen.text_size_medium).dpToSp(),
        fontWeight = fontWeight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = R.dimen.text_size_medium).dpToSp() * 1.1
    )

/**
 * Compose text style with the branded color and the regular text size
 */
@Composable
fun brandedRegularTextStyle(
    weight: FontWeight = FontWeight.Normal
) =
    TextStyle(
        color = colorResource(id = R.color.color_branded),
        fontSize = dimensionResource(id = R.dimen.text_size_regular).dpToSp(),
        fontWeight = weight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = R.dimen.text_size_regular).dpToSp() * 1.1
    )

/**
 * Compose text style with the secondary text color and the regular text size
 */
@Composable
fun secondaryRegularTextStyle(
    weight: FontWeight
) =
    TextStyle(
        color = colorResource(id = R.color.color_text_secondary),
        fontSize = dimensionResource(id = R.dimen.text_size_regular).dpToSp(),
        fontWeight = weight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = R.dimen.text_size_regular).dpToSp() * 1.1
    )

/**
 * Compose text style with the primary text color and the regular text size by default
 */
@Composable
fun primaryRegularTextStyle(
    fontWeight: FontWeight = FontWeight.Normal,
    @DimenRes size: Int = R.dimen.text_size_regular
) =
    TextStyle(
        color = colorResource(id = R.color.color_text_primary),
        fontSize = dimensionResource(id = size).dpToSp(),
        fontWeight = fontWeight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = size).dpToSp() * 1.1
    )

/**
 * Compose text style with the grey text color and the regular text size by default
 */
@Composable
fun greyRegularTextStyle(
    weight: FontWeight = FontWeight.Normal,
    @DimenRes size: Int = R.dimen.text_size_regular
) =
    TextStyle(
        color = colorResource(id = R.color.color_text_grey),
        fontSize = dimensionResource(id = size).dpToSp(),
        fontWeight = weight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = size).dpToSp() * 1.1
    )

/**
 * Compose text style with the secondary text color and the small text size
 */
@Composable
fun secondarySmallTextStyle(
    weight: FontWeight = FontWeight.Normal
) =
    TextStyle(
        color = colorResource(id = R.color.color_text_secondary),
        fontSize = dimensionResource(id = R.dimen.text_size_small).dpToSp(),
        fontWeight = weight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = R.dimen.text_size_small).dpToSp() * 1.1
    )

/**
 * Compose text style with the branded color and the small text size
 */
@Composable
fun brandedSmallTextStyle() =
    TextStyle(
        color = colorResource(id = R.color.color_branded),
        fontSize = dimensionResource(id = R.dimen.text_size_small).dpToSp(),
        fontWeight = FontWeight.Normal,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = R.dimen.text_size_small).dpToSp() * 1.1
    )

/**
 * Compose text style with the primary text color and the small text size
 */
@Composable
fun primarySmallTextStyle(
    fontWeight: FontWeight = FontWeight.Normal
) =
    TextStyle(
        color = colorResource(id = R.color.color_text_primary),
        fontSize = dimensionResource(id = R.dimen.text_size_small).dpToSp(),
        fontWeight = fontWeight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = R.dimen.text_size_small).dpToSp() * 1.1
    )

/**
 * Compose text style with the grey text color and the small text size
 */
@Composable
fun greySmallTextStyle(
    weight: FontWeight = FontWeight.Normal
) =
    TextStyle(
        color = colorResource(id = R.color.color_text_grey),
        fontSize = dimensionResource(id = R.dimen.text_size_small).dpToSp(),
        fontWeight = weight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = R.dimen.text_size_small).dpToSp() * 1.1
    )
/**
 * Compose text style with the primary text color and the extra large text size by default
 */
@Composable
fun primaryExtraLargeTextStyle(
    weight: FontWeight = FontWeight.Normal,
    @DimenRes size: Int = R.dimen.text_size_x_large
) =
    TextStyle(
        color = colorResource(id = R.color.color_text_primary),
        fontSize = dimensionResource(id = size).dpToSp(),
        fontWeight = weight,
        fontFamily = robotoFontFamily,
        lineHeight = dimensionResource(id = size).dpToSp() * 1.1
    )
