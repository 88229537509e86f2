/*
 * Builds one saved-state-aware ViewModelProvider.Factory per screen.
 * AbstractSavedStateViewModelFactory makes the SavedStateHandle for the owner, seeded with args as
 * its defaults, and then calls create. create looks up the class's assisted factory and hands it
 * both the args and the handle.
 */
package ua.com.wl.core.di.dagger.factories

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Provider
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatefulViewModelFactory

/**
 * The view-model factories that screens inject: each view model class is created by the assisted
 * factory bound to it, with the screen's arguments and saved state.
 */
class ViewModelFactories(
    private val statefulFactories:
        Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ExtraAssistedStatefulViewModelFactory<*>>>
) {

    /** A factory for [owner]'s view models that takes [args] and the owner's saved state. */
    @Suppress("UNUSED_PARAMETER")
    fun extraAssistedStatefulFactory(
        context: Context,
        owner: SavedStateRegistryOwner,
        args: Bundle?
    ): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(owner, args) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Exact-class lookup: an unbound class throws instead of falling back to another
            // factory.
            val factory = statefulFactories[modelClass]
                ?: throw IllegalArgumentException("No view model bound for $modelClass")
            // The same args bundle arrives twice, directly and as the handle's defaults; the key
            // parameter goes unused.
            return factory.get().create(args, handle) as T
        }
    }
}
