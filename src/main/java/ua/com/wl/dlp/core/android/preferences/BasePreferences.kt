/*
 * Wraps one app-private SharedPreferences file, opened by name at construction, in boolean and
 * string getters and setters for subclasses to build keys on.
 */
package ua.com.wl.dlp.core.android.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Typed access to one private SharedPreferences file.
 */
abstract class BasePreferences(context: Context, name: String) {

    protected val preferences: SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        // apply writes to disk asynchronously, but reads see the new value at once.
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Returns null when the key is absent.
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    /** A null [value] removes the key. */
    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    /** `preferences[key] = value`: the same as [putBoolean]. */
    operator fun set(key: String, value: Boolean) = putBoolean(key, value)
}
