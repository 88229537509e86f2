package ua.com.wl.presentation.screens.other

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.liveDataContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.utils.ioDispatcher

class OtherFragmentVM(
  application: Application,
  val authInteractor: AuthInteractor,
  val consumerInteractor: ConsumerInteractor,
  shopsInteractor: ShopsInteractor,
  businessDataStore: BusinessDataStore,
  val configurator: Configurator
) : StatelessFragmentViewModel(application) {

  val loading = MutableLiveData(false)

  init {
    // The LiveData built here is dropped unobserved, so it never collects the phone flow.
    consumerInteractor.phone().asLiveData(liveDataContext())
  }

  /**
   * These LiveData collect their flows only while observed, using the context from
   * liveDataContext().
   */
  val consumerData = consumerInteractor.getConsumer().asLiveData(liveDataContext())
  val businessData = businessDataStore.data().asLiveData(liveDataContext())
  val shops = shopsInteractor.getAddedShops().asLiveData(liveDataContext())

  /**
   * Errors become null, so callers cannot tell a failed fetch from an empty one.
   */
  suspend fun fetchProfile() = consumerInteractor.fetchConsumerOnce().getOrNull()

  /**
   * The two calls run in separate coroutines, so they may finish in either order and run in
   * parallel on the IO dispatcher.
   */
  override fun onPause() {
    viewModelScope.launch {
      withContext(ioDispatcher) {
        consumerInteractor.connectLight()
      }
    }
    viewModelScope.launch {
      withContext(ioDispatcher) {
        consumerInteractor.watchPhoneLater()
      }
    }
  }

  fun signOut(clearDatabase: Boolean) {
    // Cleanup runs in viewModelScope, so clearing the ViewModel first cancels it before it can
    // finish.
    viewModelScope.launch {
      withContext(ioDispatcher) {
        authInteractor.cleanup(clearDatabase)
      }
    }
  }

}
