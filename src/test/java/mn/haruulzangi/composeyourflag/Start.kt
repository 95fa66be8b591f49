/*
 * Launches MainActivity and prints the screen's texts and the field content once, then again after
 * submitting each given password. Every step waits for idle first, so each printout shows the
 * state left by the submission before it.
 */
package mn.haruulzangi.composeyourflag

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start: Robolectric launches MainActivity as Android would, and the texts on its screen are printed,
 * then again after each of -Dpasswords (comma-separated) is typed into the field and submitted.
 * Its name keeps it out of `mvn test`; run it with -Dtest=Start.
 */
@RunWith(AndroidJUnit4::class)
class Start {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        printScreen()
        // Without the property only the first screen is printed; an empty value still yields one
        // empty submission, and a password cannot contain a comma.
        System.getProperty("passwords")?.split(",")?.forEach {
            // Replacement clears the field first, so each password is submitted alone rather than
            // added to the previous one.
            rule.onNode(hasSetTextAction()).performTextReplacement(it)
            rule.onNodeWithText("Submit").performClick()
            printScreen()
        }
    }

    private fun printScreen() {
        rule.waitForIdle()
        // fetchSemanticsNode fails unless exactly one node takes text input.
        val field = rule.onNode(hasSetTextAction()).fetchSemanticsNode().config[SemanticsProperties.EditableText]
        // Searching the unmerged tree lists texts separately even when they sit inside merged
        // nodes such as the button.
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true).fetchSemanticsNodes()
        // Each node's Text holds a list, hence flatMap; two texts A and B with field x print as [A
        // | B] field: "x".
        println(texts.flatMap { it.config[SemanticsProperties.Text] }.joinToString(" | ", "[", "] field: \"$field\""))
    }
}
