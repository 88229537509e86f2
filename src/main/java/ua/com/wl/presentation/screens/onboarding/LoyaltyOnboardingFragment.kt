/*
 * Inflates the loyalty onboarding layout and recolors parts of its Lottie animation when the view
 * is created. Two fixed lists of KeyPath addresses name shapes inside the animation. onCreateView
 * resolves a branded color and a dark color from resources and hands each path, with its color, to
 * setKeyPathColor. No path appears in both lists, so the order of the two loops does not decide
 * any shape's color.
 */
package ua.com.wl.presentation.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.model.KeyPath
import io.uployal.tride.R
import ua.com.wl.utils.setKeyPathColor

class LoyaltyOnboardingFragment : Fragment() {

    /**
     * Each KeyPath is matched from the top layer name down through nested group names to a fill,
     * and every name must match the animation file exactly. These shapes get the branded color.
     */
    val brandedKeyPaths = arrayOf(
        KeyPath("R forearm", "Group 1", "Fill 1"),
        KeyPath("R forearm", "Group 2", "Fill 1"),
        KeyPath("R forearm", "Group 3", "Fill 1"),
        KeyPath("R arm", "Group 3", "Fill 1"),
        KeyPath("torso", "Group 1", "Fill 1"),
        KeyPath("L arm", "Group 1", "Fill 1"),
        KeyPath("presnt", "Group 3", "Fill 1"),
        KeyPath("1", "Group 3", "Group 1", "Group 1", "Group 1", "Fill 1"),
        KeyPath("1", "Group 1", "Fill 1"),
        KeyPath("1", "Group 2", "Fill 1"),
        KeyPath("1", "Group 4", "Group 1", "Group 1", "Group 1", "Fill 1"),
        KeyPath("1", "Group 5", "Fill 1"),
    )
    /**
     * Shapes listed here receive the dark color.
     */
    val darkKeyPaths = arrayOf(
        KeyPath("rope", "Group 1", "Fill 1"),
        KeyPath("rope", "Group 2", "Fill 1"),
        KeyPath("rope", "Group 3", "Fill 1"),
        KeyPath("rope", "Group 4", "Fill 1"),
        KeyPath("presnt", "Group 2", "Fill 1"),
        KeyPath("rope", "Group 1", "Fill 1"),
        KeyPath("rope", "Group 2", "Fill 1"),
        KeyPath("rope", "Group 3", "Fill 1"),
        KeyPath("rope", "Group 4", "Fill 1"),
        KeyPath("presnt", "Group 2", "Fill 1"),
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_loyalty_onboarding, container, false)?.apply {
            val brandedAnimationColor = ContextCompat.getColor(requireContext(), R.color.color_branded)
            val darkAnimationColor = ContextCompat.getColor(requireContext(), R.color.color_anim_dark)
            // The !! makes a layout without this view id fail with a NullPointerException instead
            // of skipping the recoloring.
            val lottieFl = findViewById<LottieAnimationView>(R.id.loyaltyAnimationView)!!
            brandedKeyPaths.forEach { lottieFl.setKeyPathColor(brandedAnimationColor, it) }
            darkKeyPaths.forEach { lottieFl.setKeyPathColor(darkAnimationColor, it) }
        }
}
