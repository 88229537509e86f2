package ua.com.wl.presentation.screens.offers.rubrics

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.com.wl.data.properties.Configurator
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.impl.RubricDto
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM

/**
 * The menu: the rubrics of the consumer's city, one tab each; each tab's page makes its view model
 * with [rubricOffersFactory].
 */
class RubricsFragmentVM(
    application: Application,
    val configurator: Configurator,
    private val offersInteractor: OffersInteractor,
    val rubricOffersFactory: RubricOffersFragmentVM.Factory,
) : StatelessFragmentViewModel(application) {

    val rubrics = MutableLiveData<List<RubricDto>>()

    /** The failure of the last load, or null. */
    val error = MutableLiveData<Throwable?>()

    override fun onViewCreated() {
        if (rubrics.value == null) loadRubrics()
    }

    fun loadRubrics() {
        viewModelScope.launch {
            offersInteractor.loadCityRubrics(page = 1, pageSize = 50)
                .onSuccessSuspend { rubrics.value = it; error.value = null }
                .onFailureSuspend { error.value = it }
        }
    }
}
