package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.interactors.internal.CitiesInteractor

/** The shops interactor over the internal ones: the cities come from [citiesInteractor]. */
class ShopsInteractorImpl(
    private val citiesInteractor: CitiesInteractor
) : ShopsInteractor {

    override fun getPagedCities(
        onlyUpdate: Boolean,
        cityId: Int?,
        initialKey: Int,
        query: String?,
        config: PagingConfig
    ): Flow<PagingData<City>> = citiesInteractor.getPagedCities(onlyUpdate, cityId, initialKey, query, config)

    override suspend fun getCityById(cityId: Int): City? = citiesInteractor.getCityById(cityId)

    override fun observeNativeCity(): Flow<City?> =
        citiesInteractor.observeCities().map { cities -> cities.firstOrNull { it.isNative } }
            .distinctUntilChanged()
}
