/*
 * A one-argument callback that ignores its string, passes the stored video to onConfirm, then
 * calls AdManager.loadRewardedAd with the stored context.
 */
package melon.mods.feature.youtube.presentation

import android.content.Context
import app.data.VideosResponseEntity
import app.ui.AdManager

internal class OnConfirmAction(
    val onConfirm: (VideosResponseEntity) -> Unit,
    val video: VideosResponseEntity,
    val context: Context
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        onConfirm(video)
        AdManager.loadRewardedAd(context)
    }
}
