/*
 * Inflates the referral onboarding layout, unattached, so the fragment manager can place it in the
 * pager's container; it has no state or handlers.
 */
package ua.com.wl.presentation.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.uployal.tride.R

/**
 * The referral programme page: friends invited bring bonuses. Its animation keeps the colours of
 * its own file.
 */
class ReferralSystemOnboardingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_referral_system_onboarding, container, false)
}
