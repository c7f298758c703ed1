/*
 * A shared mod callback that ignores the mod it receives.
 */
package app.ui

import app.data.Mod

internal object IgnoreItemCallback : (Mod) -> Unit {
    override fun invoke(mod: Mod) {
        // Do nothing
    }
}
