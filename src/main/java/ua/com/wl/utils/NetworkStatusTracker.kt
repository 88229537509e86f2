/*
 * Turns ConnectivityManager's default-network callbacks into a flow of online and offline values,
 * and exposes that flow to Compose as state. The flow is cold: every collector registers its own
 * callback and unregisters it when collection ends.
 */
package ua.com.wl.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Follows whether the device has a network.
 */
class NetworkStatusTracker(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** True while a default network is available; starts with the state at the time of collection. */
    val networkStatus: Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onLost(network: Network) {
                trySend(false)
            }
        }
        // Sent before registering, so a collector gets a value even if no callback fires.
        // Registering calls onAvailable at once when a network exists, and distinctUntilChanged
        // drops that repeated true.
        trySend(connectivityManager.activeNetwork != null)
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}

/** Whether the device has a network, as a state of the composition (true until known). */
@Composable
fun networkStatusOf(): State<Boolean> {
    val context = LocalContext.current
    // Keyed on the context so that recomposition reuses the same flow; using the application
    // context keeps the tracker from holding the activity.
    val status = remember(context) { NetworkStatusTracker(context.applicationContext).networkStatus }
    return status.collectAsState(initial = true)
}
