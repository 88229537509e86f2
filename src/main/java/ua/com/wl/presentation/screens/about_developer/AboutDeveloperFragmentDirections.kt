/*
 * Declares a class whose companion object is empty, so it defines no navigation actions.
 */
package ua.com.wl.presentation.screens.about_developer

class AboutDeveloperFragmentDirections {
    companion object {
    }
}
