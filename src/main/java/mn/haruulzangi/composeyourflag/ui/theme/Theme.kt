/*
 * Wraps composable content in MaterialTheme, choosing the default dark or light palette from the
 * system setting.
 */
package mn.haruulzangi.composeyourflag.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

@Composable
fun ComposeYourFlagTheme(content: @Composable () -> Unit) {
    // The setting is read during composition, so a change recomposes with the other palette.
    MaterialTheme(
        colors = if (isSystemInDarkTheme()) darkColors() else lightColors(),
        content = content,
    )
}
