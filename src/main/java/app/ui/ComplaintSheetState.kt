/*
 * Holds complaint text, name and a loading flag, starting empty and idle.
 */
package app.ui

data class ComplaintSheetState(
    val text: String = "",
    val name: String = "",
    val isLoading: Boolean = false,
)
