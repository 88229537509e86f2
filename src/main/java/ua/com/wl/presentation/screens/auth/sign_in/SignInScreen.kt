/*
 * Draws the sign-in code form as one padded column and hands the typed code to the view model.
 * Signing in and resending both go straight to SignInFragmentVM, and this composable does not
 * watch their outcome.
 */
package ua.com.wl.presentation.screens.auth.sign_in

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
import io.uployal.tride.R

/**
 * The code entry of sign-in: the code sent to [SignInFragmentVM.phoneNumber], a button that signs
 * in and one that sends the code again.
 */
@Composable
fun SignInScreen(vm: SignInFragmentVM) {
    // The typed code lives only in remember, so it starts empty again whenever this composable
    // leaves the composition or the activity is recreated.
    var code by remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The phone number is read from the view model on each composition and filled into the
        // string's placeholder.
        Text(text = stringResource(R.string.CODE_SENT_TO, vm.phoneNumber))
        OutlinedTextField(
            value = code,
            onValueChange = { code = it },
            label = { Text(stringResource(R.string.CODE)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        // Spaces around the code are cut before it is sent, so " 1234 " reaches signIn as "1234";
        // nothing else about the code is checked here.
        Button(onClick = { vm.signIn(code.trim()) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.SIGN_IN))
        }
        TextButton(onClick = { vm.requestCode() }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.SEND_CODE_AGAIN))
        }
    }
}
