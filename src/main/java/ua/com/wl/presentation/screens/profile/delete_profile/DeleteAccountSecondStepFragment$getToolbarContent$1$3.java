/*
 * Built like the first step's helper: it is never instantiated, and its static onToolbarClick
 * ignores the view and calls navigateUp on the NavController that NavHostFragment finds for the
 * fragment.
 */
package ua.com.wl.presentation.screens.profile.delete_profile;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;

/** The second deletion step's toolbar tap, under the name ToolbarClickListener calls: back. */
final class DeleteAccountSecondStepFragment$getToolbarContent$1$3 {
  private DeleteAccountSecondStepFragment$getToolbarContent$1$3() {
  }

  static void onToolbarClick(DeleteAccountSecondStepFragment fragment, View view) {
    NavHostFragment.findNavController(fragment).navigateUp();
  }
}
