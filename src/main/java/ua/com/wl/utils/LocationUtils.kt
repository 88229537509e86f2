package ua.com.wl.utils

import android.Manifest
import android.content.Context
import android.location.LocationManager

/** The permissions that finding the consumer's location needs. */
val locationPermissions = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

/** Whether the device's GPS is on. */
fun gpsEnabled(context: Context): Boolean =
    (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
        ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
