/*
 * Inflates the notifications onboarding layout and leaves attachment to the fragment manager; the
 * page keeps no state and reacts to nothing.
 */
package ua.com.wl.presentation.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.uployal.tride.R

/**
 * The last page: notifications about bonuses and offers. Its animation keeps the colours of its
 * own file.
 */
class PushOnboardingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_push_onboarding, container, false)
}
