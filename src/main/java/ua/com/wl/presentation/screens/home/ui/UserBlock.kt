/*
 * Builds the home screen's top row: a card showing either the user's rank progress or a greeting,
 * next to a fixed-width balance tile. UserBlock lays the two side by side. RankOrGreetingBlock
 * picks RankBlock when a rank object exists and GreetingBlock otherwise, and GreetingBlock can add
 * a Lottie character recolored by GreetingAnim. RankBlock folds the rank's selection criteria into
 * one percentage for a circular bar, and BalanceBlock shows money or bonuses according to a stored
 * preference. Clicks reach the caller through the lambdas passed in, and each composable keeps
 * only the state it remembers itself.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import io.uployal.tride.R
import ua.com.wl.core.extensions.parseIntOrNull
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.consumer.rank.RankSelectionCriteriaContainer
import ua.com.wl.dlp.data.db.entities.consumer.rank.achievedValue
import ua.com.wl.dlp.data.db.entities.consumer.rank.progressPercent
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankSelectionCriteria
import ua.com.wl.presentation.compose.custom_view.CircularProgressBar
import ua.com.wl.presentation.compose.text_style.greyMediumTextStyle
import ua.com.wl.presentation.compose.text_style.primaryMediumTextStyle
import ua.com.wl.presentation.compose.text_style.primarySmallTextStyle
import ua.com.wl.presentation.compose.utils.dpToSp
import ua.com.wl.presentation.compose.utils.noRippleClickable
import ua.com.wl.utils.formatNumber

@Composable
fun GreetingAnim(modifier: Modifier = Modifier) {
    // Saved with rememberSaveable so that, once playback has started, a recreated view does not
    // call playAnimation again.
    val isPlaying = rememberSaveable { mutableStateOf(false) }
    // Holds the last animation progress. The update listener writes it on every frame, and a new
    // view reads it back as its starting point.
    val saveProgress = rememberSaveable { mutableFloatStateOf(0f) }
    // Each KeyPath names a layer, a shape and a fill or stroke inside the animation. The three
    // arrays hold four paths each, so twelve color overrides are added in all.
    val outerEyeKeyPaths = arrayOf(
        KeyPath("Eye 2", "Ellipse 2", "Stroke 1"),
        KeyPath("Eye 2", "Ellipse 2", "Fill 1"),
        KeyPath("Eye", "Ellipse 2", "Stroke 1"),
        KeyPath("Eye", "Ellipse 2", "Fill 1")
    )
    val innerEyeKeyPaths = arrayOf(
        KeyPath("Eye 2", "Ellipse 1", "Stroke 1"),
        KeyPath("Eye 2", "Ellipse 1", "Fill 1"),
        KeyPath("Eye", "Ellipse 1", "Stroke 1"),
        KeyPath("Eye", "Ellipse 1", "Fill 1")
    )
    val blobKeyPaths = arrayOf(
        KeyPath("Blob Arm", "Rectangle 1", "Stroke 1"),
        KeyPath("Blob Arm", "Rectangle 1", "Fill 1"),
        KeyPath("Blob Body", "Rectangle 1", "Stroke 1"),
        KeyPath("Blob Body", "Rectangle 1", "Fill 1")
    )
    // The factory runs once when the view is created, so the callbacks, listener and start-of-play
    // check are set up once per view and are not repeated on recomposition.
    AndroidView(
        factory = { ctx ->
            LottieAnimationView(ctx).apply {
                // Resolved once at creation. Each callback returns this fixed value, so the layers
                // keep this color until the view is built again.
                val brandedColor = ContextCompat.getColor(ctx, R.color.color_branded)
                (outerEyeKeyPaths + innerEyeKeyPaths + blobKeyPaths).forEach { keyPath ->
                    addValueCallback(
                        keyPath,
                        LottieProperty.COLOR,
                        SimpleLottieValueCallback<Int> { brandedColor }
                    )
                }
                // Resume from the saved progress and keep it up to date across recreation
                progress = saveProgress.floatValue
                addAnimatorUpdateListener { saveProgress.floatValue = progress }
                // Only the first creation starts playback. After a recreation with the flag
                // already true, the view is left at the restored progress frame.
                if (!isPlaying.value) {
                    isPlaying.value = true
                    playAnimation()
                }
            }
        },
        modifier = modifier
            .width(127.dp)
            .offset(25.dp, 10.dp)
    )
}

@Composable
fun RankOrGreetingBlock(
    modifier: Modifier = Modifier,
    isDemo: Boolean?,
    isBonusVisible: Boolean,
    profile: Profile?,
    rank: Rank?,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier
            .padding(
                start = dimensionResource(R.dimen.unit_dp_16),
                end = dimensionResource(R.dimen.unit_dp_4)
            ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.color_background_card_primary)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp))
    ) {
        // A non-null rank always wins, even in demo mode. onClick is passed only to RankBlock, so
        // the greeting variant has no click handling of its own.
        if (rank != null) RankBlock(rank, isDemo, onClick)
        else GreetingBlock(profile, isDemo, isBonusVisible)
    }
}

@Composable
fun UserBlock(
    isDemo: Boolean?,
    isBonusVisible: Boolean,
    profile: Profile?,
    appPreferences: AppPreferences,
    rank: Rank?,
    actionRank: () -> Unit,
    actionBalance: () -> Unit,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child needs, which gives
    // BalanceBlock's fillMaxHeight a bounded height matching the card.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the card all width left after the balance tile, which has a fixed 107dp
        // width plus its padding.
        RankOrGreetingBlock(
            modifier = Modifier.weight(1f),
            isDemo = isDemo,
            isBonusVisible = isBonusVisible,
            profile = profile,
            rank = rank,
            onClick = actionRank
        )
        BalanceBlock(
            profile = profile,
            preferences = appPreferences,
            onClick = actionBalance
        )
    }
}

@Composable
fun GreetingBlock(profile: Profile?, isDemo: Boolean?, isBonusVisible: Boolean) {
    // Demo mode takes precedence over the profile. A missing profile or a null name leaves the
    // second line empty, but the greeting line and the line break are still added.
    val name = when {
        isDemo == true -> stringResource(id = R.string.DEMO_USER)
        profile != null -> profile.name ?: ""
        else -> ""
    }
    // The name is in the branded style.
    val greeting = buildAnnotatedString {
        append(stringResource(id = R.string.GREETING))
        append('\n')
        withStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.color_branded),
                fontWeight = FontWeight.Medium
            )
        ) {
            append(name)
        }
    }
    // The text takes weight(1f), so it shrinks first and ellipsizes, while the decoration keeps
    // its own size at the end of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .weight(1f),
            text = greeting,
            style = primaryMediumTextStyle(),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
        )

        if (isBonusVisible) {
            // A 72dp box pinned to the row's bottom edge. Both children align BottomEnd, so the
            // animation sits over the ellipse, and GreetingAnim's own offset moves it 25dp right
            // and 10dp down from there.
            Box(modifier = Modifier
                .height(72.dp)
                .align(Alignment.Bottom)) {
                Image(
                    painter = painterResource(id = R.drawable.ic_ellipse),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
                GreetingAnim(
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            }
        }
    }
}

@Composable
fun RankBlock(rank: Rank?, isDemo: Boolean?, onClick: () -> Unit) {
    // True when the rank itself or its selection criteria are null. In that case the image
    // replaces the bar and the title switches to the last-rank string.
    val rankIsNull = rank?.selectionCriteria == null
    Row(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable { onClick.invoke() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shared by the image and the progress bar, so both variants take the same space in the
        // row.
        val imageSize = 55.dp

        if (rankIsNull)
            Image(
                painter = painterResource(id = R.drawable.ic_top_rank),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(imageSize),
            )
        else
            CircularProgressBar(
                percentage = when (isDemo) {
                    // Demo users always see an empty bar, whatever the rank data says.
                    true -> 0f
                    else -> {
                        // rankIsNull is a separate Boolean, so the compiler cannot smart-cast rank
                        // from it. This explicit check is what allows rank.isReached and
                        // rank.isCurrent to be read below.
                        if (rank == null) 0f
                        else {
                            // Nine criteria are each turned into a container built from one
                            // current and one required value by achievedValue and progressPercent.
                            // Purchase amounts go through parseIntOrNull, most counts go through
                            // toInt, days in the program are passed as they are, and the
                            // profile-filling flags become 1 or 0 so that a required profile
                            // counts as one unit.
                            val rankSelectionCriteria: RankSelectionCriteria? = rank.selectionCriteria
                            val criteriaContainers = listOf(
                                RankSelectionCriteriaContainer(
                                    null,
                                    achievedValue(
                                        rankSelectionCriteria?.currentPurchasesAmount?.parseIntOrNull(),
                                        rankSelectionCriteria?.requiredPurchasesAmount?.parseIntOrNull()
                                    ),
                                    rankSelectionCriteria?.requiredPurchasesAmount?.parseIntOrNull(),
                                    progressPercent(
                                        rankSelectionCriteria?.currentPurchasesAmount?.parseIntOrNull(),
                                        rankSelectionCriteria?.requiredPurchasesAmount?.parseIntOrNull()
                                    )
                                ),
                                RankSelectionCriteriaContainer(
                                    null,
                                    achievedValue(
                                        rankSelectionCriteria?.currentPurchasesCount?.toInt(),
                                        rankSelectionCriteria?.requiredPurchasesCount?.toInt()
                                    ),
                                    rankSelectionCriteria?.requiredPurchasesCount?.toInt(),
                                    progressPercent(
                                        rankSelectionCriteria?.currentPurchasesCount?.toInt(),
                                        rankSelectionCriteria?.requiredPurchasesCount?.toInt()
                                    )
                                ),
                                RankSelectionCriteriaContainer(
                                    null,
                                    achievedValue(
                                        rankSelectionCriteria?.currentVisitsCount?.toInt(),
                                        rankSelectionCriteria?.requiredVisitsCount?.toInt()
                                    ),
                                    rankSelectionCriteria?.requiredVisitsCount?.toInt(),
                                    progressPercent(
                                        rankSelectionCriteria?.currentVisitsCount?.toInt(),
                                        rankSelectionCriteria?.requiredVisitsCount?.toInt()
                                    )
                                ),
                                RankSelectionCriteriaContainer(
                                    null,
                                    achievedValue(
                                        rankSelectionCriteria?.currentInvitedFriends?.toInt(),
                                        rankSelectionCriteria?.requiredInvitedFriends?.toInt()
                                    ),
                                    rankSelectionCriteria?.requiredInvitedFriends?.toInt(),
                                    progressPercent(
                                        rankSelectionCriteria?.currentInvitedFriends?.toInt(),
                                        rankSelectionCriteria?.requiredInvitedFriends?.toInt()
                                    )
                                ),
                                RankSelectionCriteriaContainer(
                                    null,
                                    achievedValue(
                                        rankSelectionCriteria?.currentReviewsCount?.toInt(),
                                        rankSelectionCriteria?.requiredReviewsCount?.toInt()
                                    ),
                                    rankSelectionCriteria?.requiredReviewsCount?.toInt(),
                                    progressPercent(
                                        rankSelectionCriteria?.currentReviewsCount?.toInt(),
                                        rankSelectionCriteria?.requiredReviewsCount?.toInt()
                                    )
                                ),
                                RankSelectionCriteriaContainer(
                                    null,
                                    achievedValue(
                                        rankSelectionCriteria?.currentBonusesEarned?.toInt(),
                                        rankSelectionCriteria?.requiredBonusesEarned?.toInt()
                                    ),
                                    rankSelectionCriteria?.requiredBonusesEarned?.toInt(),
                                    progressPercent(
                                        rankSelectionCriteria?.currentBonusesEarned?.toInt(),
                                        rankSelectionCriteria?.requiredBonusesEarned?.toInt()
                                    )
                                ),
                                RankSelectionCriteriaContainer(
                                    null,
                                    achievedValue(
                                        rankSelectionCriteria?.isProfileFilled?.let { if (it) 1 else 0 },
                                        rankSelectionCriteria?.isProfileFillingRequired?.let { if (it) 1 else 0 }
                                    ),
                                    rankSelectionCriteria?.isProfileFillingRequired?.let { if (it) 1 else 0 },
                                    progressPercent(
                                        rankSelectionCriteria?.isProfileFilled?.let { if (it) 1 else 0 },
                                        rankSelectionCriteria?.isProfileFillingRequired?.let { if (it) 1 else 0 }
                                    )
                                ),
                                RankSelectionCriteriaContainer(
                                    null,
                                    achievedValue(
                                        rankSelectionCriteria?.currentDaysInProgram,
                                        rankSelectionCriteria?.requiredDaysInProgram
                                    ),
                                    rankSelectionCriteria?.requiredDaysInProgram,
                                    progressPercent(
                                        rankSelectionCriteria?.currentDaysInProgram,
                                        rankSelectionCriteria?.requiredDaysInProgram
                                    )
                                ),
                                RankSelectionCriteriaContainer(
                                    null,
                                    achievedValue(
                                        rankSelectionCriteria?.currentBonusesSpent?.toInt(),
                                        rankSelectionCriteria?.requiredBonusesSpent?.toInt()
                                    ),
                                    rankSelectionCriteria?.requiredBonusesSpent?.toInt(),
                                    progressPercent(
                                        rankSelectionCriteria?.currentBonusesSpent?.toInt(),
                                        rankSelectionCriteria?.requiredBonusesSpent?.toInt()
                                    )
                                )
                            )
                            // Only criteria with a non-zero requirement take part in the progress
                            val requiredTotal = criteriaContainers
                                .filter { it.required != null && it.required != 0 }
                                .sumOf { it.required!! }
                            // Uses the same filter as requiredTotal, so both totals sum over
                            // exactly the same criteria.
                            val achievedTotal = criteriaContainers
                                .filter { it.required != null && it.required != 0 }
                                .sumOf { it.achieved!! }
                            // Sums only the percents that are present. A counted criterion with a
                            // null percent still adds to criteriaCount, which lowers the average.
                            val percentTotal = criteriaContainers
                                .filter { it.required != null && it.required != 0 && it.percent != null }
                                .fold(0f) { total, container -> total + container.percent!! }
                            val criteriaCount = criteriaContainers
                                .count { it.required != null && it.required != 0 }
                            // Full when every required unit is achieved and the rank is marked
                            // reached or current. Otherwise the bar shows the average percent
                            // truncated to a whole number, for example percents 50 and 100 give
                            // 150 / 2 = 75, and 100 / 3 shows 33. With no counted criteria the
                            // division is 0f / 0, which is NaN, and NaN.toInt() is 0, so the bar
                            // stays empty unless the first branch applied.
                            if (achievedTotal == requiredTotal &&
                                (rank.isReached == true || rank.isCurrent == true)
                            ) 100f
                            else if (achievedTotal != 0 || requiredTotal == 0)
                                (percentTotal / criteriaCount).toInt().toFloat()
                            else 0f
                        }
                    }
                }.toFloat(),
                modifier = Modifier
                    .padding(10.dp)
                    .size(imageSize),
                isCircularBarInPercentage = true
            )
        // The title tells apart the current rank from the case where no criteria exist. In demo
        // mode the rank name is replaced by the demo-user string.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(if (rankIsNull) R.string.MAIN_SCREEN_LAST_RANK_TITLE else R.string.YOUR_RANK),
                style = greyMediumTextStyle(),
            )
            Text(
                text = if (isDemo == true) stringResource(R.string.DEMO_USER) else (rank?.name)
                    .toString(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = primaryMediumTextStyle(
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
    }
}

@Composable
fun BalanceBlock(
    modifier: Modifier = Modifier,
    profile: Profile?,
    preferences: AppPreferences,
    onClick: () -> Unit
) {
    // A missing profile falls back to the literal "0.00" for the balance and 0 for bonuses, so
    // formatNumber always gets a string. It is given 2 for the balance and null for bonuses.
    val userBalanceStr = profile?.balance ?: "0.00"
    val userBalance = formatNumber(2, userBalanceStr)

    val userBonusesStr = (profile?.bonuses ?: 0L).toString()
    val userBonuses = formatNumber(null, userBonusesStr)

    // The preference show_balance_in_bonuses, false by default, selects the bonus count. Otherwise
    // the balance is inserted into the currency string resource. The same key is read again below
    // to decide whether the icon is shown.
    val balanceValue =
        if (preferences.getBoolean("show_balance_in_bonuses", false)) userBonuses
        else stringResource(id = R.string.currency, userBalance)

    // Dimension resources are converted to sp because Text's fontSize needs a text unit rather
    // than dp.
    val maxTextSize = dimensionResource(id = R.dimen.text_size_medium).dpToSp()
    val minTextSize = dimensionResource(id = R.dimen.text_size_small).dpToSp()
    // Keyed on userBonuses, so the state starts again at the larger size only when the bonus text
    // changes, even when the balance is the value being shown.
    val textSize = remember(userBonuses) {
        mutableStateOf(maxTextSize)
    }

    // paddingSize spaces the value row from the label, and iconSize is the outer size of the coins
    // icon.
    val paddingSize = 8.dp
    val iconSize = 24.dp
    Column(
        modifier = modifier
            .padding(start = 4.dp, end = 16.dp)
            .width(107.dp)
            .fillMaxHeight()
            .background(
                color = colorResource(id = R.color.color_branded),
                shape = RoundedCornerShape(size = dimensionResource(id = R.dimen.surface_corner_radius_10dp))
            )
            .noRippleClickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier,
            text = stringResource(id = R.string.BALANCE),
            style = primarySmallTextStyle(),
        )
        Row(
            modifier = Modifier.padding(top = paddingSize),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onTextLayout sets the size to the small one after any layout, so the first frame
            // uses the medium size and later recompositions use the small size until the remember
            // key changes.
            Text(
                text = balanceValue,
                modifier = Modifier,
                fontSize = textSize.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = primarySmallTextStyle(fontWeight = FontWeight.Medium),
                onTextLayout = { textSize.value = minTextSize }
            )
            // padding is applied after size, so the coins drawing fits in 20dp of the 24dp box and
            // keeps a 4dp gap from the value.
            if (preferences.getBoolean("show_balance_in_bonuses", false)) Icon(
                modifier = Modifier
                    .size(iconSize)
                    .padding(start = 4.dp),
                painter = painterResource(id = R.drawable.ic_coins),
                tint = colorResource(id = R.color.color_text_secondary),
                contentDescription = null,
            )
        }
    }
}
