/*
 * Empty holder class with a private constructor and an empty companion object.
 */
package ua.com.wl.presentation.screens.onboarding

class OnboardingViewPagerFragmentDirections private constructor() {
    companion object
}
