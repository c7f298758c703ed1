/*
 * Lets a Compose effect release a YouTube player view on dispose. The ref is read at that moment,
 * so a null element is skipped.
 */
package melon.mods.feature.youtube.presentation

import androidx.compose.runtime.DisposableEffectResult
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlin.jvm.internal.Ref

class PlayerReleaseDisposable(
    val playerRef: Ref.ObjectRef<YouTubePlayerView?>,
) : DisposableEffectResult {
    override fun dispose() {
        playerRef.element?.release()
    }
}
