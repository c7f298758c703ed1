package app.ui

import androidx.compose.runtime.Immutable

/**
 * The intro screen holds no state of its own.
 */
@Immutable
object IntroState
