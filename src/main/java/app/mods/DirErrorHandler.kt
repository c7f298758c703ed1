package app.mods

/**
 * Reports that the game's files directory could not be opened.
 */
class DirErrorHandler(private val tracker: ModInstallTracker) {
    /**
     * Only logs; callers still have to handle the null tree themselves.
     */
    operator fun invoke() {
        tracker.analytics.logEventWithParams(
            "mod_error_install_game_dir_unavailable"
        )
    }

}
