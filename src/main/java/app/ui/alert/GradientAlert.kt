package app.ui.alert

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes
import app.media.MediaCompletionListener
import timber.log.Timber

/**
 * The sound of a success alert, given as a raw resource (for example R.raw.in_app_success).
 * Each player is released by [MediaCompletionListener] as soon as it has played through.
 */
class GradientAlert(
    private val context: Context,
    @RawRes private val sound: Int,
) {
    private var successConsumed = false

    /**
     * Plays the sound and returns true on the first call only, so the feedback tied to one alert
     * is not repeated. A sound that cannot be played is only logged.
     */
    fun getSuccessConsumed(): Boolean {
        if (successConsumed) return false
        // Set before the player is created, so a failed create still counts as the one use.
        successConsumed = true
        val player = MediaPlayer.create(context, sound)
        if (player == null) {
            Timber.e("Unable to play sound $sound")
            // Still true: the alert counts as consumed even when no sound plays.
            return true
        }
        player.setOnCompletionListener(MediaCompletionListener())
        player.start()
        return true
    }
}
