package ua.com.wl.presentation.screens.main

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the device has a network, as MainActivity last heard it from NetworkStatusTracker while
 * started; screens read it.
 */
val networkAvailable = MutableStateFlow(true)
