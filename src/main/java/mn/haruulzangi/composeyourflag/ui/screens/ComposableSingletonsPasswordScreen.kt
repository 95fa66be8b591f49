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
    internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(text = "Check")
    }

    internal val lambda_2: @Composable (() -> Unit) = {
            Text("Invalid password")
    }

    internal val lambda_3: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        Snackbar(
            modifier = Modifier.padding(16.dp),
            // Content could be text, or content could be buttons
            content = lambda_2
        )
    }

    internal val lambda_4: @Composable () -> Unit = {
        PasswordScreen(
            state = PasswordState.Idle,
            onSubmitPassword = {
            })
    }
}
