package ua.com.wl.utils

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.StateFlow
import ua.com.wl.presentation.screens.main.networkAvailable

/** Whether the device is online, as the main screen tracks it. */
fun Fragment.networkStatus(): StateFlow<Boolean> = networkAvailable
