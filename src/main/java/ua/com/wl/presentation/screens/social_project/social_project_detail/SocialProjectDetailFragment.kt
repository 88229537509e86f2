/*
 * Draws one social project in Compose from the view model's project and error flows, either of
 * which may be empty. The participate button appears only for an ACTIVE project and navigates to
 * the participation screen with the project's id. A text button opens the how-it-works sheet.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse
import ua.com.wl.dlp.databinding.InfoHowWorksSocialProjectBottomSheetDialogBinding
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.formatNumber

/**
 * One social project: its title, text, the bonuses collected of its target; an active one can be
 * taken part in. The how-it-works sheet tells what taking part does.
 */
@Injectable
class SocialProjectDetailFragment : ComposeFragment<SocialProjectDetailFragmentVM>(), Toolbared, Navigabless {

    @Inject
    lateinit var viewModelFactory: SocialProjectDetailFragmentVM.Factory

    /**
     * The cast assumes the assisted factory builds SocialProjectDetailFragmentVM; arguments pass
     * through as they are, null included.
     */
    override fun createViewModel() = viewModelFactory.create(arguments) as SocialProjectDetailFragmentVM

    @Composable
    override fun Content() {
        // Nothing is drawn until the view model is attached.
        val vm = callbacks ?: return
        val project by vm.project.collectAsState()
        val error by vm.error.collectAsState()
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            project?.let { ProjectInfo(it) }
            // A non-API error is wrapped in ApiException so it still yields a localized message.
            error?.let { Text((it as? ApiException ?: ApiException(cause = it)).getLocalizedMessage(requireContext())) }
            TextButton(onClick = ::showHowItWorks) { Text(stringResource(R.string.SOCIAL_PROJECT_HOW_IT_WORKS)) }
            // While project is null this check fails, so the button stays hidden until the project
            // has loaded and is ACTIVE.
            if (project?.status == CharityStatusEnum.ACTIVE) {
                // The id comes from the view model, not from the loaded project.
                Button(onClick = { participate(vm.charityId) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.SOCIAL_PROJECT_PARTICIPATE))
                }
            }
        }
    }

    @Composable
    private fun ProjectInfo(project: SocialProjectResponse) {
        Text(project.title.orEmpty(), fontWeight = FontWeight.Bold)
        project.description?.let { Text(it, Modifier.padding(vertical = 8.dp)) }
        // The bonus total is formatted and wrapped in SOCIAL_PROJECT_BONUSES, and that text fills
        // the SOCIAL_PROJECT_COLLECTED_OF line.
        val collected = stringResource(R.string.SOCIAL_PROJECT_BONUSES, formatNumber(null, project.bonuses.toString()))
        Text(stringResource(R.string.SOCIAL_PROJECT_COLLECTED_OF, collected))
        // A project without a target shows no target line.
        project.target?.let {
            Text(stringResource(R.string.SOCIAL_PROJECT_TARGET_TITLE) + " " +
                stringResource(R.string.SOCIAL_PROJECT_BONUSES, formatNumber(null, it.toString())))
        }
        // Every status but ACTIVE shows the ended note.
        if (project.status != CharityStatusEnum.ACTIVE) Text(stringResource(R.string.SOCIAL_PROJECTS_ENDED))
    }

    private fun participate(charityId: Int) {
        // The id goes under KEY_CHARITY_ID; ToParticipateInSocialProjectFragmentVM reads
        // charity_id and falls back to 0. Navigation is skipped if no controller is found.
        findNavControllerOrNull(R.id.socialProjectDetailFragment)
            ?.navigate(R.id.toParticipate, bundleOf(SocialProjectDetailFragmentVM.KEY_CHARITY_ID to charityId))
    }

    private fun showHowItWorks() {
        // A new sheet is built on every tap and not kept, with nothing bound into its layout.
        val dialog = BottomSheetDialog(requireContext())
        val binding = DataBindingUtil.inflate<InfoHowWorksSocialProjectBottomSheetDialogBinding>(
            LayoutInflater.from(requireContext()), R.layout.info_how_works_social_project_bottom_sheet_dialog, null, false
        )
        dialog.setContentView(binding.root)
        dialog.show()
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentDestinationOf(this@SocialProjectDetailFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
