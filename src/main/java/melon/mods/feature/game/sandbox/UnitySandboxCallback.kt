/*
 * Notified by UnitySandboxBridge when an ad it showed is closed.
 */
package melon.mods.feature.game.sandbox

interface UnitySandboxCallback {
    fun onAdClose()
}
