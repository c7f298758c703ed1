package theme

/**
 * The system bar whose icon colour SetBarIconsColor changes.
 */
enum class BarType {
    STATUS_BAR,
    /**
     * NAVIGATION_BAR is the bottom system bar, STATUS_BAR the top one.
     */
    NAVIGATION_BAR
}
