/*
 * Inflates the promotions onboarding layout without attaching it, since the fragment manager adds
 * the returned view to its container; it holds no state or logic.
 */
package ua.com.wl.presentation.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.uployal.tride.R

/**
 * The promotions page, shown instead of the menu page in retail builds. Its animation keeps the
 * colours of its own file.
 */
class PromotionsOnboardingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_promotions_onboarding, container, false)
}
