package ua.com.wl.presentation.views.binding

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM

class AmountBonusesTextWatcher(
    private val editText: AppCompatEditText,
    private val viewModel: ToParticipateInSocialProjectFragmentVM?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any edit clears the amount error first.
        viewModel?.isAmountError?.value = false
        if (s != null) {
            // Blank text and the exact text "0" leave the amount as it was; other text sets it when
            // it parses as a Long and otherwise leaves it as it was.
            if (!s.isBlank() && !s.toString().equals("0")) {
                s.toString().toLongOrNull()?.let { viewModel?.amountBonuses?.value = it }
            }
        }

        // Clearing the focused field resets the amount to zero
        if (s != null) {
            // A blank field only resets the amount while it has focus, so text cleared from code
            // keeps the old value.
            if (s.isBlank() && editText.hasFocus()) {
                viewModel?.amountBonuses?.value = 0L
            }
        }
    }

}
