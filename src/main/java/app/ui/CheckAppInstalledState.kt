package app.ui

import android.content.Context
import android.content.pm.PackageManager
import timber.log.Timber

internal class CheckAppInstalledState(
    private val context: Context
) : (ModScreenState) -> ModScreenState {
    /**
     * The game counts as installed only when the package lookup succeeds; a missing package is
     * logged, not rethrown.
     */
    override fun invoke(state: ModScreenState): ModScreenState {
        var visible: Boolean
        try {
            context.packageManager.getApplicationInfo("com.studio27.MelonPlayground", 0)
            visible = true
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e)
            visible = false
        }
        return state.copy(isGameInstalled = visible)
    }
}
