/*
 * Builds the "Other" menu screen in Jetpack Compose from the state of OtherFragmentVM, and passes
 * every tap out through the callback lambdas it receives. OtherScreen reads four LiveData values
 * as Compose state and lays out a single scrolling column. The column holds a profile or register
 * row, a city row, a card of content links shown by business flags, an optional invite-friends
 * block, a card of fixed links and a logout row. Each menu row is drawn by ItemOther. ProfileBlock
 * draws its avatar through AvatarBlock. InviteFriendsBlock picks one of two animations from the
 * business info. The screen keeps no state of its own apart from the scroll position.
 */
package ua.com.wl.presentation.screens.other

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.data.store.proto.isBusinessInfoFilled
import ua.com.wl.presentation.compose.text_style.greyRegularTextStyle
import ua.com.wl.presentation.compose.text_style.primaryExtraLargeTextStyle
import ua.com.wl.presentation.compose.text_style.primaryMediumTextStyle
import ua.com.wl.presentation.compose.text_style.primaryRegularTextStyle
import ua.com.wl.presentation.screens.referral.invite.inviteText

/**
 * Each lambda is only run from a click handler. The screen itself never navigates, so the caller
 * decides what each tap does.
 */
@Composable
fun OtherScreen(
    viewModel: OtherFragmentVM,
    actionProfile: () -> Unit,
    actionCity: () -> Unit,
    actionRegister: () -> Unit,
    actionNews: () -> Unit,
    actionMap: () -> Unit,
    actionBookings: () -> Unit,
    actionCoupons: () -> Unit,
    actionSocialProjects: () -> Unit,
    actionInviteFriends: () -> Unit,
    actionSettings: () -> Unit,
    actionFaq: () -> Unit,
    actionFeedback: () -> Unit,
    actionPrivacyPolicy: () -> Unit,
    actionAboutDeveloper: () -> Unit,
    actionLogout: () -> Unit
) {
    // observeAsState yields null until the LiveData has emitted, so consumerData, loading,
    // businessInfo and city may all be null on the first frames.
    val consumerData by viewModel.consumerData.observeAsState()
    // loading is a nullable Boolean. Only an explicit false counts as loaded: both null and true
    // lead to the register row and hide the logout row.
    val loading by viewModel.loading.observeAsState()
    val businessInfo by viewModel.businessData.observeAsState()
    // The city row only uses the name of this value.
    val city by viewModel.shops.observeAsState()

    // The padding comes before verticalScroll, so the 56 dp bottom space lies outside the scrolled
    // content. rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 56.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // When loading is exactly false, the profile block is shown even if consumerData is still
        // null; ProfileBlock accepts a null profile. In every other case a register row takes its
        // place.
        when {
            loading == false -> {
                ProfileBlock(
                    profile = consumerData,
                    action = actionProfile
                )
            }
            else -> {
                // This is a full ItemOther with its own border and outer padding, unlike the rows
                // nested inside the cards below.
                ItemOther(
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(R.dimen.unit_dp_16),
                            vertical = dimensionResource(R.dimen.unit_dp_4)
                        ),
                    icon = R.drawable.ic_user_profile,
                    label = stringResource(R.string.REGISTER),
                    action = actionRegister
                )
            }
        }
        // The info text falls back to the CHOOSE_CITY string when city is null or has no name.
        ItemOther(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.unit_dp_16),
                    vertical = dimensionResource(R.dimen.unit_dp_4)
                ),
            icon = R.drawable.ic_map_pin,
            label = stringResource(R.string.CITY),
            info = city?.name ?: stringResource(R.string.CHOOSE_CITY),
            action = actionCity
        )
        // The card draws the single shared outline and corner radius. The rows inside pass border
        // = null and no padding, so they stack flush inside one frame instead of showing as
        // separate boxes.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.unit_dp_16),
                    vertical = dimensionResource(R.dimen.unit_dp_4)
                ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp)),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.color_background_card_primary)
            ),
            border = BorderStroke(
                1.dp,
                colorResource(R.color.color_thirty)
            )
        ) {
            // The news and map rows are always shown. Only the three rows after them depend on
            // businessInfo and the configurator.
            ItemOther(
                border = null,
                icon = R.drawable.ic_other_news_feed,
                label = stringResource(R.string.ALL_ARTICLES),
                action = actionNews
            )
            ItemOther(
                border = null,
                icon = R.drawable.ic_other_establishments,
                label = stringResource(R.string.MAP_ITEM_TITLE),
                action = actionMap
            )
            // All three conditions must hold. A null businessInfo or no table reservation hides the
            // bookings item. The flag is on when the configurator has no value for it. The
            // business type name must equal "HORECA" exactly.
            if (
                businessInfo?.tableReservation == true &&
                viewModel.configurator.getBoolean("DLP_SHOW_RESERVATIONS_BLOCK", true) &&
                viewModel.configurator.getTemplate().name == "HORECA"
            ) {
                ItemOther(
                    border = null,
                    icon = R.drawable.ic_other_bookings,
                    label = stringResource(R.string.MY_RESERVATIONS),
                    action = actionBookings
                )
            }
            // The coupons show where the business gives them, to a consumer with a profile (not to
            // a guest).
            if (businessInfo?.coupon == true && consumerData != null) {
                ItemOther(
                    border = null,
                    icon = R.drawable.ic_other_coupons,
                    label = stringResource(R.string.MY_COUPONS),
                    action = actionCoupons
                )
            }
            // The social projects show where the business takes part in them.
            if (businessInfo?.charity == true) {
                ItemOther(
                    border = null,
                    icon = R.drawable.ic_other_social_projects,
                    label = stringResource(R.string.SOCIAL_PROJECTS),
                    action = actionSocialProjects
                )
            }
        }

        // The referral block shows unless the configurator holds false for this key; it defaults
        // to true when the configurator has no value. A null businessInfo does not hide it,
        // because InviteFriendsBlock accepts null.
        if (viewModel.configurator.getBoolean("DLP_SHOW_REFERRAL_SYSTEM", true)) {
            InviteFriendsBlock(
                businessInfo = businessInfo,
                actionInviteFriends = actionInviteFriends
            )
        }

        // These five rows have no condition. They show for guests and consumers alike, in the same
        // flush-card layout as the content card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.unit_dp_16),
                    vertical = dimensionResource(R.dimen.unit_dp_4)
                ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp)),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.color_background_card_primary)
            ),
            border = BorderStroke(
                1.dp,
                colorResource(R.color.color_thirty)
            )
        ) {
            ItemOther(
                modifier = Modifier.padding(0.dp),
                border = null,
                icon = R.drawable.ic_other_settings,
                label = stringResource(R.string.SETTINGS),
                action = actionSettings
            )
            ItemOther(
                border = null,
                icon = R.drawable.ic_other_faq,
                label = stringResource(R.string.FAQ),
                action = actionFaq
            )
            ItemOther(
                modifier = Modifier.padding(0.dp),
                border = null,
                icon = R.drawable.ic_other_feedback,
                label = stringResource(R.string.FEEDBACK),
                action = actionFeedback
            )
            ItemOther(
                border = null,
                icon = R.drawable.ic_privacy_policy,
                label = stringResource(R.string.PRIVACY_POLICY),
                action = actionPrivacyPolicy
            )
            ItemOther(
                border = null,
                icon = R.drawable.ic_shield,
                label = stringResource(R.string.ABOUT_DEVELOPER),
                action = actionAboutDeveloper
            )
        }
        // This is the same test as the profile branch above, so logout only appears together with
        // the profile block and never beside the register row. showNavigateIcon = false drops the
        // trailing chevron for this one row.
        if (loading == false) {
            ItemOther(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.unit_dp_16),
                        top = dimensionResource(R.dimen.unit_dp_4),
                        end = dimensionResource(R.dimen.unit_dp_16),
                        bottom = dimensionResource(R.dimen.unit_dp_16)
                    ),
                icon = R.drawable.ic_other_sign_out,
                label = stringResource(R.string.LOGOUT),
                showNavigateIcon = false,
                action = actionLogout
            )
        }


    }
}

/**
 * The whole card is one click target that runs action. profile may be null, and each text falls
 * back when it is.
 */
@Composable
fun ProfileBlock(
    profile: Profile?,
    action: () -> Unit
) {
    // The border is drawn with Modifier.border and this stroke, not with the Card border
    // parameter, so it is built here and paired with the same shape.
    val borderStroke = BorderStroke(
        width = 1.dp,
        color = colorResource(R.color.color_thirty)
    )
    val shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp))
    // The modifier order is padding, then border, then clickable. This keeps the 16/16/16/4 dp
    // margins outside both the outline and the tap area.
    Card(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.unit_dp_16),
                top = dimensionResource(R.dimen.unit_dp_16),
                end = dimensionResource(R.dimen.unit_dp_16),
                bottom = dimensionResource(R.dimen.unit_dp_4)
            )
            .border(borderStroke, shape)
            .clickable { action() }
    ) {
        // The background colour is set on the Row, not on the Card colours, so it covers the 16 dp
        // inner padding as well.
        Row(
            modifier = Modifier
                .background(colorResource(R.color.color_background_card_primary))
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AvatarBlock(profile)
            // weight(1f) gives the text column all the width left between the avatar and the
            // chevron. This lets a long name be cut off instead of pushing the chevron out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
            ) {
                // The name is limited to one line with an ellipsis, and it is empty when the
                // profile is null.
                Text(
                    text = profile?.name ?: "",
                    modifier = Modifier.padding(bottom = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = primaryExtraLargeTextStyle(FontWeight.Medium)
                )
                Text(
                    text = profile?.phone.toString(),
                    style = primaryRegularTextStyle(FontWeight.Medium),
                )
            }

            // The chevron is only decoration here; the click is handled by the whole card.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "chevron icon",
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_small)),
                tint = colorResource(R.color.color_text_grey),
            )
        }
    }
}

/**
 * The avatar is always 60 dp. FEMALE and MALE get fixed drawables, while a null profile, a null
 * gender or any other value gets a branded circle with initials.
 */
@Composable
fun AvatarBlock(profile: Profile?) {
    when (profile?.gender) {
        Gender.FEMALE -> Image(
            painter = painterResource(id = R.drawable.ic_avatar_female),
            contentDescription = null,
            modifier = Modifier.size(60.dp)
        )
        Gender.MALE -> Image(
            painter = painterResource(id = R.drawable.ic_avatar_male),
            contentDescription = null,
            modifier = Modifier.size(60.dp)
        )
        else -> Box(
            modifier = Modifier
                .size(60.dp)
                .background(
                    color = colorResource(R.color.color_branded),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Извлекаем первую букву имени и фамилии
            val nameParts = profile?.name?.split(' ')
            // The name is split on single spaces and the first character of every part is kept,
            // not just two parts. For example, "Anna Maria Ivanenko" gives "AMI". A double space
            // makes an empty part whose firstOrNull is null, and mapNotNull drops it: "Anna
            // Ivanenko" gives "AI". A null profile or name leaves initials null, so an empty
            // string is shown.
            val initials = nameParts?.mapNotNull { it.firstOrNull()?.toString() }?.joinToString("")
            Text(
                text = initials ?: "",
                style = primaryExtraLargeTextStyle(FontWeight.Normal, R.dimen.text_size_22)
                    .copy(color = colorResource(R.color.color_secondary_white)),
                textAlign = TextAlign.Center
            )
        }
    }

}

/**
 * The default border and shape are resolved from resources during composition. Rows nested in a
 * card pass border = null so they draw no frame of their own.
 */
@Composable
fun ItemOther(
    modifier: Modifier = Modifier,
    border: BorderStroke? = BorderStroke(
        1.dp,
        colorResource(R.color.color_thirty)
    ),
    shape: Shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp)),
    @DrawableRes icon: Int,
    label: String,
    info: String = "",
    showNavigateIcon: Boolean = true,
    action: () -> Unit
) {
    // The caller's modifier comes first, then fillMaxWidth and clickable. Any padding the caller
    // passes therefore sits outside the card and outside the tap area.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { action() },
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.color_background_card_primary)
        ),
        border = border
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon id must be a drawable resource, as marked by @DrawableRes; it is tinted
            // with the brand colour whatever its own colours are.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "icon",
                modifier = Modifier.size(dimensionResource(R.dimen.icon_size_small)),
                tint = colorResource(R.color.color_branded)
            )
            Text(
                text = label,
                modifier = Modifier
                    .padding(start = 18.dp),
                style = primaryRegularTextStyle(FontWeight.Medium)
            )
            // The info text has weight(1f) even when it is empty. This keeps the chevron pinned to
            // the right edge, and end alignment places a value such as the city name right before
            // it.
            Text(
                text = info,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                textAlign = TextAlign.End,
                style = greyRegularTextStyle()
            )
            // Only the logout row in this file passes false here.
            if (showNavigateIcon) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = "chevron icon",
                    modifier = Modifier.size(dimensionResource(R.dimen.icon_size_small)),
                    tint = colorResource(R.color.color_text_grey)
                )
            }
        }
    }
}

/**
 * Tapping anywhere in the block calls actionInviteFriends. businessInfo may be null; that changes
 * the text from inviteText and selects the fallback animation.
 */
@Composable
fun InviteFriendsBlock(
    businessInfo: BusinessInfoPrefs?,
    actionInviteFriends: () -> Unit
) {
    // The context is taken once here because inviteText needs a Context to build its string.
    val context = LocalContext.current

    // The padding comes first, so the 16 dp side and 4 dp vertical margins stay outside the
    // background, the border and the tap area. The same corner radius is given to both background
    // and border so they line up.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
                bottom = 4.dp
            )
            .background(
                color = colorResource(R.color.color_background_card_primary),
                shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp))
            )
            .border(
                width = 1.dp,
                color = colorResource(R.color.color_thirty),
                shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp))
            )
            .clickable { actionInviteFriends() }
    ) {
        // The background image is stretched with FillBounds to the Box size, whatever its aspect
        // ratio, and it is drawn beneath the Row, which is declared later.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.ic_invite_friends_block_background),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // displayBonusInfo = false is passed to inviteText, and weight(1f) lets the text wrap
            // in whatever width the 108 dp animation leaves.
            Text(
                text = inviteText(context, businessInfo, displayBonusInfo = false),
                style = primaryMediumTextStyle(FontWeight.Medium),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp)
            )
            // ReferralSystemAnim shows only when businessInfo is non-null and isBusinessInfoFilled
            // returns true for it; a null or unfilled value gets InviteFriendsAnim. In both cases
            // size(108.dp) comes before the padding, so the animation is drawn in 108 − 8 − 16 =
            // 84 dp of width and the full 108 dp of height.
            if (businessInfo != null && isBusinessInfoFilled(businessInfo)) {
                ReferralSystemAnim(
                    modifier = Modifier
                        .size(108.dp)
                        .padding(start = 8.dp, end = 16.dp)
                )
            } else {
                InviteFriendsAnim(
                    modifier = Modifier
                        .size(108.dp)
                        .padding(start = 8.dp, end = 16.dp)
                )
            }
        }
    }
}
