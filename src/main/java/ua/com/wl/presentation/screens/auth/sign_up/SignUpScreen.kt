/*
 * Draws the sign-up form from the view model's flows and writes every keystroke straight back into
 * them. That way the typed code and name survive the trip to the city selector and back. The
 * screen decides nothing itself: the city button only calls onPickCity, and the two actions go to
 * the view model, whose outcome the fragment follows.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import io.uployal.tride.R

/**
 * The sign-up form: the code sent to the new phone, the consumer's first name, the city (picked in
 * the city selector through [onPickCity]), a button that signs up and one that resends the code.
 */
@Composable
fun SignUpScreen(vm: SignUpFragmentVM, onPickCity: () -> Unit) {
    // collectAsState redraws the form whenever the view model changes a value, including a city
    // name filled in from the selector's result.
    val code by vm.code.collectAsState()
    val firstName by vm.firstName.collectAsState()
    val cityName by vm.cityName.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = stringResource(R.string.CODE_SENT_TO, vm.phoneNumber))
        OutlinedTextField(
            value = code,
            onValueChange = { vm.code.value = it },
            label = { Text(stringResource(R.string.CODE)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = firstName,
            onValueChange = { vm.firstName.value = it },
            label = { Text(stringResource(R.string.FIRST_NAME)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedButton(onClick = onPickCity, modifier = Modifier.fillMaxWidth()) {
            // Until a city is picked, the button asks for one; once a city is picked, it shows the
            // chosen name through CITY_CHOSEN.
            Text(cityName?.let { stringResource(R.string.CITY_CHOSEN, it) } ?: stringResource(R.string.CHOOSE_CITY))
        }
        // Both values are trimmed here, so the flows keep what was typed while signUp checks the
        // trimmed text. For example, a name of only spaces reaches the name rule as empty.
        Button(onClick = { vm.signUp(firstName.trim(), code.trim()) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.SIGN_UP))
        }
        TextButton(onClick = { vm.requestCode() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.SEND_CODE_AGAIN))
        }
    }
}
