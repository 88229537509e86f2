/*
 * Declares a Density-based scope with two suspend methods, Z and b1, each returning Any?.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {
    suspend fun Z(): Any?

    suspend fun b1(): Any?
}
