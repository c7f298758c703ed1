/*
 * Builds one grid cell from the shared screen state and decides whether it is locked and whether
 * it gets the ad request. shownFlag is shared by all cells, so only one locked cell requests an
 * ad.
 */
package melon.mods.feature.youtube.presentation

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.data.VideosResponseEntity
import kotlin.jvm.internal.Ref

// Content of one cell of the videos grid.
internal class VideoGridItemContent(
    private val state: VideosListScreenState,
    private val shownFlag: Ref.BooleanRef,
    private val onVideoClick: (VideosResponseEntity) -> Unit,
    private val context: Context
) {
    /**
     * This holds the index that claimed the ad, so the same cell keeps requestAd when it is
     * recomposed.
     */
    private var adIndex = -1
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, index: Int) {
        val video = state.videos[index]
        val isWatched = state.viewedIds.contains(video.youtubeVideoId)
        // The first item and watched items are never locked. With a subscription, no item is
        // locked.
        val isLocked = !state.hasSubscription && (index != 0) && !isWatched
        // For example, with no subscription and unwatched items 0, 1 and 2, item 1 sets the flag
        // and adIndex to 1. Item 2 then gets false.
        val requestAd = isLocked && (!shownFlag.element || adIndex == index)
        if (requestAd) {
            shownFlag.element = true
            adIndex = index
        }
        // The handler receives canOpen as isLocked and isLocked as requestAd. So unlocked cells
        // open directly, the ad cell shows an ad, and other locked cells ignore clicks.
        Item(
            video,
            isLocked,
            requestAd,
            OnItemClickAction(isLocked, onVideoClick, video, requestAd, context)
        )
    }
}
