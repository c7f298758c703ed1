package games.screen

/**
 * The games offered on the games list; which of them show is decided by the screen state's flags.
 */
enum class GameCategory {
    /**
     * A new entry needs matching branches in icon() and title().
     */
    DIALOGS,
    SANDBOX,
}
