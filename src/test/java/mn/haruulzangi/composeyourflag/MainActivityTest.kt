/*
 * Drives MainActivity through the Compose test rule by typing into the one text-input node and
 * clicking Submit, then checks which texts exist. The rule launches a fresh activity per test, so
 * every test starts from the Idle screen.
 */
package mn.haruulzangi.composeyourflag

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import mn.haruulzangi.composeyourflag.ui.screens.PasswordScreenPreview
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun submit(password: String) {
        rule.onNode(hasSetTextAction()).performTextInput(password)
        rule.onNodeWithText("Submit").performClick()
        // Lets the recomposition triggered by the state change finish before any assertion runs.
        rule.waitForIdle()
    }

    private fun assertIdleScreen() {
        rule.onNodeWithText("Please enter password").assertExists()
        rule.onNodeWithText("Submit").assertExists()
        rule.onNodeWithText("Try again").assertDoesNotExist()
        // Substring match, since the success text continues with the flag after this word.
        rule.onNodeWithText("Congratz!", substring = true).assertDoesNotExist()
    }

    @Test
    fun startShowsIdleScreen() = assertIdleScreen()

    @Test
    fun wrongPasswordShowsTryAgain() {
        submit("wrong")
        rule.onNodeWithText("Try again").assertExists()
        rule.onNodeWithText("Congratz!", substring = true).assertDoesNotExist()
    }

    @Test
    fun rightPasswordReplacesTryAgainWithFlag() {
        // An empty submission is wrong, which reaches the Invalid state first so the next step can
        // show the flag replacing it.
        submit("")
        rule.onNodeWithText("Try again").assertExists()
        submit("c0mp0se-y0ur-fl4g")
        rule.onNodeWithText("Congratz! Flag is: flag{j3tp4ck_st4t3_fl0ws_d0wn}").assertExists()
        rule.onNodeWithText("Try again").assertDoesNotExist()
    }

    @Test
    fun wrongPasswordAfterFlagShowsTryAgain() {
        submit("c0mp0se-y0ur-fl4g")
        // The state does not stick at Success; a later wrong submission switches it back to
        // Invalid.
        submit("x")
        rule.onNodeWithText("Try again").assertExists()
    }

    @Test
    fun previewShowsIdleScreen() {
        // setContent must run on the UI thread; it swaps the activity's content for the preview,
        // so the idle checks then apply to the preview alone.
        rule.runOnUiThread { rule.activity.setContent { PasswordScreenPreview() } }
        rule.waitForIdle()
        assertIdleScreen()
    }
}
