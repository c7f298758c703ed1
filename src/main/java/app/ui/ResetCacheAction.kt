/*
 * Action that clears the ad manager's cache by setting it to null.
 */
package app.ui

object ResetCacheAction : () -> Unit {
    override fun invoke() {
        AdManager.cache = null
    }
}
