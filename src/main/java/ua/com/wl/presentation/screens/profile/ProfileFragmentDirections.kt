/*
 * Empty directions holder: private constructor, no instances, companion has no members.
 */
package ua.com.wl.presentation.screens.profile

class ProfileFragmentDirections private constructor() {
  companion object {}
}
