package app.ads

/**
 * Which ad a screen shows before it goes on; remote config picks it by name.
 */
enum class AdStatus {
    /**
     * Remote config names these constants, so renaming one breaks that lookup.
     */
    NONE,
    INTERSTITIAL,
    REWARDED,
}
