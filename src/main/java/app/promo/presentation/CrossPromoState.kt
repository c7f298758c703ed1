/*
 * Holds the data for the cross-promo grid as an immutable list of video items. The default is
 * seven fixed entries, so a state built with no arguments already has content to show.
 */
package app.promo.presentation

import androidx.compose.runtime.Immutable
import app.model.VideoItem

@Immutable
data class CrossPromoState(
    val items: List<VideoItem> = listOf(
        VideoItem(
            "https://promo.example/files/promo/Game1.m4v",
            "https://play.google.com/store/apps/details?id=com.example.game1"
        ),
        VideoItem(
            "https://promo.example/files/promo/Game2.mp4",
            "https://play.google.com/store/apps/details?id=com.example.game2"
        ),
        VideoItem(
            "https://promo.example/files/promo/Game3.mp4",
            "https://play.google.com/store/apps/details?id=com.example.game3"
        ),
        VideoItem(
            "https://promo.example/files/promo/Game4.mp4",
            "https://play.google.com/store/apps/details?id=com.example.game4"
        ),
        VideoItem(
            "https://promo.example/files/promo/Game5.m4v",
            "https://play.google.com/store/apps/details?id=com.example.game5"
        ),
        VideoItem(
            "https://promo.example/files/promo/Game6.m4v",
            "https://play.google.com/store/apps/details?id=com.example.game6"
        ),
        VideoItem(
            "https://promo.example/files/promo/Game7.m4v",
            "https://play.google.com/store/apps/details?id=com.example.game7"
        ),
    )
)
