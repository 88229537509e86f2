/*
 * Dialog show callback that changes a Material bottom sheet's state as soon as it appears. The
 * mode fixed at construction chooses between setting the state alone (0) and also enabling
 * skip-collapsed first (any other value).
 */
package ua.com.wl.presentation.screens.shop.shop_happy_hours;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener{

    public final int mode;

    public BottomSheetExpandListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0: {
                // expand the sheet fully once shown
                if (dialogInterface instanceof BottomSheetDialog) {
                    ((BottomSheetDialog) dialogInterface).getBehavior().setState(3);
                }
                return;
            }
            default: {
                // A dialog that is not a BottomSheetDialog, including null, fails this check and
                // is left untouched.
                if (dialogInterface instanceof BottomSheetDialog) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                    // With skip-collapsed on, a sheet dragged down goes to hidden instead of
                    // stopping at its collapsed height.
                    bottomSheetDialog.getBehavior().setSkipCollapsed(true);
                    bottomSheetDialog.getBehavior().setState(3);
                }
                return;
            }
        }
    }
}
