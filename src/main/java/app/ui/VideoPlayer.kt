/*
 * Composable video playback built on ExoPlayer. VideoPlayerRes and VideoPlayerUrl turn a raw
 * resource id or a URL into a MediaItem and hand it to VideoPlayer. VideoPlayer creates one
 * looping player that starts automatically, shows it in a StyledPlayerView through AndroidView,
 * and releases it when the composable leaves the composition.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import timber.log.Timber

@Composable
fun VideoPlayerRes(
  @RawRes rawRes: Int,
  modifier: Modifier = Modifier,
  resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT,
  onEnded: () -> Unit = NoOpAction,
) = VideoPlayer(
  item = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(rawRes)),
  modifier = modifier,
  resizeMode = resizeMode,
  onEnded = onEnded,
)

@Composable
fun VideoPlayer(
  item: MediaItem,
  modifier: Modifier = Modifier,
  resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT,
  onEnded: () -> Unit = NoOpCallback,
) {
  val context = LocalContext.current
  // remember has no keys, so the player is built once per composition and a later item or onEnded
  // passed on recomposition never reaches it.
  val player = remember {
    ExoPlayer.Builder(context)
      .build()
      .apply {
        addMediaItem(item)
        playWhenReady = true
        repeatMode = Player.REPEAT_MODE_ONE
        addListener(object : Player.Listener {
          override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
              Player.STATE_ENDED -> onEnded()
            }
          }
        })
        // The player is prepared only after the item and listener are attached, so the listener
        // sees the state changes.
        prepare()
      }
  }
  AndroidView(
    modifier = modifier.testTag("VideoPlayer"),
    factory = {
      StyledPlayerView(context).apply {
        this.player = player
        layoutParams = FrameLayout.LayoutParams(
          /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
          /* height = */ ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.resizeMode = resizeMode
        setShowPreviousButton(false)
        setShowNextButton(false)
      }
    }
  )
  // Because the key is Unit, this effect runs once, and onDispose frees the player when the
  // composable leaves the composition.
  DisposableEffect(Unit) {
    onDispose {
      player.clearMediaItems()
      player.release()
    }
  }
}

@Composable
fun VideoPlayerUrl(
  url: String,
  modifier: Modifier = Modifier,
  resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT,
) {
  Timber.d("Video: $url")
  // onEnded is not passed here, so the default NoOpCallback applies.
  VideoPlayer(
    item = MediaItem.fromUri(url),
    modifier = modifier,
    resizeMode = resizeMode
  )
}
