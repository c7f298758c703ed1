package app.ui

import android.content.Context
import android.content.pm.PackageManager
import timber.log.Timber

internal class CheckAppInstalledState(
    private val context: Context
) : (ModScreenState) -> ModScreenState {
    /**
     * Install button shows only when the package lookup succeeds; a missing package is logged, not
     * rethrown.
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
        // isGameInstalled is always reset to false here, whatever the lookup found.
        return state.copy(showInstallButton = visible,
            isGameInstalled = false)
    }
}
