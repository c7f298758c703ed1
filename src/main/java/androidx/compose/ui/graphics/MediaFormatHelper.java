/*
 * Reads a custom PCM encoding key from a media format, and shifts a render node horizontally.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class MediaFormatHelper {

    public static int getPcmEncoding(MediaFormat mediaFormat) {
        // Yields -1 when the format lacks the key.
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    public static void applyHorizontalOffset(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }
}
