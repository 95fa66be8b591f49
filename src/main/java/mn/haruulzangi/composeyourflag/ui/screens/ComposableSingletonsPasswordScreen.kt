/*
 * Keeps the password screen's composable lambdas as properties of one object, so the same lambda
 * instances are reused rather than rebuilt. They cover the button label, the snackbar text, a
 * padded snackbar wrapping that text, and an idle screen.
 */
package mn.haruulzangi.composeyourflag.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsPasswordScreen {

    // ***********************************************************
    // * Slot based API -> Most of compose uses these parameters *
    // * RowScope.() = Extension Function                        *
    // ***********************************************************
    internal val checkButtonContent: @Composable RowScope.() -> Unit = {
            Text(text = "Check")
    }

    internal val invalidPasswordText: @Composable (() -> Unit) = {
            Text("Invalid password")
    }

    /**
     * The AnimatedVisibilityScope receiver lets this serve as an AnimatedVisibility block's
     * content; the Snackbar slot reuses invalidPasswordText.
     */
    internal val invalidPasswordSnackbar: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Snackbar(
            modifier = Modifier.padding(16.dp),
            // Content could be text, or content could be buttons
            content = invalidPasswordText
        )
    }

    /**
     * Shows PasswordScreen in Idle with an empty submit handler, so submitting does nothing.
     */
    internal val idlePasswordScreen: @Composable () -> Unit = {
        PasswordScreen(
            state = PasswordState.Idle,
            onSubmitPassword = {
            })
    }
}
