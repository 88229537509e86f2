/*
 * Shows a Compose screen with the app version and an international-project flag inside a fragment,
 * and gives its toolbar a back arrow. onCreateView builds a ComposeView and keeps it in a field.
 * onViewCreated then sets that view's content, so it depends on onCreateView having run first. The
 * injected configurator and appBuildConfig are read only inside the content lambda.
 */
package ua.com.wl.presentation.screens.about_developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.getCurrentDestination
import ua.com.wl.core.extensions.navigation.getDestinationTitle
import ua.com.wl.data.properties.AppBuildConfig
import ua.com.wl.data.properties.Configurator
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent

@Injectable
class AboutDeveloperFragment : BaseFragment(), Toolbared, Navigabless {

    @Inject
    lateinit var configurator: Configurator

    @Inject
    lateinit var appBuildConfig: AppBuildConfig

    /**
     * Set in onCreateView and null before that; while it is null, onViewCreated sets no content.
     */
    private var composeView: ComposeView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).also { composeView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        composeView?.setContent {
            AboutDeveloperScreen(
                appVersion = appBuildConfig.versionName,
                isInternationalProject = configurator.getBoolean("DLP_INTERNATIONAL_PROJECT", false),
            )
        }

    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        // The title comes from the current navigation destination and may be null when there is
        // none.
        title { getCurrentDestination()?.getDestinationTitle() }
        // Clicking the navigation icon moves up one level in the navigation graph.
        navigationClick {
            View.OnClickListener {
                findNavController().navigateUp()
            }
        }
    }
}
