/*
 * Routes a toolbar click to the handler for one of the two account-deletion steps. It picks the
 * handler from the step number stored at construction and casts the stored fragment to that step's
 * type.
 */
package ua.com.wl.presentation.screens.profile.delete_profile;

import android.view.View;

import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment;

public final class ToolbarClickListener implements View.OnClickListener {
    public final BindingFragment fragment;
    public final int step;

    public ToolbarClickListener(BindingFragment fragment, int step) {
        this.step = step;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.step;
        BindingFragment bindingFragment = this.fragment;
        // 0 is the first deletion step, anything else the second one
        switch (i) {
            // The fragment must really be a first-step fragment here, and for any other step (for
            // example 1 or 5) a second-step fragment. If the fragment and step number do not
            // match, the click throws a ClassCastException.
            case 0:
                DeleteAccountFirstStepFragment$getToolbarContent$1$3.onToolbarClick((DeleteAccountFirstStepFragment) bindingFragment, view);
                return;
            default:
                DeleteAccountSecondStepFragment$getToolbarContent$1$3.onToolbarClick((DeleteAccountSecondStepFragment) bindingFragment, view);
                return;
        }
    }
}
