/*
 * Holds the category and name that identify a screen in screen-view events.
 */
package analytics

data class AnalyticsScreen(val category: String, val name: String)
