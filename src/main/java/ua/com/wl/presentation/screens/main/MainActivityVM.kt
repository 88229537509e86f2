/*
 * Holds the main activity's shared state: the stored profile, streamed from the consumer
 * interactor as LiveData, and mutable flags that screens set and read. Its one side effect, the
 * welcome story upsert, runs in viewModelScope and is cancelled if the view model is cleared
 * before it finishes. The extension property reads the registration flag from the activity-scoped
 * instance. It gives false when the fragment has no activity or when the flag holds null.
 */
package ua.com.wl.presentation.screens.main

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.activity.StatelessActivityViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

/**
 * State of the main screen: the profile its toolbar shows and the flags its screens set.
 */
class MainActivityVM(
    application: Application,
    /** Read by the layout: the card button's icon follows the barcode format. */
    @JvmField val configurator: Configurator,
    private val consumerInteractor: ConsumerInteractor
) : StatelessActivityViewModel(application) {

    /** The stored profile; the toolbar's balance and notifications icon follow it. */
    val profile: LiveData<Profile?> = consumerInteractor.observeProfile().asLiveData()

    /** True when the consumer entered without registering. */
    val loginWithoutRegistration = MutableLiveData(false)

    /** False while the shop chain selector is on screen, so it is not opened twice. */
    val canShowShopChainSelector = MutableLiveData(true)

    /** False while the city selector is on screen, so it is not opened twice. */
    val canShowCitySelector = MutableLiveData(true)

    /**
     * The init block runs once per view model instance, so the upsert repeats when a new instance
     * is created but not on a configuration change, which keeps the existing one.
     */
    init {
        // the welcome story, stored again each time a consumer reaches the main screen
        viewModelScope.launch { consumerInteractor.upsertWelcomeToAppStory() }
    }
}

/** True when the consumer entered the main screen without registering (as MainActivity keeps it in its view model). */
val Fragment.isLoginWithoutRegistration: Boolean
    get() = activity?.let { ViewModelProvider(it)[MainActivityVM::class.java].loginWithoutRegistration.value } == true
