/*
 * Clears the options' outColorSpace field, which a decode fills in with the decoded image's color
 * space.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;

public final class BitmapOptionsHelper {

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
