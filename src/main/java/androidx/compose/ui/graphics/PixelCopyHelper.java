/*
 * Copies a SurfaceView's content into a bitmap. The null source rect copies the whole surface, and
 * the listener is called on the handler's thread.
 */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.SurfaceView;

public final class PixelCopyHelper {

    public static void requestPixelCopy(SurfaceView surfaceView, Bitmap bitmap, PixelCopy.OnPixelCopyFinishedListener onPixelCopyFinishedListener, Handler handler) {
        PixelCopy.request(surfaceView, null, bitmap, onPixelCopyFinishedListener, handler);
    }
}
