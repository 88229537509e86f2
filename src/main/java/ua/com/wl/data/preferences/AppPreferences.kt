package ua.com.wl.data.preferences

import android.content.Context
import ua.com.wl.dlp.core.android.preferences.BasePreferences

/**
 * The app's own flags: which onboarding and permission screens were already shown.
 */
class AppPreferences(context: Context) : BasePreferences(context, "app_preferences")
