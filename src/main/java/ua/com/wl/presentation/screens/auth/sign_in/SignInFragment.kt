package ua.com.wl.presentation.screens.auth.sign_in

import ua.com.wl.archetype.core.android.view.fragment.BaseFragment

/**
 * Sign in with the code sent to the phone. Only its type is used yet (AuthActivity tells it apart
 * from other screens); its screen and view model come with the sign-in step.
 */
class SignInFragment : BaseFragment()
