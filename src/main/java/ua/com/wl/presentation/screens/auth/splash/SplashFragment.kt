/*
 * Waits on the view's lifecycle scope, then navigates with the action that
 * SplashFragmentVM.nextAction returns. The view model is built by the injected
 * ViewModelProvider.Factory. Because the coroutine belongs to the view's lifecycle, leaving before
 * the delay ends cancels the navigation.
 */
package ua.com.wl.presentation.screens.auth.splash

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.databinding.FragmentSplashBinding

/**
 * The start destination of the auth graph: shows the splash for a moment, or not at all when the
 * activity was started with skip_splash, then goes on where its view model decides.
 */
@Injectable
class SplashFragment : BindingFragment<FragmentSplashBinding, SplashFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.fragment_splash

    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, viewModelFactory)[SplashFragmentVM::class.java]

    override fun onBindingReady() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast needs no check, because createViewModel always asks ViewModelProvider for a
        // SplashFragmentVM.
        val viewModel = callbacks as SplashFragmentVM
        // A missing argument or bundle means the splash is shown, since skip_splash counts as
        // false unless it is set.
        val skipSplash = arguments?.getBoolean("skip_splash") ?: false
        viewLifecycleOwner.lifecycleScope.launch {
            if (!skipSplash) delay(SPLASH_MILLIS)
            // R.id.splashFragment is passed to findNavControllerOrNull; when that returns null, no
            // navigation happens and the screen stays.
            findNavControllerOrNull(R.id.splashFragment)?.navigate(viewModel.nextAction())
        }
    }

    companion object {
        /**
         * The splash lasts 1.5 seconds when it is not skipped.
         */
        const val SPLASH_MILLIS = 1500L
    }
}
