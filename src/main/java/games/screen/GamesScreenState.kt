/*
 * Holds the visible game categories and the sandbox launch stamp, where 0 means none pending. copy
 * keeps the current items, so the flags are read only when a state is built without items.
 */
package games.screen

import android.os.Build
import androidx.compose.runtime.Immutable
import app.remoteconfig.FeatureFlags

@Immutable
data class GamesScreenState(
    val items: List<GameCategory> = buildList {
        if(FeatureFlags.getBoolean("show_dialogs_game", true)) {
            add(GameCategory.DIALOGS)
        }
        /**
         * Sandbox is offered only on API levels up to and including TIRAMISU.
         */
        if(FeatureFlags.getBoolean("show_sandbox_game", true) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            add(GameCategory.SANDBOX)
        }
    },
    val launchSandboxGameTime: Long = 0
)
