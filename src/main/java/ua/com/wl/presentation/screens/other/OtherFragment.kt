/*
 * Hosts the Other tab's Compose screen with OtherFragmentVM, built from the injected factory.
 * onViewCreated sets the guest flag and listens, for the life of the view, on the view model's
 * authInteractor for a signed-out session event, which opens authentication. Content hands
 * OtherScreen one lambda per menu item, most of them routed through open, so a tap is dropped when
 * no controller is found for this screen. The factory must be injected before createViewModel
 * reads it.
 */
package ua.com.wl.presentation.screens.other

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.uployal.tride.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.purchases.openAuthentication
import ua.com.wl.presentation.screens.main.isLoginWithoutRegistration
import ua.com.wl.presentation.toolbarContent

/**
 * The Other tab: the consumer's profile block, the menu of the app's other screens and signing out.
 * Signing out clears the session on this device; on the signed-out event the main screens close
 * and the authentication screen opens.
 */
@Injectable
class OtherFragment : ComposeFragment<OtherFragmentVM>(), Toolbared {

    /**
     * Read by createViewModel, so injection has to happen first or the lateinit read throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model there is nothing to set or observe.
        val callbacks = this.callbacks ?: return
        // OtherScreen reads `loading` as the guest flag: a guest gets the register item in place of
        // the profile block and signing out
        callbacks.loading.value = isLoginWithoutRegistration
        // Tied to the view's lifecycle, so the collection stops when the view is destroyed and
        // starts again with the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every other auth event, including other session fallbacks, is ignored.
            callbacks.authInteractor.collect { event ->
                if (event is AuthEvents.SessionEvent &&
                    event.fallbackType == AuthEvents.SessionEvent.FallbackType.SIGNED_OUT
                ) {
                    openAuthentication()
                }
            }
        }
    }

    @Composable
    override fun Content() {
        // Items whose screens are not in this tab's graph yet do nothing when tapped.
        this.callbacks?.let { vm ->
            OtherScreen(
                viewModel = vm,
                actionProfile = { open(R.id.profile) },
                actionCity = { open(R.id.shopChainSelector) },
                actionRegister = { openAuthentication(skipSplash = false) },
                actionNews = {
                    findNavControllerOrNull(R.id.otherFragment)
                        ?.navigate(OtherFragmentDirections.NewsFeed())
                },
                actionMap = {
                    findNavControllerOrNull(R.id.otherFragment)?.navigate(R.id.establishments)
                },
                actionBookings = { open(R.id.bookings) },
                actionCoupons = { open(R.id.coupons) },
                actionSocialProjects = { open(R.id.socialProjects) },
                actionInviteFriends = { open(R.id.invite) },
                actionSettings = { open(R.id.settings) },
                actionFaq = { open(R.id.faq) },
                actionFeedback = { open(R.id.feedback) },
                actionPrivacyPolicy = { open(R.id.privacyPolicy) },
                actionAboutDeveloper = { open(R.id.aboutDeveloper) },
                // Signing out on this device forgets the consumer's data too, as the server
                // sign-out and the profile deletion do.
                actionLogout = { vm.signOut(clearDatabase = true) }
            )
        }
    }

    /** Follows one of this screen's actions while it is the one shown. */
    private fun open(actionId: Int) {
        // A null controller means the tap does nothing.
        findNavControllerOrNull(R.id.otherFragment)?.navigate(actionId)
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        // Only the main menu is set; no navigation icon is given.
        menu { R.menu.menu_main }
    }

    /**
     * Unlike the order and search screens, which borrow MainActivity's factory, this screen uses
     * its own injected factory.
     */
    override fun createViewModel(): OtherFragmentVM =
        ViewModelProvider(this, viewModelFactory)[OtherFragmentVM::class.java]
}
