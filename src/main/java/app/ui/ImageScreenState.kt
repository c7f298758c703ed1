/*
 * State for an image screen, holding just its URL string.
 */
package app.ui

data class ImageScreenState(
    val url: String
)
