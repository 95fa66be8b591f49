/*
 * Hosts the password screen. The themed Compose content gets a PasswordViewModel and observes its
 * state as a StateFlow. It hands each state and the submit method down to PasswordScreen, so new
 * states recompose the screen and submissions flow back up.
 */
package mn.haruulzangi.composeyourflag

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import mn.haruulzangi.composeyourflag.ui.screens.PasswordScreen
import mn.haruulzangi.composeyourflag.ui.screens.PasswordViewModel
import mn.haruulzangi.composeyourflag.ui.theme.ComposeYourFlagTheme

class MainActivity : ComponentActivity() {
    override fun onCreate( savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeYourFlagTheme {
                // Acquire ViewModel here
                val passwordViewModel = viewModel<PasswordViewModel>()

                // Collect AsState collects the State as a value anytime it changes
                val passwordState by passwordViewModel.state.collectAsState()

                // The method reference keeps PasswordScreen unaware of the view model; it only
                // receives state and reports submissions.
                PasswordScreen(
                    state = passwordState,
                    onSubmitPassword = passwordViewModel::submit
                )
            }
        }
    }

}
