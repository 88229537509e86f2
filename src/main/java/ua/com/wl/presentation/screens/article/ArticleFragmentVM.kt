/*
 * Loads one article as soon as the view model is made and publishes it through two StateFlows that
 * the fragment collects. A success clears the error, shows the article, and then asks the server
 * for the viewing bonus. A failure sets the error only.
 */
package ua.com.wl.presentation.screens.article

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.dlp.data.api.responses.news.ArticleResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor

/**
 * One article (the arguments' [KEY_NEWS_ITEM_ID]) in full. Once it has loaded, the consumer is
 * credited with its bonuses for viewing (the server gives them once per article; a guest gets
 * none); a failed load keeps its error until [loadArticle] runs again.
 */
class ArticleFragmentVM(
    args: Bundle?,
    application: Application,
    private val newsFeedInteractor: NewsFeedInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * Bundle.getInt returns 0 when the key is absent. A missing argument therefore requests
     * article 0.
     */
    val articleId: Int = args?.getInt(KEY_NEWS_ITEM_ID) ?: 0

    /**
     * null until the first successful load. After that it keeps the last article, even through
     * later failures.
     */
    private val _article = MutableStateFlow<ArticleResponse?>(null)
    val article: StateFlow<ArticleResponse?> = _article

    /**
     * Cleared only by a successful load.
     */
    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error

    /**
     * The load runs once per view model, not once per view, so a fragment that is recreated with
     * the same view model does not reload.
     */
    init {
        loadArticle()
    }

    /**
     * Each call launches a separate coroutine, and whichever finishes last writes the flows.
     * Retries and the first load both go through here.
     */
    fun loadArticle() {
        viewModelScope.launch {
            when (val result = newsFeedInteractor.loadArticle(articleId)) {
                is Result.Success -> {
                    // Clearing the error before setting the article makes a successful retry hide
                    // the error stub.
                    _error.value = null
                    _article.value = result.value
                    // Asked only after a successful load, and after the article is already
                    // published. Its result is not read here.
                    newsFeedInteractor.collectBonusesPerArticleView(articleId)
                }
                is Result.Failure -> _error.value = result.throwable
            }
        }
    }

    interface Factory : ExtraAssistedStatelessViewModelFactory<ArticleFragmentVM>

    companion object {
        /** The article's id in the screen's arguments, as the directions put it. */
        const val KEY_NEWS_ITEM_ID = "news_item_id"
    }
}
