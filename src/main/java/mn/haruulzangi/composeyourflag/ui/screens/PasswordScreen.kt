/*
 * Shows a password form and reports the result through two snackbars that slide in from below. The
 * typed text lives in local remembered state. Submit hides the keyboard and passes that text to
 * onSubmitPassword. The caller owns PasswordState and passes the new value back in: Invalid raises
 * a "Try again" snackbar, and Success raises one that shows the flag. A night-mode preview draws
 * the screen inside the app theme.
 */
package mn.haruulzangi.composeyourflag.ui.screens

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mn.haruulzangi.composeyourflag.ui.theme.ComposeYourFlagTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PasswordScreen(
    state: PasswordState,
    onSubmitPassword: (password: String) -> Unit,
) {
    // The scaffold's paddingValues are applied only to the form column, not to the snackbar column
    // at the bottom.
    Scaffold(
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.height(10.dp))
                Text("Please enter password")
                // The password is held here and is not part of PasswordState, so it survives
                // recomposition but is reset to empty if this column leaves composition.
                var password by remember {
                    mutableStateOf("")
                }
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    singleLine = true,
                )
                Spacer(Modifier.height(10.dp))

                // The controller is read during composition because a CompositionLocal cannot be
                // read inside the onClick lambda, and it can be null, hence the safe call below.
                val keyboardController = LocalSoftwareKeyboardController.current
                // Submitting does not clear the field, and the result only shows up once the
                // caller supplies a new state.
                Button(
                    onClick = {
                        keyboardController?.hide()
                        onSubmitPassword(password)
                    },
                    content = {
                        Text("Submit")
                    },
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The offset lambdas return the snackbar's full height, so it starts just below
                // its resting place when entering and ends there when leaving.
                AnimatedVisibility(
                    visible = state is PasswordState.Invalid,
                    enter = slideInVertically(
                        initialOffsetY = { it }
                    ),
                    exit = slideOutVertically(
                        targetOffsetY = { it },
                    ),
                    content = {
                        Snackbar(
                            modifier = Modifier.padding(16.dp),
                            content = { Text(text = "Try again") },
                            action = {},
                        )
                    },
                )
                // The snackbar still shows while it slides out after the state has left Success,
                // so it reads the last flag kept here.
                var flag by remember { mutableStateOf("") }
                // If the state is Success with flag "abc", flag becomes "abc" and keeps that value
                // when the state later turns Invalid.
                if (state is PasswordState.Success) flag = state.flag
                // When the state switches straight from Invalid to Success, one snackbar exits
                // while the other enters, so for a moment both are stacked in this column.
                AnimatedVisibility(
                    visible = state is PasswordState.Success,
                    enter = slideInVertically(
                        initialOffsetY = { it }
                    ),
                    exit = slideOutVertically(
                        targetOffsetY = { it },
                    ),
                    content = {
                        Snackbar(
                            modifier = Modifier.padding(16.dp),
                            content = {
                                    Text(text = "Congratz! Flag is: $flag")
                            },
                        )
                    },
                )
            }
        }
    }
}

/**
 * The preview is rendered with the night UI mode.
 */
@Preview(
    uiMode = UI_MODE_NIGHT_YES,
)
@Composable
fun PasswordScreenPreview() {
    ComposeYourFlagTheme {
        // The preview draws idlePasswordScreen wrapped in ComposeYourFlagTheme.
        ComposableSingletonsPasswordScreen.idlePasswordScreen()
    }
}
