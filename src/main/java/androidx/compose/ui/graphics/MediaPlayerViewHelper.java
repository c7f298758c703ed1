/*
 * Seeks a media player to a position, passing mode 0, and turns off a view's default focus
 * highlight.
 */
package androidx.compose.ui.graphics;

import android.media.MediaPlayer;
import android.view.View;

public final class MediaPlayerViewHelper {

    public static void seekToPosition(MediaPlayer mediaPlayer, long position) {
        mediaPlayer.seekTo(position, 0);
    }

    public static void disableFocusHighlight(View view) {
        view.setDefaultFocusHighlightEnabled(false);
    }
}
