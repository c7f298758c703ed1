/*
 * Text field change handler: it stores the full value in the field state, then reports the text
 * with newlines stripped.
 */
package search.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldChangeLambda(
    private val onValueChange: (String) -> Unit,
    private val fieldState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        fieldState.value = value
        // "a\nb" is reported as "ab", while the field still holds the newline.
        val text = value.text.replace("\n", "")
        onValueChange(text)
    }
}
