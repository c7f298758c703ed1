/*
 * Immutable screen state holding the stories list, empty by default.
 */
package pager

import androidx.compose.runtime.Immutable
import story.Story

@Immutable
data class StoriesState(
    val stories: List<Story> = emptyList()
)
