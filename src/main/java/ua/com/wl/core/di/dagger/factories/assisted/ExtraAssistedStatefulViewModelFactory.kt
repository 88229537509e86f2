/*
 * Declares the contract that ViewModelFactories calls with a screen's arguments bundle and the
 * SavedStateHandle it created.
 */
package ua.com.wl.core.di.dagger.factories.assisted

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Assisted factory of a view model [VM] that takes the screen's arguments and its saved state: the
 * caller hands them in, the component supplies the rest (the `*VM_Factory_Impl` classes implement it).
 */
interface ExtraAssistedStatefulViewModelFactory<VM : ViewModel> {
    /**
     * Returns plain ViewModel, not VM, so callers cast to the requested type.
     */
    fun create(args: Bundle?, handle: SavedStateHandle): ViewModel
}
