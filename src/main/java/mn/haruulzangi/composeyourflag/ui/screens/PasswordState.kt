package mn.haruulzangi.composeyourflag.ui.screens

// The way we pass state down the composition these are immutable
sealed class PasswordState {
    object Idle: PasswordState()
    object Invalid: PasswordState()
    data class Success(val flag: String): PasswordState()
}
