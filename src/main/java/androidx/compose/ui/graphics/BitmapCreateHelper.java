/*
 * Creates a bitmap with an explicit config, alpha flag and color space.
 */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

// Small Android SDK interop helpers.

public final class BitmapCreateHelper {

    public static Bitmap createBitmapWithSpace(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace space) {
        // Passes no display metrics, so no display density is applied to the bitmap.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, space);
    }
}
