/*
 * Holds a video string and a link, printed as Item(video=..., link=...).
 */
package app.model

data class VideoItem(val video: String, val link: String) {
    override fun toString(): String = "Item(video=$video, link=$link)"
}
