/*
 * Renders two looping Lottie animations from raw resources and recolors chosen shapes at runtime,
 * so they follow the app's color resources instead of the colors stored in the animation files.
 * Each composable reads its colors with colorResource and builds a list of COLOR_FILTER overrides,
 * each keyed by a path of layer, group and shape names. It then hands that list, with the loaded
 * composition, to LottieAnimation, which applies each filter to the content its path matches.
 * InviteFriendsAnim uses one color resource plus Color.Transparent, and ReferralSystemAnim uses
 * two color resources plus Color.Transparent. Neither keeps state beyond what the Lottie remember
 * helpers hold, and the caller's Modifier decides size and placement.
 */
package ua.com.wl.presentation.screens.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import io.uployal.tride.R

/**
 * Shows the invite_friends animation on a loop with seventeen color overrides. Sixteen key paths
 * get the branded color, and one, Layer 1 Group 14 Fill 1, gets Color.Transparent. The modifier
 * has no default, so every call site must pass one. Key path segments must match the layer, group
 * and shape names inside the raw animation exactly, at every level, because no wildcard segments
 * are used. If the animation file is replaced or its layers are renamed, a path that no longer
 * matches changes nothing, and the file's own color shows for that shape.
 */
@Composable
fun InviteFriendsAnim(modifier: Modifier) {
    // Read during composition, so the value follows the current configuration, for example a
    // night-mode variant of color_branded if the resources define one. Every override lambda below
    // converts it with toArgb, which gives the packed ARGB int that SimpleColorFilter takes.
    // Because the lambdas capture this value, editing the resource recolors all sixteen branded
    // shapes together.
    val brandedColor = colorResource(id = R.color.color_branded)

    // The result is remembered for this spec, so the raw resource is loaded once rather than on
    // every recomposition. Loading is asynchronous: value stays null until parsing finishes, and
    // LottieAnimation draws nothing while it gets a null composition, so the area can be empty at
    // first. If parsing fails, value stays null, which also shows as an empty area instead of an
    // exception here.
    val compositionResult = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.invite_friends))
    // Each rememberLottieDynamicProperty pairs a property, COLOR_FILTER in every entry here, with
    // a key path and a lambda that supplies the value. rememberLottieDynamicProperties then
    // bundles them into one object for LottieAnimation. A path such as Layer 1, Group 18, Group
    // 11, Fill 1 names every nesting level down to one fill or stroke, so sibling shapes in the
    // same group keep their own colors. No entry depends on another, so recoloring one more shape
    // means adding one more call with its exact path.
    val dynamicProperties = rememberLottieDynamicProperties(
        // Layer 8 Group 24 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 8", "Group 24", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 7 Group 19 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 7", "Group 19", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 7 Group 21 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 7", "Group 21", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 7 Group 22 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 7", "Group 22", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 6 Group 16 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 6", "Group 16", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 6 Group 18 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 6", "Group 18", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 6 Group 19 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 6", "Group 19", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 5 Group 1 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 5", "Group 1", "Stroke 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 4 Group 3 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 4", "Group 3", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 2 Group 11 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 11", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 2 Group 12 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 12", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 2 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 3 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 3", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 18 Group 11 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 18", "Group 11", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 18 Group 12 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 18", "Group 12", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 18 Group 13 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 18", "Group 13", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 14 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 14", "Fill 1")
        ) { SimpleColorFilter(Color.Transparent.toArgb()) }
    )
    // The composition passed in is the possibly null value from compositionResult, and playback
    // begins once loading completes. IterateForever restarts the animation each time it reaches
    // the end, for as long as this composable stays in composition. dynamicProperties is what
    // applies the overrides built above; without this argument the animation would draw with the
    // colors stored in its file.
    LottieAnimation(
        composition = compositionResult.value,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
        dynamicProperties = dynamicProperties,
    )
}

/**
 * Shows the referral_system animation on a loop with fifty-eight color overrides: seventeen key
 * paths take the branded color, thirty-six take color_anim_dark, and five take Color.Transparent.
 * Fills and strokes are targeted separately, so Layer 2 Group 1 has both its Stroke 1 and its Fill
 * 1 listed, each with the dark color. Inside Layer 1 Group 2, subgroups 1, 5 and 6 are branded, 2
 * and 7 through 11 are dark, and 3 and 4 are transparent. Moving one path to another color block
 * changes only that shape.
 */
@Composable
fun ReferralSystemAnim(modifier: Modifier) {

    // The same color resource InviteFriendsAnim uses, so editing color_branded changes both
    // animations together. It is read in composition and therefore follows the current
    // configuration. None of the seventeen paths that use it is a stroke.
    val brandedColor = colorResource(id = R.color.color_branded)
    // The second recoloring color. Every Stroke 1 path in this function gets this value, along
    // with several fills, for thirty-six overrides in all. Because all of them read this single
    // captured value through their lambdas, changing color_anim_dark recolors them together
    // without touching the list.
    val darkColor = colorResource(id = R.color.color_anim_dark)
    // Held as a local so the five transparent overrides read it the same way the others read their
    // resource colors. InviteFriendsAnim uses Color.Transparent inline instead. Its toArgb value
    // is a fully transparent ARGB int.
    val transparent = Color.Transparent

    // Entries are grouped by color rather than by layer: all branded ones first, then all dark,
    // then all transparent. No two entries repeat a key path, so each listed shape gets exactly
    // one filter from this list. To find a shape's color, search for its path rather than scanning
    // by layer number. Each lambda is called by Lottie when it needs the filter, and it returns a
    // filter built from the color captured in this composition.
    val dynamicProperties = rememberLottieDynamicProperties(
        // Layer 7 Group 2 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 7", "Group 2", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 7 Group 3 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 7", "Group 3", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 5 Group 4 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 5", "Group 4", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 4 Group 1 Group 1 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 4", "Group 1", "Group 1", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 4 Group 4 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 4", "Group 4", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 2 Group 4 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 4", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 2 Group 20 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 20", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 1 Group 1 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 1", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 1 Group 2 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 2", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 1 Group 5 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 5", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 1 Group 7 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 7", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 1 Group 10 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 10", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 1 Group 13 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 13", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 1 Group 17 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 17", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 2 Group 5 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Group 5", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 2 Group 6 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Group 6", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 1 Group 2 Group 1 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Group 1", "Fill 1")
        ) { SimpleColorFilter(brandedColor.toArgb()) },
        // Layer 7 Group 1 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 7", "Group 1", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 6 Group 1 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 6", "Group 1", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 5 Group 2 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 5", "Group 2", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 4 Group 2 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 4", "Group 2", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 3 Group 1 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 3", "Group 1", "Fill 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 3 Group 2 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 3", "Group 2", "Fill 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 1 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 1", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 1 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 1", "Fill 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 2 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 2", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 2 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 2", "Fill 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 3 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 3", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 5 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 5", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 6 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 6", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 7 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 7", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 8 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 8", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 9 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 9", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 10 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 10", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 11 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 11", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 12 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 12", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 13 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 13", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 14 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 14", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 15 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 15", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 16 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 16", "Fill 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 18 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 18", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 2 Group 19 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 2", "Group 19", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 1 Group 1 Group 3 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 3", "Fill 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 1 Group 1 Group 8 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 8", "Fill 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 1 Group 1 Group 12 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 12", "Fill 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 1 Group 1 Group 14 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 14", "Fill 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 1 Group 1 Group 15 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 15", "Fill 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 1 Group 2 Group 2 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Group 2", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 1 Group 2 Group 7 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Group 7", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 1 Group 2 Group 8 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Group 8", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 1 Group 2 Group 9 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Group 9", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 1 Group 2 Group 10 Stroke 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Group 10", "Stroke 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 1 Group 2 Group 11 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Group 11", "Fill 1")
        ) { SimpleColorFilter(darkColor.toArgb()) },
        // Layer 4 Group 3 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 4", "Group 3", "Fill 1")
        ) { SimpleColorFilter(transparent.toArgb()) },
        // Layer 1 Group 1 Group 9 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 9", "Fill 1")
        ) { SimpleColorFilter(transparent.toArgb()) },
        // Layer 1 Group 1 Group 11 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 1", "Group 11", "Fill 1")
        ) { SimpleColorFilter(transparent.toArgb()) },
        // Layer 1 Group 2 Group 3 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Group 3", "Fill 1")
        ) { SimpleColorFilter(transparent.toArgb()) },
        // Layer 1 Group 2 Group 4 Fill 1
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            keyPath = arrayOf("Layer 1", "Group 2", "Group 4", "Fill 1")
        ) { SimpleColorFilter(transparent.toArgb()) },
    )

    // Unlike InviteFriendsAnim, this requests the composition inline as an argument. It is still a
    // remembered call inside this composable, so the raw resource is loaded once, and .value is
    // null until parsing finishes, with nothing drawn until then. Looping with IterateForever and
    // applying dynamicProperties work the same as in InviteFriendsAnim, so adding or removing
    // recolored shapes only touches the list above.
    LottieAnimation(
        composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.referral_system)).value,
        modifier = modifier,
        iterations = LottieConstants.IterateForever,
        dynamicProperties = dynamicProperties,
    )

}
