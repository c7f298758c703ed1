/*
 * Declares a stateless singleton marked immutable, so Compose can treat it as stable.
 */
package app.ui

import androidx.compose.runtime.Immutable

@Immutable
object PlaceholderState
