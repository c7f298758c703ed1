/*
 * Immutable snapshot of the request form; the defaults give an idle, empty form.
 */
package app.request.flow

import androidx.compose.runtime.Immutable

@Immutable
data class RequestScreenState(
    val isLoading: Boolean = false,
    val text: String = "",
)
