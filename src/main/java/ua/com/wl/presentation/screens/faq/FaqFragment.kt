/*
 * Shows the build's questions and answers as a scrolling column of cards inside a ComposeView,
 * with a back arrow in the toolbar. FaqScreen reads both string arrays and pairs them by index.
 * Each FaqItem keeps its own open or closed flag and composes its answer only while open. No view
 * model or server call is involved, so the screen has no loading or failure state.
 */
package ua.com.wl.presentation.screens.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.getCurrentDestination
import ua.com.wl.core.extensions.navigation.getDestinationTitle
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.text_style.greyRegularTextStyle
import ua.com.wl.presentation.compose.text_style.primaryRegularTextStyle
import ua.com.wl.presentation.toolbarContent

/**
 * Questions and answers, opened from the Other tab: the build's questions (R.array.faq_questions),
 * each of which shows its answer (R.array.faq_answers, in the same order) when tapped. Nothing is
 * injected: the texts come with the build.
 */
@Injectable
class FaqFragment : BaseFragment(), Toolbared, Navigabless {

    /**
     * The fragment's whole view is a ComposeView whose content is FaqScreen; there is no layout
     * file or binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply { setContent { FaqScreen() } }

    /**
     * The title is the current navigation destination's title, or null when there is none; the
     * back arrow pops this screen off the navigation stack.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { getCurrentDestination()?.getDestinationTitle() }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}

@Composable
fun FaqScreen() {
    // The two arrays are paired only by position: the answer at index i belongs to the question at
    // index i, so reordering one array without the other shows wrong answers.
    val questions = stringArrayResource(R.array.faq_questions)
    val answers = stringArrayResource(R.array.faq_answers)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 8.dp)
    ) {
        // One card per question. getOrNull keeps a shorter answer array from throwing: with 5
        // questions and 4 answers, the fifth card opens onto an empty text. Answers beyond the
        // last question are never shown.
        questions.forEachIndexed { index, question ->
            FaqItem(question = question, answer = answers.getOrNull(index).orEmpty())
        }
    }
}

/** One question; a tap shows or hides its answer. */
@Composable
fun FaqItem(question: String, answer: String) {
    // rememberSaveable keeps each card's open state across a configuration change; every FaqItem
    // call holds its own flag, so opening one card leaves the others as they are.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable { expanded = !expanded },
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.color_background_card_primary))
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = question, style = primaryRegularTextStyle(FontWeight.Medium))
            if (expanded) {
                Text(
                    text = answer,
                    modifier = Modifier.padding(top = 8.dp),
                    style = greyRegularTextStyle()
                )
            }
        }
    }
}
