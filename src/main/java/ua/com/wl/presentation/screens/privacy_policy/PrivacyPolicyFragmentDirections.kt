/*
 * Empty directions holder: private constructor, no instances, companion has no members.
 */
package ua.com.wl.presentation.screens.privacy_policy

class PrivacyPolicyFragmentDirections private constructor() {
  companion object {}
}
