package ua.com.wl.core.di.dagger.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * The ViewModelProvider.Factory that fragments inject: creates each view model from the provider
 * bound to its class (the ViewModelKey map).
 */
class StatefulViewModelFactoryImpl(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = providers[modelClass]
            ?: throw IllegalArgumentException("No view model bound for $modelClass")
        return provider.get() as T
    }
}
