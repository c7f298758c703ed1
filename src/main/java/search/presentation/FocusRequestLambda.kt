/*
 * Callback that asks the held FocusRequester for focus on each invocation.
 */
package search.presentation

import androidx.compose.ui.focus.FocusRequester

class FocusRequestLambda(
    private val focusRequester: FocusRequester
) : () -> Unit {
    override fun invoke() {
        focusRequester.requestFocus()
    }
}
