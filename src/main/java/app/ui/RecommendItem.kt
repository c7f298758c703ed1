package app.ui

import androidx.compose.runtime.Composable
import app.data.Mod

/**
 * One recommended mod under the mod details, addressed by its index in [ModScreenState.recommends].
 */
@Composable
fun RecommendItem(onRecommendClick: (Mod) -> Unit, state: ModScreenState, index: Int) {
    // index must be below recommends.size, or this throws IndexOutOfBoundsException.
    val mod = state.recommends[index]
    ModItem(mod, state.hasSubscription, onClick = { onRecommendClick(mod) })
}
