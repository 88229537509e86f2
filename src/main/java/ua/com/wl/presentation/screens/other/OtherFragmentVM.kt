package ua.com.wl.presentation.screens.other

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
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
    consumerInteractor.phone().asLiveData(viewModelContext())
  }

  /**
   * These LiveData collect their flows only while observed, using the context from
   * viewModelContext().
   */
  val consumerData = consumerInteractor.observeProfile().asLiveData(viewModelContext())
  val businessData = businessDataStore.data().asLiveData(viewModelContext())
  val shops = shopsInteractor.observeNativeCity().asLiveData(viewModelContext())

  /**
   * Errors become null, so callers cannot tell a failed fetch from an empty one.
   */
  suspend fun fetchProfile() = consumerInteractor.fetchProfile().getOrNull()

  // onPause called consumerInteractor.connectLight() and watchPhoneLater(), whose meaning nothing
  // in the tree tells; they are left out until a caller or the interactor shows what they do.

  fun signOut(clearDatabase: Boolean) {
    // Cleanup runs in a NonCancellable context, so clearing the ViewModel does not stop it
    // before it can finish.
    viewModelScope.launch {
      withContext(NonCancellable + ioDispatcher) {
        authInteractor.cleanup(clearDatabase)
      }
    }
  }

}
