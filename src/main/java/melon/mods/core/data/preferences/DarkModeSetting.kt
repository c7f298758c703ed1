package melon.mods.core.data.preferences

/**
 * Whether the app draws in light or dark colours, or follows the system.
 */
enum class DarkModeSetting {
    LIGHT,
    DARK,
    /**
     * SYSTEM leaves the choice to the device's current dark theme setting.
     */
    SYSTEM,
}
