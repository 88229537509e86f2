/*
 * Shows one article in Compose, with its state held by ArticleFragmentVM. Content collects the
 * view model's article and error flows. A failure shows its message and a retry button above
 * whatever article was last loaded. The pictures are shown in a classic AdapterViewFlipper hosted
 * through AndroidView, and a tap on one navigates to the image destination. The toolbar offers a
 * back arrow and the current destination's title.
 */
package ua.com.wl.presentation.screens.article

import android.view.View
import android.widget.AdapterView
import android.widget.AdapterViewFlipper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.data.api.responses.news.ArticleResponse
import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.presentation.views.adapters.FlipperAdapter

/**
 * One article: its title, its pictures in a flipper (a tap opens the shown one in the image
 * viewer) and its text; opening it credits the consumer with the article's bonuses for viewing.
 */
@Injectable
class ArticleFragment : ComposeFragment<ArticleFragmentVM>(), Toolbared {

    /**
     * Filled by injection before createViewModel is called.
     */
    @Inject
    lateinit var viewModelFactory: ArticleFragmentVM.Factory

    /**
     * The fragment's arguments are passed on, so the view model can read the article id from them.
     */
    override fun createViewModel() = viewModelFactory.create(arguments) as ArticleFragmentVM

    @Composable
    override fun Content() {
        // Without a view model, nothing is drawn.
        val vm = callbacks ?: return
        val article by vm.article.collectAsState()
        val error by vm.error.collectAsState()
        // The error and the article can both show at once. A failed retry keeps the previously
        // loaded article below the error.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            error?.let {
                // A CoreRuntimeException supplies its own localized message. Any other throwable
                // is wrapped as the cause of an ApiException first.
                Text((it as? CoreRuntimeException ?: ApiException(cause = it)).getLocalizedMessage(requireContext()))
                // The retry calls loadArticle directly. No progress is shown while that call runs.
                Button(onClick = vm::loadArticle, modifier = Modifier.padding(top = 16.dp)) {
                    Text(stringResource(R.string.TRY_MORE_TITLE))
                }
            }
            // Nothing shows here until the first successful load.
            article?.let { ArticleContent(it) }
        }
    }

    @Composable
    private fun ArticleContent(article: ArticleResponse) {
        Text(article.name.orEmpty(), fontWeight = FontWeight.Bold)
        // A null list becomes empty, and empty strings are dropped. With no pictures left, the
        // flipper is skipped entirely.
        val images = article.images.orEmpty().filter { it.isNotEmpty() }
        if (images.isNotEmpty()) {
            // The factory runs when the view first enters composition. There is no update block,
            // so the adapter and click handler keep the image list from that moment.
            AndroidView(
                factory = { context ->
                    AdapterViewFlipper(context).apply {
                        adapter = FlipperAdapter(context, images)
                        // The position indexes the same filtered list that the adapter shows, so a
                        // tapped position always maps to the picture displayed.
                        onItemClickListener =
                            AdapterView.OnItemClickListener { _, _, position, _ -> openImage(images[position]) }
                    }
                },
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).padding(vertical = 8.dp)
            )
        }
        // The body falls back to about when text is null.
        Text(article.text ?: article.about, modifier = Modifier.padding(top = 8.dp))
    }

    /**
     * When no nav controller is found, the tap does nothing.
     */
    private fun openImage(image: String) {
        // The bundle keys must match the argument names of the image destination.
        findNavControllerOrNull(R.id.articleFragment)
            ?.navigate(R.id.image, bundleOf("image" to image, "saturation" to 1f))
    }

    /**
     * Read by the host to set up the toolbar for this screen.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        // The title is taken from the current navigation destination, not from the article.
        title { currentDestinationOf(this@ArticleFragment)?.destinationTitle }
        // Goes up the navigation graph from the article.
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
