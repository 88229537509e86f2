/*
 * A Compose form for the phone step. It keeps the typed number in local state and passes it to the
 * view model when Continue is pressed.
 */
package ua.com.wl.presentation.screens.auth.authentication

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import io.uployal.tride.R

/**
 * The phone entry of authentication: the consumer types a phone number and goes on, or goes on
 * without an account. Where it leads is decided by [vm] and followed by AuthenticationFragment.
 */
@Composable
fun AuthenticationScreen(vm: AuthenticationFragmentVM, navController: NavController?) {
    // remember keeps the text across recompositions, but not when the composable is recreated, for
    // example after a configuration change.
    var phoneNumber by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = stringResource(R.string.AUTHENTICATION_TITLE))
        // The phone keyboard only changes the keys shown. Any text is accepted.
        OutlinedTextField(
            value = phoneNumber,
            onValueChange = { phoneNumber = it },
            label = { Text(stringResource(R.string.PHONE_NUMBER)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        // Whitespace is trimmed before sending. An empty field is still sent to the server.
        Button(onClick = { vm.authenticate(phoneNumber.trim()) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.CONTINUE))
        }
        // Skips the phone entirely and asks for the no-account path.
        TextButton(onClick = { vm.loginWithoutRegistration() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.LOGIN_WITHOUT_REGISTRATION))
        }
    }
}
