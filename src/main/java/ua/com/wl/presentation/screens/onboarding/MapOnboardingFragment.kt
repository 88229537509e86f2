/*
 * Builds the map onboarding screen by inflating its layout and recoloring its Lottie animation.
 * Three KeyPath lists name shapes by layer, group and fill or stroke. onCreateView pairs the
 * branded list and the dark list with colors resolved from resources, and the white list with
 * Color.WHITE, passing each path to setKeyPathColor. Colors are resolved from the fragment's
 * context each time the view is created. The three lists share no path, so the order of the
 * branded, dark and white loops affects no final color.
 */
package ua.com.wl.presentation.screens.onboarding

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.model.KeyPath
import io.uployal.tride.R
import ua.com.wl.utils.setKeyPathColor

class MapOnboardingFragment : Fragment() {

    /**
     * Only these two fills use a fixed white that does not come from resources, so they stay the
     * same whatever color resources the context supplies.
     */
    val whiteKeyPaths = arrayOf(
        KeyPath("Layer 9", "Group 1", "Fill 1"),
        KeyPath("Layer 2", "Group 1", "Fill 1"),
    )

    /**
     * Mixes one stroke with fills. A path ending in Stroke 1 targets a shape's outline and one
     * ending in Fill 1 targets its interior, so both names must be listed to color both.
     */
    val brandedKeyPaths = arrayOf(
        KeyPath("Layer 11", "Group 1", "Stroke 1"),
        KeyPath("Layer 8", "Group 1", "Fill 1"),
        KeyPath("Layer 7", "Group 1", "Group 2", "Fill 1"),
        KeyPath("Layer 5", "Group 18", "Fill 1"),
        KeyPath("Layer 5", "Group 22", "Fill 1"),
        KeyPath("Layer 5", "Group 26", "Fill 1"),
        KeyPath("Layer 4", "Group 2", "Fill 1"),
        KeyPath("Layer 3", "Group 2", "Fill 1"),
    )

    /**
     * Most entries end in Stroke 1, which gives the drawing dark outlines. Where a group is listed
     * with both Stroke 1 and Fill 1, as Layer 7 Group 2 Group 2 is, the outline and the interior
     * both turn dark. Groups 22 and 26 of Layer 5 get branded fills from brandedKeyPaths and dark
     * strokes from this list.
     */
    val darkKeyPaths = arrayOf(
        KeyPath("Layer 13", "Group 1", "Stroke 1"),
        KeyPath("Layer 13", "Group 2", "Stroke 1"),
        KeyPath("Layer 13", "Group 3", "Stroke 1"),
        KeyPath("Layer 13", "Group 4", "Stroke 1"),
        KeyPath("Layer 13", "Group 5", "Stroke 1"),
        KeyPath("Layer 12", "Group 1", "Stroke 1"),
        KeyPath("Layer 12", "Group 2", "Stroke 1"),
        KeyPath("Layer 12", "Group 3", "Stroke 1"),
        KeyPath("Layer 12", "Group 4", "Stroke 1"),
        KeyPath("Layer 12", "Group 5", "Stroke 1"),
        KeyPath("Layer 10", "Group 1", "Stroke 1"),
        KeyPath("Layer 7", "Group 1", "Group 1", "Stroke 1"),
        KeyPath("Layer 7", "Group 2", "Group 1", "Stroke 1"),
        KeyPath("Layer 7", "Group 2", "Group 2", "Stroke 1"),
        KeyPath("Layer 7", "Group 2", "Group 2", "Fill 1"),
        KeyPath("Layer 7", "Group 2", "Group 3", "Stroke 1"),
        KeyPath("Layer 7", "Group 2", "Group 3", "Fill 1"),
        KeyPath("Layer 7", "Group 2", "Group 4", "Stroke 1"),
        KeyPath("Layer 7", "Group 2", "Group 5", "Fill 1"),
        KeyPath("Layer 7", "Group 2", "Group 6", "Fill 1"),
        KeyPath("Layer 6", "Group 1", "Fill 1"),
        KeyPath("Layer 6", "Group 2", "Fill 1"),
        KeyPath("Layer 5", "Group 1", "Stroke 1"),
        KeyPath("Layer 5", "Group 2", "Stroke 1"),
        KeyPath("Layer 5", "Group 3", "Stroke 1"),
        KeyPath("Layer 5", "Group 4", "Stroke 1"),
        KeyPath("Layer 5", "Group 4", "Stroke 1"),
        KeyPath("Layer 5", "Group 5", "Stroke 1"),
        KeyPath("Layer 5", "Group 6", "Stroke 1"),
        KeyPath("Layer 5", "Group 7", "Stroke 1"),
        KeyPath("Layer 5", "Group 8", "Stroke 1"),
        KeyPath("Layer 5", "Group 9", "Fill 1"),
        KeyPath("Layer 5", "Group 10", "Fill 1"),
        KeyPath("Layer 5", "Group 11", "Stroke 1"),
        KeyPath("Layer 5", "Group 12", "Stroke 1"),
        KeyPath("Layer 5", "Group 13", "Stroke 1"),
        KeyPath("Layer 5", "Group 14", "Stroke 1"),
        KeyPath("Layer 5", "Group 15", "Stroke 1"),
        KeyPath("Layer 5", "Group 16", "Stroke 1"),
        KeyPath("Layer 5", "Group 17", "Stroke 1"),
        KeyPath("Layer 5", "Group 19", "Stroke 1"),
        KeyPath("Layer 5", "Group 20", "Stroke 1"),
        KeyPath("Layer 5", "Group 21", "Stroke 1"),
        KeyPath("Layer 5", "Group 21", "Fill 1"),
        KeyPath("Layer 5", "Group 22", "Stroke 1"),
        KeyPath("Layer 5", "Group 23", "Stroke 1"),
        KeyPath("Layer 5", "Group 24", " Stroke 1"),
        KeyPath("Layer 5", "Group 25", "Stroke 1"),
        KeyPath("Layer 5", "Group 25", "Fill 1"),
        KeyPath("Layer 5", "Group 26", "Stroke 1"),
        KeyPath("Layer 5", "Group 27", "Stroke 1"),
        KeyPath("Layer 5", "Group 28", "Stroke 1"),
        KeyPath("Layer 5", "Group 29", "Stroke 1"),
        KeyPath("Layer 5", "Group 30", "Stroke 1"),
        KeyPath("Layer 5", "Group 31", "Stroke 1"),
        KeyPath("Layer 4", "Group 1", "Stroke 1"),
        KeyPath("Layer 4", "Group 3", "Group 3", "Stroke 1"),
        KeyPath("Layer 4", "Group 3", "Group 4", "Stroke 1"),
        KeyPath("Layer 4", "Group 3", "Group 5", "Stroke 1"),
        KeyPath("Layer 4", "Group 3", "Group 6", "Stroke 1"),
        KeyPath("Layer 4", "Group 3", "Group 7", "Stroke 1"),
        KeyPath("Layer 1", "Group 1", "Stroke 1"),
    )

    /**
     * Returns the inflated view, or null, through ?.apply. All recoloring runs inside apply,
     * before the view is returned to the caller.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_map_onboarding, container, false)?.apply {
            val brandedAnimationColor = ContextCompat.getColor(requireContext(), R.color.color_branded)
            val darkAnimationColor = ContextCompat.getColor(requireContext(), R.color.color_anim_dark)
            // The !! throws if the layout lacks mapAnimationView, rather than silently leaving the
            // animation uncolored.
            val lottieFl = findViewById<LottieAnimationView>(R.id.mapAnimationView)!!
            brandedKeyPaths.forEach { lottieFl.setKeyPathColor(brandedAnimationColor, it) }
            darkKeyPaths.forEach { lottieFl.setKeyPathColor(darkAnimationColor, it) }
            // Color.WHITE is an ARGB int like the resolved colors, so it goes through the same
            // call.
            whiteKeyPaths.forEach { lottieFl.setKeyPathColor(Color.WHITE, it) }
        }
}
