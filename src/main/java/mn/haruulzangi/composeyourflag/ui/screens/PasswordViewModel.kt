/*
 * Holds the password screen's state as a StateFlow that starts Idle; each submit replaces it with
 * Success carrying the flag text or Invalid, with no memory of earlier attempts.
 */
package mn.haruulzangi.composeyourflag.ui.screens

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

private const val PASSWORD = "c0mp0se-y0ur-fl4g"
private const val FLAG = "flag{j3tp4ck_st4t3_fl0ws_d0wn}"

class PasswordViewModel : ViewModel() {
    private val _state = MutableStateFlow<PasswordState>(PasswordState.Idle)
    /**
     * Read-only view of the same flow, so only submit can change it.
     */
    val state: StateFlow<PasswordState> = _state

    // The password is compared exactly as typed
    fun submit(password: String) {
        _state.value = if (password == PASSWORD) PasswordState.Success(FLAG) else PasswordState.Invalid
    }
}
