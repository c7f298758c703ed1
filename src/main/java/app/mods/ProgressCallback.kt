package app.mods

/**
 * Receives the share of work done, from 0 to 1.
 */
fun interface ProgressCallback {
    /**
     * A fun interface, so a Kotlin lambda can be passed where a callback is expected.
     */
    operator fun invoke(progress: Float)
}
