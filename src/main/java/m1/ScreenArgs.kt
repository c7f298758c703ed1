package m1

/**
 * What the success sheet (`success?type=`) confirms: BUG after a mod upload, ISSUE after a mod
 * request. An enum, so the navigation argument can carry it by name.
 */
enum class ScreenArgs {
    /**
     * Renaming an entry changes the name the navigation argument carries.
     */
    BUG,
    ISSUE,
}
