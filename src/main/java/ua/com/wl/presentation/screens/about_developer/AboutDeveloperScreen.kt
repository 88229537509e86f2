/*
 * Renders an about-the-developer card. AboutDeveloperScreen wraps a Box in a Card and places
 * AppInfo at its center and OrderApplication at its bottom. AppInfo shows the logo, the app
 * version inserted into a string resource, and a credit line. OrderApplication picks one of two
 * link resources by the isInternationalProject flag and opens it through openInCustomTab when the
 * button is pressed. No state is kept: both parameters pass straight down from the screen.
 */
package ua.com.wl.presentation.screens.about_developer

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import ua.com.wl.presentation.compose.text_style.greyRegularTextStyle
import ua.com.wl.presentation.compose.text_style.greySmallTextStyle
import ua.com.wl.utils.openInCustomTab

@Composable
fun AboutDeveloperScreen(appVersion: String, isInternationalProject: Boolean) {
    Card(
        modifier = Modifier.padding(16.dp),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(colorResource(R.color.color_background_card_primary)),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // fillMaxSize makes Center and BottomCenter align against the whole card area rather than
        // against the children's own size.
        Box(modifier = Modifier.fillMaxSize()) {
            AppInfo(modifier = Modifier.align(Alignment.Center), appVersion = appVersion)
            OrderApplication(
                modifier = Modifier.align(Alignment.BottomCenter),
                isInternationalProject = isInternationalProject
            )
        }
    }
}

@Composable
fun AppInfo(modifier: Modifier, appVersion: String) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(R.drawable.ic_logo_uployal), contentDescription = null)
        // appVersion is passed as a format argument, so a value like "1.2.3" fills the placeholder
        // in the version string.
        Text(
            text = stringResource(R.string.other_text_about_developer_version, appVersion),
            modifier = Modifier.padding(top = 32.dp),
            style = greySmallTextStyle(),
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.other_text_developer_by_uployal),
            modifier = Modifier.padding(top = 8.dp),
            style = greySmallTextStyle(),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun OrderApplication(modifier: Modifier, isInternationalProject: Boolean) {
    // True selects the international link resource and false selects the Ukrainian one. The string
    // is resolved during composition, so it follows the current resource configuration.
    val link =
        stringResource(
            if (isInternationalProject) R.string.other_text_about_developer_international_project_link else R.string.other_text_about_developer_ukrainian_project_link
        )
    // Uri.parse does not validate its input, so a malformed link still yields a Uri, and any
    // problem shows up only when the tab is opened.
    val uri = Uri.parse(link)
    // The context is read here because composition locals cannot be read inside the onClick
    // lambda, which is not composable.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.ABOUT_DEVELOPER_MESSAGE),
            modifier = Modifier.padding(start = 53.dp, end = 53.dp),
            style = greyRegularTextStyle(),
            textAlign = TextAlign.Center
        )
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            onClick = { context.openInCustomTab(uri) },
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(colorResource(R.color.color_text_primary))
        ) {
            Text(text = stringResource(R.string.ABOUT_DEVELOPER_ORDER))
        }
    }
}
