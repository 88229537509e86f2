/*
 * Inflates the menu onboarding layout and recolors its Lottie animation from two KeyPath lists.
 * The branded list covers the basket parts and one phone group. The dark list covers the fr,
 * finger, buttom, phone and hand parts and the BG layer's l1 and l2 groups. onCreateView resolves
 * both colors from resources each time the view is created and passes every path, with its color,
 * to setKeyPathColor. Unlike the loyalty and map fragments, it looks up the animation view with a
 * safe call, so a layout without that view yields an uncolored animation instead of a crash.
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

/**
 * Holds no state besides the two path arrays, which are instance properties and so are built again
 * for each fragment instance.
 */
class MenuOnboardingFragment : Fragment() {

    /**
     * Names nest deeper here: the top layer name is followed by a second name such as basket or
     * phone before the groups. Groups 6 to 9 of basket are addressed without a Fill or Stroke
     * element, so those paths end at the group itself rather than at one shape inside it.
     */
    val brandedKeyPaths = arrayOf(
        KeyPath("Basket", "basket", "Group 1", "Fill 1"),
        KeyPath("Basket", "basket", "Group 2", "Fill 1"),
        KeyPath("Basket", "basket", "Group 3", "Fill 1"),
        KeyPath("Basket", "basket", "Group 4", "Fill 1"),
        KeyPath("Basket", "basket", "Group 5", "Fill 1"),
        KeyPath("Basket", "basket", "Group 6"),
        KeyPath("Basket", "basket", "Group 7"),
        KeyPath("Basket", "basket", "Group 8"),
        KeyPath("Basket", "basket", "Group 9"),
        KeyPath("Hand", "phone", "Group 3", "Stroke 1"),
        KeyPath("Hand", "phone", "Group 3", "Fill 1"),
    )

    /**
     * Hand phone Groups 1 and 2 are dark, while Group 3 of the same phone is branded in both
     * stroke and fill, so the phone carries both colors. The finger paths reach different depths,
     * down to four nested groups, and each must mirror the animation file's nesting exactly to
     * match.
     */
    val darkKeyPaths = arrayOf(
        KeyPath("Basket", "fr", "Group 1", "Stroke 1"),
        KeyPath("Hand", "finger", "Group 1", "Group 1", "Group 1", "Group 1", "Fill 1"),
        KeyPath("Hand", "finger", "Group 1", "Group 2", "Fill 1"),
        KeyPath("Hand", "buttom", "Group 1", "Group 1", " Fill 1"),
        KeyPath("Hand", "phone", "Group 1", "Fill 1"),
        KeyPath("Hand", "phone", "Group 2", "Fill 1"),
        KeyPath("Hand", "hand", "Group 1", "Stroke 1"),
        KeyPath("BG", "l2", "Group 1", "Fill 1"),
        KeyPath("BG", "l2", "Group 2", "Fill 1"),
        KeyPath("BG", "l2", "Group 3", "Fill 1"),
        KeyPath("BG", "l2", "Group 4", "Fill 1"),
        KeyPath("BG", "l2", "Group 5", "Fill 1"),
        KeyPath("BG", "l2", "Group 6", "Fill 1"),
        KeyPath("BG", "l2", "Group 7", "Fill 1"),
        KeyPath("BG", "l2", "Group 8", "Fill 1"),
        KeyPath("BG", "l2", "Group 9", "Fill 1"),
        KeyPath("BG", "l2", "Group 10", "Fill 1"),
        KeyPath("BG", "l2", "Group 11", "Fill 1"),
        KeyPath("BG", "l2", "Group 12", "Fill 1"),
        KeyPath("BG", "l2", "Group 13", "Fill 1"),
        KeyPath("BG", "l2", "Group 14", "Fill 1"),
        KeyPath("BG", "l2", "Group 15", "Fill 1"),
        KeyPath("BG", "l2", "Group 16", "Fill 1"),
        KeyPath("BG", "l2", "Group 17", "Fill 1"),
        KeyPath("BG", "l2", "Group 18", "Fill 1"),
        KeyPath("BG", "l2", "Group 19", "Fill 1"),
        KeyPath("BG", "l2", "Group 20", "Fill 1"),
        KeyPath("BG", "l2", "Group 21", "Fill 1"),
        KeyPath("BG", "l2", "Group 22", "Fill 1"),
        KeyPath("BG", "l2", "Group 23", "Fill 1"),
        KeyPath("BG", "l2", "Group 24", "Fill 1"),
        KeyPath("BG", "l2", "Group 25", "Fill 1"),
        KeyPath("BG", "l2", "Group 26", "Fill 1"),
        KeyPath("BG", "l2", "Group 27", "Fill 1"),
        KeyPath("BG", "l2", "Group 28", "Fill 1"),
        KeyPath("BG", "l2", "Group 29", "Fill 1"),
        KeyPath("BG", "l2", "Group 30", "Fill 1"),
        KeyPath("BG", "l1", "Group 1", "Fill 1"),
        KeyPath("BG", "l1", "Group 2", "Fill 1"),
        KeyPath("BG", "l1", "Group 3", "Fill 1"),
        KeyPath("BG", "l1", "Group 4", "Fill 1"),
        KeyPath("BG", "l1", "Group 5", "Fill 1"),
        KeyPath("BG", "l1", "Group 6", "Fill 1"),
        KeyPath("BG", "l1", "Group 7", "Fill 1"),
        KeyPath("BG", "l1", "Group 8", "Fill 1"),
        KeyPath("BG", "l1", "Group 9", "Fill 1"),
        KeyPath("BG", "l1", "Group 10", "Fill 1"),
        KeyPath("BG", "l1", "Group 11", "Fill 1"),
        KeyPath("BG", "l1", "Group 12", "Fill 1"),
        KeyPath("BG", "l1", "Group 13", "Fill 1"),
        KeyPath("BG", "l1", "Group 14", "Fill 1"),
        KeyPath("BG", "l1", "Group 15", "Fill 1"),
        KeyPath("BG", "l1", "Group 16", "Fill 1"),
        KeyPath("BG", "l1", "Group 17", "Fill 1"),
        KeyPath("BG", "l1", "Group 18", "Fill 1"),
        KeyPath("BG", "l1", "Group 19", "Fill 1"),
        KeyPath("BG", "l1", "Group 20", "Fill 1"),
        KeyPath("BG", "l1", "Group 22", "Fill 1"),
        KeyPath("BG", "l1", "Group 23", "Fill 1"),
        KeyPath("BG", "l1", "Group 24", "Fill 1"),
        KeyPath("BG", "l1", "Group 25", "Fill 1"),
        KeyPath("BG", "l1", "Group 26", "Fill 1"),
        KeyPath("BG", "l1", "Group 27", "Fill 1"),
        KeyPath("BG", "l1", "Group 28", "Fill 1"),
        KeyPath("BG", "l1", "Group 29", "Fill 1"),
        KeyPath("BG", "l1", "Group 30", "Fill 1"),
        KeyPath("BG", "l1", "Group 31", "Fill 1"),
        KeyPath("BG", "l1", "Group 32", "Fill 1"),
        KeyPath("BG", "l1", "Group 33", "Fill 1"),
        KeyPath("BG", "l1", "Group 34", "Fill 1"),
        KeyPath("BG", "l1", "Group 35", "Fill 1"),
        KeyPath("BG", "l1", "Group 36", "Fill 1"),
        KeyPath("BG", "l1", "Group 37", "Fill 1"),
        KeyPath("BG", "l1", "Group 38", "Fill 1"),
        KeyPath("BG", "l1", "Group 39", "Fill 1"),
        KeyPath("BG", "l1", "Group 40", "Fill 1"),
        KeyPath("BG", "l1", "Group 41", "Fill 1"),
        KeyPath("BG", "l1", "Group 42", "Fill 1"),
        KeyPath("BG", "l1", "Group 43", "Fill 1"),
        KeyPath("BG", "l1", "Group 44", "Fill 1"),
        KeyPath("BG", "l1", "Group 45", "Fill 1"),
        KeyPath("BG", "l1", "Group 46", "Fill 1"),
        KeyPath("BG", "l1", "Group 47", "Fill 1"),
        KeyPath("BG", "l1", "Group 48", "Fill 1"),
        KeyPath("BG", "l1", "Group 49", "Fill 1"),
        KeyPath("BG", "l1", "Group 50", "Fill 1"),
        KeyPath("BG", "l1", "Group 51", "Fill 1"),
        KeyPath("BG", "l1", "Group 52", "Fill 1"),
        KeyPath("BG", "l1", "Group 53", "Fill 1"),
        KeyPath("BG", "l1", "Group 54", "Fill 1"),
        KeyPath("BG", "l1", "Group 55", "Fill 1"),
        KeyPath("BG", "l1", "Group 56", "Fill 1"),
        KeyPath("BG", "l1", "Group 57", "Fill 1"),
        KeyPath("BG", "l1", "Group 58", "Fill 1"),
        KeyPath("BG", "l1", "Group 59", "Fill 1"),
        KeyPath("BG", "l1", "Group 60", "Fill 1"),
        KeyPath("BG", "l1", "Group 61", "Fill 1"),
        KeyPath("BG", "l1", "Group 62", "Fill 1"),
    )

    /**
     * The expression body returns View? because of ?.apply, which satisfies the nullable return
     * type of Fragment.onCreateView. Every color is applied before the view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_menu_onboarding, container, false)?.apply {
            // requireContext() succeeds here because onCreateView runs while the fragment is
            // attached. Called after detaching, it would throw IllegalStateException.
            val brandedAnimationColor = ContextCompat.getColor(requireContext(), R.color.color_branded)
            val darkAnimationColor = ContextCompat.getColor(requireContext(), R.color.color_anim_dark)
            // There is no !! here: findViewById may yield null, and the ?. calls below then skip
            // every path without error.
            val lottieFl = findViewById<LottieAnimationView>(R.id.menuAnimationView)
            brandedKeyPaths.forEach { lottieFl?.setKeyPathColor(brandedAnimationColor, it) }
            // Dark colors are applied after branded ones. Because the two lists share no path,
            // swapping the loops would give the same result.
            darkKeyPaths.forEach { lottieFl?.setKeyPathColor(darkAnimationColor, it) }
        }
}
