/*
 * A Compose fragment for signing in with a code. It draws SignInScreen from its view model and
 * hands that view model's state to observeSignState, which shows the dialogs and opens
 * MainActivity.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.presentation.screens.auth.observeSignState

/**
 * Sign in with the code sent to the phone; once signed in, MainActivity opens.
 */
@Injectable
class SignInFragment : ComposeFragment<SignInFragmentVM>() {

    /**
     * Injected before createViewModel runs.
     */
    @Inject
    lateinit var viewModelFactory: SignInFragmentVM.Factory

    /**
     * The observer needs the view lifecycle, so it is attached once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model, nothing is observed.
        val callbacks = this.callbacks ?: return
        // consumeState resets the view model to idle, so a recreated view does not repeat a dialog
        // or a navigation.
        observeSignState(callbacks.uiState, callbacks::consumeState)
    }

    @Composable
    override fun Content() {
        // Draws nothing until a view model exists.
        this.callbacks?.let { SignInScreen(vm = it) }
    }

    /** Made by the assisted factory from this screen's arguments (the phone and the code's length). */
    override fun createViewModel(): SignInFragmentVM =
        viewModelFactory.create(arguments) as SignInFragmentVM
}
