/*
 * Exposes the stored consumer profile as LiveData for the card screen and asks the consumer
 * interactor to load the QR code again each time the screen's view is created.
 */
package ua.com.wl.presentation.screens.card

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

/**
 * State of the card tab: the stored profile's code and blocked flag; each time the tab's view is
 * made, the QR code is loaded from the server again.
 */
class CardFragmentVM(
    application: Application,
    val configurator: Configurator,
    private val consumerInteractor: ConsumerInteractor
) : StatelessFragmentViewModel(application) {

    /**
     * Collects the interactor's profile flow only while this LiveData has active observers, in the
     * context from viewModelContext, so the card follows changes to the stored profile.
     */
    val profile: LiveData<Profile?> = consumerInteractor.observeProfile().asLiveData(viewModelContext())

    override fun onViewCreated() {
        // Launched in viewModelScope, so the load is cancelled if the view model is cleared; its
        // return value is not kept here.
        viewModelScope.launch { consumerInteractor.loadQrCode() }
    }
}
