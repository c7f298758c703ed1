package app.data

/**
 * The user's reaction to a mod. Stored by name in the reactions preference, e.g. {"12":"LIKED"},
 * and read back with valueOf.
 */
enum class InstallStatus {
    /**
     * Renaming a constant makes stored names fail valueOf on read.
     */
    NONE,
    LIKED,
    DISLIKED
}
