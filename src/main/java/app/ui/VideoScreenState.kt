/*
 * Data class holding the video url that TokenRequest sets at construction.
 */
package app.ui

data class VideoScreenState(
    val url: String
)
