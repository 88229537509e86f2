/*
 * Hosts the Compose sign-up form and connects its view model to navigation. It copies the city
 * picked in the selector into the view model's flows and turns a filled loyaltyCardArgs into a
 * single trip to the loyalty-card screen. It also lets the shared sign-state observer follow
 * uiState and reset it through consumeState.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.presentation.screens.auth.observeSignState

/**
 * Sign up a new phone with the code sent to it, a first name and a city; once signed up,
 * MainActivity opens. The city comes back from the auth city selector as "city_id" and
 * "city_name". When new phones sign up by loyalty card, the checked form goes on to the
 * loyalty-card screen, which signs up.
 */
@Injectable
class SignUpFragment : ComposeFragment<SignUpFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: SignUpFragmentVM.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model nothing is observed and the screen stays inert.
        val callbacks = this.callbacks ?: return
        observeSignState(callbacks.uiState, callbacks::consumeState)
        // The selector's result is read from this back-stack entry's saved state, so it arrives
        // when the form comes back on top. From then on the view model's flows hold it, even when
        // the form is redrawn.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Int>(CITY_ID)?.observe(viewLifecycleOwner) { callbacks.cityId.value = it }
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>(CITY_NAME)?.observe(viewLifecycleOwner) { callbacks.cityName.value = it }
        callbacks.loyaltyCardArgs.asLiveData().observe(viewLifecycleOwner) { args ->
            if (args == null) return@observe
            // Cleared before navigating so the same bundle can't navigate twice. The null that
            // follows is skipped by the check above, and coming back to this screen finds nothing
            // to follow.
            callbacks.loyaltyCardArgs.value = null
            findNavController().navigate(R.id.signUpByLoyaltyCard, args)
        }
    }

    @Composable
    override fun Content() {
        this.callbacks?.let { vm ->
            SignUpScreen(vm = vm, onPickCity = { findNavController().navigate(R.id.authCitySelector) })
        }
    }

    /** Made by the assisted factory from this screen's arguments (the phone and the code's length). */
    override fun createViewModel(): SignUpFragmentVM =
        viewModelFactory.create(arguments) as SignUpFragmentVM

    companion object {
        const val CITY_ID = "city_id"
        const val CITY_NAME = "city_name"
    }
}
