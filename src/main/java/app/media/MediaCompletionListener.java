/*
 * Frees a MediaPlayer's resources as soon as its playback completes.
 */
package app.media;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer player) {
        // After release the player can't be used again.
        player.release();
    }
}
