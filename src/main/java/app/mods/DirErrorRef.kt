/*
 * Logs the game-directory-unavailable analytics event each time it is invoked.
 */
package app.mods

class DirErrorRef(private val manager: ModInstallTracker) {
    operator fun invoke() {
        manager.analytics.logEventWithParams("mod_error_install_game_dir_unavailable")
    }

}
