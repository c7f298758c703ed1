package app.ui

/**
 * Singleton action that does nothing, for callers needing a non-null callback.
 */
object NoOpAction9 : () -> Unit {
    override fun invoke() {
        // 标记为 noop 动作
    }
}
