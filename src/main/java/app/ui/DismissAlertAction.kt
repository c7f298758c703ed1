/*
 * Invoking this callable passes the shared alert visibility state and false to setStateValue.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class DismissAlertAction(
    private val alertVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke(): Unit = setStateValue(alertVisible, false)
}
