/*
 * When a bottom-sheet dialog appears, clears the background and padding of the Material sheet
 * container, so only the dialog's own content decides how the sheet looks.
 */
package ua.com.wl.presentation.screens.stories.story

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.tride.R

class BottomSheetOnShowListener(private val storyFragment: StoryFragment) :
    DialogInterface.OnShowListener {
    
    override fun onShow(di: DialogInterface) {
        // Only a BottomSheetDialog can be passed here; any other dialog type makes this cast
        // throw.
        val dialog = di as BottomSheetDialog
        val bottomSheet: View? = dialog.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            bottomSheet.setPadding(0, 0, 0, 0)
        }
    }
}
