/*
 * A click handler for a grid cell that either opens the video at once or first shows an ad through
 * AdManager. After the ad, OnConfirmAction opens the video.
 */
package melon.mods.feature.youtube.presentation

import android.content.Context
import app.data.VideosResponseEntity
import app.support.findActivity
import app.ui.AdManager

internal class OnItemClickAction(
    val canOpen: Boolean,
    val onAction: (VideosResponseEntity) -> Unit,
    val video: VideosResponseEntity,
    val isLocked: Boolean,
    val context: Context
) : () -> Unit {
    override fun invoke() {
        // The cases are checked in order. When canOpen is true and isLocked is false, the click
        // does nothing.
        when {
            !canOpen -> onAction(video)
            isLocked -> {
                // OnConfirmAction is handed over as the ad callback, so onAction runs only when
                // AdManager invokes it.
                AdManager.showAd(
                    context.findActivity(), false, OnConfirmAction(onAction, video, context)
                )
            }
        }
    }
}
