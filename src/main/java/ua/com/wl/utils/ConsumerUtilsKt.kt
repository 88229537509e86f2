/*
 * Builds the two gender choices, each a fixed key paired with its localized label.
 */
@file:JvmName("ConsumerUtilsKt")

package ua.com.wl.utils

import android.content.Context
import io.uployal.tride.R

fun getGenders(context: Context) = listOf(
    GenderWrapper("MALE", context.getString(R.string.MALE)),
    GenderWrapper("FEMALE", context.getString(R.string.FEMALE))
)
