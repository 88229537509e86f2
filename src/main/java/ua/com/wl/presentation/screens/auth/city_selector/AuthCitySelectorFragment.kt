/*
 * Hosts the city search in a data-binding layout. The Compose screen sits inside its
 * citySelectorBlock view. A tapped city is written to the previous back-stack entry's saved state
 * under the view model's keys, and this screen is then popped.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.databinding.FragmentAuthCitySelectorBinding

/**
 * Sign-up's city selector, opened by the sign-up screen (action authCitySelector): the consumer
 * searches and taps a city, whose id and name go back to the sign-up screen's saved state as
 * "city_id" and "city_name".
 */
@Injectable
class AuthCitySelectorFragment : BindingFragment<FragmentAuthCitySelectorBinding, AuthCitySelectorFragmentVM>() {

    /**
     * Used only inside the ViewModelProvider factory below.
     */
    @Inject
    lateinit var viewModelFactory: AuthCitySelectorFragmentVM.Factory

    /**
     * null until a view model has been created.
     */
    val viewModel: AuthCitySelectorFragmentVM?
        get() = callbacks as AuthCitySelectorFragmentVM?

    override fun getLayoutId(): Int = R.layout.fragment_auth_city_selector

    /**
     * The fragment is the view model's owner, so the same instance comes back while the fragment
     * lives. The factory runs only when none exists yet.
     */
    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast is unchecked because the assisted factory returns the base type.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(arguments) as T
        })[AuthCitySelectorFragmentVM::class.java]

    /**
     * Runs once the binding exists. Everything is wired here rather than in the layout.
     */
    override fun onBindingReady() {
        val binding = binding as FragmentAuthCitySelectorBinding
        // Without a view model, neither the toolbar nor the list is wired.
        val viewModel = viewModel ?: return
        binding.toolbar.setNavigationOnClickListener {
            // Going back pops without a result, so the sign-up screen's saved state is left
            // unchanged.
            findNavControllerOrNull(R.id.authCitySelectorFragment)?.popBackStack()
        }
        // The composition is disposed with the fragment's view lifecycle rather than when the view
        // detaches from the window.
        binding.citySelectorBlock.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.citySelectorBlock.setContent {
            // A tap is routed to returnCity, which leaves this screen.
            AuthCitySelectorScreen(viewModel, onCityClick = ::returnCity)
        }
    }

    /** Hands the city's id and name to the screen that opened this one and goes back to it. */
    private fun returnCity(city: City) {
        // When no controller is found, the tap does nothing.
        val navController = findNavControllerOrNull(R.id.authCitySelectorFragment) ?: return
        // Both values are written before popping, so the sign-up screen finds them when it comes
        // back. With no previous entry, nothing is written, but the screen is still popped.
        navController.previousBackStackEntry?.savedStateHandle?.set(AuthCitySelectorFragmentVM.CITY_ID, city.id)
        navController.previousBackStackEntry?.savedStateHandle?.set(AuthCitySelectorFragmentVM.CITY_NAME, city.name)
        // Pops only this screen, back to the one that opened it.
        navController.popBackStack()
    }
}
