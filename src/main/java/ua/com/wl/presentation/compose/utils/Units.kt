package ua.com.wl.presentation.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A dimension read in dp (such as a text size resource) as sp, at the screen's density. */
@Composable
fun Dp.dpToSp(): TextUnit = with(LocalDensity.current) { this@dpToSp.toSp() }

/** A text size resource read with dimensionResource, as sp. */
@Composable
fun textSizeResource(size: Dp): TextUnit = size.dpToSp()
