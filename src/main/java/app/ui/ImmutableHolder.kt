package app.ui

import androidx.compose.runtime.Immutable

/**
 * Immutable marker object.
 */
@Immutable
object ImmutableHolder
