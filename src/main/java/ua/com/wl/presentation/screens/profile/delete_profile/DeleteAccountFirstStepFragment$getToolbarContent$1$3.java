/*
 * Holds only a static handler and has a private constructor, so it is never instantiated.
 * onToolbarClick ignores the view and navigates up from the fragment's NavController, found
 * through NavHostFragment.
 */
package ua.com.wl.presentation.screens.profile.delete_profile;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;

/** The first deletion step's toolbar tap, under the name ToolbarClickListener calls: back. */
final class DeleteAccountFirstStepFragment$getToolbarContent$1$3 {
  private DeleteAccountFirstStepFragment$getToolbarContent$1$3() {
  }

  static void onToolbarClick(DeleteAccountFirstStepFragment fragment, View view) {
    NavHostFragment.findNavController(fragment).navigateUp();
  }
}
