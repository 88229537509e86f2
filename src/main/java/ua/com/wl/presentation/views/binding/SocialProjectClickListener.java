/*
 * On click, asks the view model to select the captured item id, but only when that id is nonzero
 * and not above maxItemId.
 */
package ua.com.wl.presentation.views.binding;

import android.view.View;

import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

public final class SocialProjectClickListener implements View.OnClickListener {
    public final long itemId;
    public final long maxItemId;
    public final ToParticipateInSocialProjectFragmentVM viewModel;

    public SocialProjectClickListener(long itemId, long maxItemId, ToParticipateInSocialProjectFragmentVM toParticipateInSocialProjectFragmentVM) {
        this.itemId = itemId;
        this.maxItemId = maxItemId;
        this.viewModel = toParticipateInSocialProjectFragmentVM;
    }

    @Override
    public final void onClick(View view) {
        long itemId = this.itemId;
        // For example, itemId 3 with maxItemId 5 selects item 3, while itemId 0, or itemId 6 with
        // maxItemId 5, does nothing. A null view model also makes the click do nothing.
        if (itemId != 0) {
            long maxItemId = this.maxItemId;
            if (itemId <= maxItemId) {
                ToParticipateInSocialProjectFragmentVM toParticipateInSocialProjectFragmentVM = this.viewModel;
                if (toParticipateInSocialProjectFragmentVM != null) {
                    toParticipateInSocialProjectFragmentVM.selectItem(itemId);
                }
            }
        }
    }
}
