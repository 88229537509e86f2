/*
 * Provides a Compose-backed profile card and a plain rounded background for dialog cards. The card
 * is built inside a ComposeView from a Profile plus an AppPreferences flag. The style helper swaps
 * a ConstraintLayout's background for a freshly made drawable. The JVM class name is fixed as
 * AttrsCardKt, so Java-side callers find these functions there.
 */
@file:JvmName("AttrsCardKt")

package ua.com.wl.presentation.views.binding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import io.uployal.tride.R
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.presentation.compose.text_style.primaryMediumTextStyle
import ua.com.wl.presentation.compose.text_style.primaryRegularTextStyle

/**
 * The profile card over a screen: the consumer's bonuses and, unless the build shows the balance
 * in bonuses only ("show_balance_in_bonuses"), the money balance.
 */
fun bindProfileCard(view: ComposeView, profile: Profile?, preferences: AppPreferences?) {
    // The flag is read once per binding, outside the composition, so a preference change only
    // shows after the next bind. A null preferences object counts as false, and both balances
    // show.
    val bonusesOnly = preferences?.getBoolean("show_balance_in_bonuses", false) == true
    view.setContent {
        Card(modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.unit_dp_16))) {
            Column(modifier = Modifier.padding(dimensionResource(R.dimen.unit_dp_16))) {
                // A null profile or balance formats the string with an empty value rather than
                // hiding the line.
                Text(
                    text = stringResource(R.string.profile_card_bonuses, profile?.bonusesBalance?.toString().orEmpty()),
                    style = primaryMediumTextStyle(fontWeight = FontWeight.Bold)
                )
                if (!bonusesOnly) {
                    Text(
                        text = stringResource(R.string.profile_card_money, profile?.moneyBalance.orEmpty()),
                        style = primaryRegularTextStyle()
                    )
                }
            }
        }
    }
}

/** A dialog's card: the surface colour with rounded corners. */
fun applyCardStyle(view: androidx.constraintlayout.widget.ConstraintLayout) {
    // This replaces any existing background, including a ripple or state list.
    view.background = android.graphics.drawable.GradientDrawable().apply {
        setColor(androidx.core.content.ContextCompat.getColor(view.context, io.uployal.tride.R.color.color_barcode_background))
        // Corners are 16 dp converted to pixels, e.g. 32 px at density 2.
        cornerRadius = 16 * view.resources.displayMetrics.density
    }
}
