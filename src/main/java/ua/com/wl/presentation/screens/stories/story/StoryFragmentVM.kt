/*
 * Backs the story screen with the stored story of one type, the business info and a way to mark
 * the story viewed. Both flows are handed out as they come from ConsumerInteractor and
 * BusinessDataStore, with no sharing here, so each collector (the screen and each reward sheet)
 * subscribes on its own. Writes go only through markViewed.
 */
package ua.com.wl.presentation.screens.stories.story

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.story.Story
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

/**
 * One stored story (the arguments' [KEY_TYPE]: its type's value) with the business info that its
 * rewards come from; [markViewed] counts it seen.
 */
class StoryFragmentVM @AssistedInject constructor(
    @Assisted args: Bundle?,
    application: Application,
    private val consumerInteractor: ConsumerInteractor,
    businessDataStore: BusinessDataStore,
    val configurator: Configurator,
) : StatelessFragmentViewModel(application) {

    @AssistedFactory
    interface Factory : ExtraAssistedStatelessViewModelFactory<StoryFragmentVM>

    /**
     * A missing bundle or key gives an empty type rather than null.
     */
    val type: String = args?.getString(KEY_TYPE).orEmpty()

    /** The story, null while (or when no longer) stored. */
    val story: Flow<Story?> = consumerInteractor.observeStories(type).map { it.firstOrNull() }

    /** The business info: the birthday reward that the birthday story offers. */
    val business: Flow<BusinessInfoPrefs> = businessDataStore.data()

    /** Counts the story seen, up to its page [page]. */
    fun markViewed(page: Int) {
        // Runs in viewModelScope, so the update is cancelled if the view model is cleared first.
        // Nothing reports the outcome, and repeated calls repeat the same write with the flag set
        // to true.
        viewModelScope.launch { consumerInteractor.updateStory(type, page, true) }
    }

    companion object {
        /** The story's type value in the screen's arguments, as the home directions put it. */
        const val KEY_TYPE = "type"
    }
}
