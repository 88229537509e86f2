package ua.com.wl.presentation.screens.offers.rubrics

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.data.properties.Configurator
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.impl.RubricDto
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM

/**
 * The menu: the rubrics of the consumer's city (from its stored profile), one tab each; each tab's page makes its view model
 * with [rubricOffersFactory].
 */
class RubricsFragmentVM(
    application: Application,
    val configurator: Configurator,
    private val offersInteractor: OffersInteractor,
    consumerInteractor: ConsumerInteractor,
    val rubricOffersFactory: RubricOffersFragmentVM.Factory,
) : StatelessFragmentViewModel(application) {

    val rubrics = MutableLiveData<List<RubricDto>>()

    /** The failure of the last load, or null. */
    val error = MutableLiveData<Throwable?>()

    init {
        // the rubrics are the city's: loaded once the stored profile names it, and again when it
        // changes
        viewModelScope.launch {
            consumerInteractor.observeProfile().mapNotNull { it?.cityId }.distinctUntilChanged()
                .collect { loadRubrics() }
        }
    }

    fun loadRubrics() {
        viewModelScope.launch {
            offersInteractor.loadCityRubrics(page = 1, pageSize = 50)
                .onSuccessSuspend { rubrics.value = it; error.value = null }
                .onFailureSuspend { error.value = it }
        }
    }
}
