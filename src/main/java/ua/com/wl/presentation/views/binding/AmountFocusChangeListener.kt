/*
 * When the amount field gains focus, the number typed in it becomes the view model's
 * amountBonuses; losing focus changes nothing, and a null view model makes this a no-op.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM

/**
 * The amount field taking focus makes its own amount the one that counts (none while it is empty),
 * in place of a picked button's.
 */
class AmountFocusChangeListener(
    private val editText: AppCompatEditText,
    private val viewModel: ToParticipateInSocialProjectFragmentVM?
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Empty or non-numeric text, such as "12a", sets 0 rather than keeping the previous
            // amount.
            viewModel?.amountBonuses?.value = editText.text?.toString()?.toLongOrNull() ?: 0L
        }
    }
}
