/*
 * Shows the first deletion step from a data-binding layout, with a back toolbar and a continue
 * button wired in onBindingReady. createViewModel gives the base class a
 * StatelessFragmentViewModel. Continue navigates to deleteAccountSecondStep through the
 * NavController that findNavControllerOrNull returns for this screen's destination id. The
 * toolbar's navigation tap goes through ToolbarClickListener with this fragment and 0.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.databinding.FragmentDeleteAccountFirstStepBinding
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent

/**
 * The first step of deleting the account: what deleting means; continuing goes on to the code.
 * It has no injected fields and no data of its own: its view model is the plain stateless one.
 */
@Injectable
class DeleteAccountFirstStepFragment :
    BindingFragment<FragmentDeleteAccountFirstStepBinding, StatelessFragmentViewModel>(),
    Toolbared, Navigabless {

    override fun getLayoutId(): Int = R.layout.fragment_delete_account_first_step

    /**
     * A ViewModelProvider on this fragment with no factory given, so the view model is scoped to
     * this screen.
     */
    override fun createViewModel(binding: ViewDataBinding?): FragmentViewModelCallbacks =
        ViewModelProvider(this)[StatelessFragmentViewModel::class.java]

    override fun onBindingReady() {
        (binding as FragmentDeleteAccountFirstStepBinding).continueButton.setOnClickListener {
            // When findNavControllerOrNull returns null, the tap is dropped.
            findNavControllerOrNull(R.id.deleteAccountFirstStepFragment)?.navigate(R.id.deleteAccountSecondStep)
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestination()?.destinationTitle }
        navigationClick { ToolbarClickListener(this@DeleteAccountFirstStepFragment, 0) }
    }
}
