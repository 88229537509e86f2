/*
 * Draws the profile form as a scrolling column over ProfileFragmentVM's state flows. Text fields
 * are two-way: each ProfileField collects its flow and writes every edit back. The birthday and
 * gender rows open the sheets from ProfileSheets and write what they return into the same flows.
 * The save button only calls save, whose name check comes back through firstNameInvalid; this
 * function does not read uiStateFlow.
 */
package ua.com.wl.presentation.screens.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import io.uployal.tride.R
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.utils.getGenders

/**
 * The profile form of [uiActions]: names, email, the phone (not editable), the birthday and the
 * gender (each chosen on its bottom sheet), saving (while the device has a network) and the way to
 * delete the account, which [navigation] follows.
 */
@Composable
fun ProfileScreen(
    uiActions: ProfileFragmentVM,
    navigation: NavController?,
    networkStatus: State<Boolean>,
) {
    val context = LocalContext.current
    val firstNameInvalid by uiActions.firstNameInvalid.collectAsState()
    val birthDate by uiActions.birthDate.collectAsState()
    val gender by uiActions.gender.collectAsState()
    val phone by uiActions.phone.collectAsState()
    // Each GenderWrapper pairs a type, matched against the stored gender name, with the label
    // shown.
    val genders = getGenders(context)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Only the first name can show an error, the one from the last save's check.
        ProfileField(uiActions.firstName, R.string.FIRST_NAME, firstNameInvalid)
        ProfileField(uiActions.lastName, R.string.LAST_NAME)
        ProfileField(uiActions.patronymic, R.string.PATRONYMIC)
        ProfileField(uiActions.email, R.string.EMAIL, keyboardType = KeyboardType.Email)
        // Tapping the phone does nothing; a null phone shows NOT_SPECIFIED.
        ProfileItem(R.string.MOBILE_PHONE, phone) {}
        // Shown as dd.MM.yyyy, so 1990-05-17 reads 17.05.1990.
        ProfileItem(R.string.BIRTHDAY, birthDate?.let(::displayedBirthDate)) {
            showBirthdaySheet(context, birthDate) { uiActions.birthDate.value = it }
        }
        // No gender, or a name with no match in genders, shows NOT_SPECIFIED.
        ProfileItem(R.string.GENDER, genders.firstOrNull { it.type == gender }?.label) {
            showGenderSheet(context, genders, gender) { uiActions.gender.value = it }
        }
        // Save stays disabled while networkStatus is false; reading .value here recomposes the
        // button when it changes.
        Button(
            onClick = { uiActions.save() },
            enabled = networkStatus.value,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.SAVE))
        }
        // With no NavController the tap does nothing.
        TextButton(
            onClick = { navigation?.navigate(R.id.deleteAccount) },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(stringResource(R.string.DELETE_ACCOUNT))
        }
    }
}

/**
 * Two-way: the field shows the flow's value and every edit writes back to the flow, so the view
 * model always holds what is typed.
 */
@Composable
private fun ProfileField(
    value: MutableStateFlow<String>,
    label: Int,
    invalid: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    val text by value.collectAsState()
    // The supporting line appears only while the field is invalid.
    OutlinedTextField(
        value = text,
        onValueChange = { value.value = it },
        label = { Text(stringResource(label)) },
        isError = invalid,
        supportingText = if (invalid) ({ Text(stringResource(R.string.NAME_INVALID)) }) else null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
}

/** A labelled value; a tap runs [action]. */
@Composable
private fun ProfileItem(label: Int, value: String?, action: () -> Unit) {
    // The whole row takes the tap, with the label on the left and the value on the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = action)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(stringResource(label))
        Text(value ?: stringResource(R.string.NOT_SPECIFIED))
    }
}
