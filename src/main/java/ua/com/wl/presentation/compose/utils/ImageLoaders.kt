package ua.com.wl.presentation.compose.utils

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** The app's one image loader (Coil's singleton), so every picture shares its caches. */
fun imageLoader(context: Context): ImageLoader = Coil.imageLoader(context)
