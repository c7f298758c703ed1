package analytics

/**
 * A screen view to report: [screen] in section [category] ("main", "game", "pay"), with one
 * extra parameter [paramKey] = [paramValue]. Sent by [EventSender.send].
 */
data class ScreenEvent(
    val screen: String,
    val paramKey: String,
    val category: String,
    val paramValue: String,
) {
    /**
     * Built anew on every read, with category passed first and screen second.
     */
    val analyticsScreen: AnalyticsScreen get() = AnalyticsScreen(category, screen)
}
