package ua.com.wl.presentation.screens.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

/**
 * State of the home tab: the stored profile (name, balance, QR code) that its blocks show; each
 * time the tab's view is made, the profile and the QR code are loaded from the server again.
 */
class HomeFragmentVM(
    application: Application,
    val configurator: Configurator,
    val appPreferences: AppPreferences,
    private val consumerInteractor: ConsumerInteractor
) : StatelessFragmentViewModel(application) {

    val profile: LiveData<Profile?> = consumerInteractor.observeProfile().asLiveData(viewModelContext())

    override fun onViewCreated() {
        viewModelScope.launch {
            consumerInteractor.loadProfile()
            consumerInteractor.loadQrCode()
        }
    }
}
