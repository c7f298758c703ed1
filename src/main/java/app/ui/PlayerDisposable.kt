/*
 * Dispose result that releases the ExoPlayer when its DisposableEffect leaves composition or
 * restarts.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.ExoPlayer

class PlayerDisposable(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        player.release()
    }
}
