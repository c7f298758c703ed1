package app.config

/**
 * Build-time switches. This is the release build: debug-only tools (admin mode, network
 * inspection) stay off.
 */
object BuildFlags {
    /**
     * AdsConfig.isRelease and AppConfig.isRelease both copy this value at compile time.
     */
    const val IS_RELEASE = true
}
