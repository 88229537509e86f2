/*
 * Turns the system location manager's GPS callbacks into a cold flow. Each collection registers
 * its own listener, which forwards fixes into the flow, and that listener is removed when the
 * collector stops. Collections share only the location manager.
 */
package ua.com.wl.data.system

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The device's position from its GPS. The caller asks for the location permissions first.
 */
class LocationClient(context: Context) {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Each new fix, while collected. */
    val currentLocation: Flow<Location>
        /**
         * Permission is not checked here, and requestLocationUpdates throws a SecurityException
         * when it is missing.
         */
        @SuppressLint("MissingPermission")
        get() = callbackFlow {
            // trySend never suspends, so when the flow's buffer is full a fix is dropped rather
            // than blocking the main-thread callback.
            val listener = LocationListener { trySend(it) }
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MILLIS, 0f, listener, Looper.getMainLooper()
            )
            // Without this the listener would stay registered after collection ends, and the GPS
            // updates would keep coming.
            awaitClose { locationManager.removeUpdates(listener) }
        }

    private companion object {
        /**
         * The minimum time between fixes. The 0f distance passed with it lets any movement count.
         */
        const val UPDATE_INTERVAL_MILLIS = 10_000L
    }
}
