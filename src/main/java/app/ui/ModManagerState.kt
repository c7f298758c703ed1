/*
 * Immutable UI state holding installed mod entries, an Int-keyed image map, a checked Int list and
 * a progress value, all defaulting to empty or zero.
 */
package app.ui

import androidx.compose.runtime.Immutable
import app.data.ModsDbEntity

@Immutable
data class ModManagerState(
    val images: Map<Int, String> = emptyMap(),
    val installed: List<ModsDbEntity> = emptyList(),
    val checked: List<Int> = emptyList(),
    val progress: Float = 0f,
)
