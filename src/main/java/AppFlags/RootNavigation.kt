/*
 * Holds the root composable graph, which renders only MainScreen.
 */
package AppFlags

import androidx.compose.runtime.Composable
import melon.mods.feature.main.presentation.MainScreen

object RootNavigation {
    val graph: @Composable () -> Unit = @Composable {
        MainScreen()
    }
}
