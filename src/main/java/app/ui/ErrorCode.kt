package app.ui

import androidx.annotation.StringRes

/**
 * Errors shown on the error sheet; passed as an enum navigation argument, messageId is the HTML
 * text the sheet renders.
 */
enum class ErrorCode(@StringRes val messageId: Int) {
    // The archive held no *.melmod or *.melsave entry.
    INSTALL_INCORRECT(R.string.error_install_incorrect),

    // The game's files folder could not be opened.
    INSTALL_GAME_DIR_UNABLE_ACCESS(R.string.error_install_game_dir_unable_access),

    // The picked mod file or screenshot could not be read.
    ADD_MOD_UNREADABLE(R.string.error_add_mod_unreadable),
    /**
     * Constants travel by name as navigation arguments, so renaming one breaks routes built with
     * the old name.
     */
    ADD_SCREENSHOT_UNREADABLE(R.string.error_add_screenshot_unreadable),
}
