/*
 * On click, records a captured item id as the selected item in a
 * ToParticipateInSocialProjectFragment's view model, then hides the keyboard and empties the
 * fragment's search input. The fragment and id are fixed at construction. The view model, binding
 * and context are read from the fragment at click time, and any of them may be null.
 */
package ua.com.wl.presentation.views.binding;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import ua.com.wl.dlp.databinding.FragmentToParticipateInSocialProjectBinding;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final ToParticipateInSocialProjectFragment fragment;
    public final long itemId;

    public ClearSearchClickListener(ToParticipateInSocialProjectFragment toParticipateInSocialProjectFragment, long itemId) {
        this.fragment = toParticipateInSocialProjectFragment;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText appCompatEditText;
        ToParticipateInSocialProjectFragment fragment = this.fragment;
        ToParticipateInSocialProjectFragmentVM toParticipateInSocialProjectFragmentVM = (ToParticipateInSocialProjectFragmentVM) fragment.viewModel;
        // With no view model, the selection is skipped but the input is still handled below.
        if (toParticipateInSocialProjectFragmentVM != null) {
            long itemId = this.itemId;
            toParticipateInSocialProjectFragmentVM.selectedItemId.setValue(Long.valueOf(itemId));
        }
        FragmentToParticipateInSocialProjectBinding fragmentToParticipateInSocialProjectBinding = (FragmentToParticipateInSocialProjectBinding) fragment.binding;
        // With no binding or no edit text there is nothing to clear, so the method returns before
        // touching the keyboard.
        if (fragmentToParticipateInSocialProjectBinding == null || (appCompatEditText = fragmentToParticipateInSocialProjectBinding.inputEditText) == null) {
            return;
        }
        // A fragment without a context skips only the keyboard hiding; focus and text are still
        // cleared.
        Context context = fragment.getContext();
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) ContextCompat.getSystemService(context, InputMethodManager.class);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(appCompatEditText.getWindowToken(), 0);
            }
        }
        // Focus is dropped before the text is emptied, so the field is left unfocused and blank.
        appCompatEditText.clearFocus();
        // getText may return null, which is checked here. Clearing the Editable in place empties
        // the visible field.
        Editable editable = appCompatEditText.getText();
        if (editable != null) {
            editable.clear();
        }
    }
}
