/*
 * Resolves view models from injected maps keyed by class. The extras-taking create first looks for
 * an assisted factory and hands it the default-arguments bundle. Otherwise it drops to the
 * single-argument create, which looks up a plain provider and throws when the class is in neither
 * map.
 */
package ua.com.wl.core.di.dagger.factories

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import javax.inject.Provider
import ua.com.wl.core.di.dagger.factories.assisted.ExtraAssistedStatelessViewModelFactory

/**
 * The ViewModelProvider.Factory that fragments inject: creates each view model from the provider
 * bound to its class (the ViewModelKey map); a view model of [assistedFactories] (one that takes
 * its screen's arguments, on a screen with no injected fields) gets the arguments of the fragment
 * that asks for it.
 */
class StatefulViewModelFactoryImpl @JvmOverloads constructor(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    private val assistedFactories:
        Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ExtraAssistedStatelessViewModelFactory<*>>> =
        emptyMap()
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup is by exact class, so a subclass or supertype is never matched, and an unbound
        // class fails here at once.
        val provider = providers[modelClass]
            ?: throw IllegalArgumentException("No view model bound for $modelClass")
        return provider.get() as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Falls back to the plain providers, so a class bound in both maps always goes through the
        // assisted one.
        val factory = assistedFactories[modelClass] ?: return create(modelClass)
        // extras[DEFAULT_ARGS_KEY] is null when the owner supplies no arguments, and that null is
        // handed on to the factory as is.
        return factory.get().create(extras[DEFAULT_ARGS_KEY]) as T
    }
}
