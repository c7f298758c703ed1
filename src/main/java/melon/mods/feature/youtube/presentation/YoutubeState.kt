/*
 * Carries no data, because the player screen keeps no state of its own.
 */
package melon.mods.feature.youtube.presentation

import androidx.compose.runtime.Immutable

@Immutable
object YoutubeState
