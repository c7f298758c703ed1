/*
 * Four unrelated wrappers: a delete-failure exception, a decoder's preferred color space, a text
 * layout's justification mode, and a query on a render process exit.
 */
package androidx.compose.ui.graphics;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.text.StaticLayout;
import android.webkit.RenderProcessGoneDetail;

import java.nio.file.FileSystemException;

public final class PlatformExceptionHelper {

    public static FileSystemException createDeleteFailedException() {
        // The message points to suppressed exceptions, which this method does not attach.
        return new FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.");
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Writes into the options object that the caller will later pass to the decoder.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void applyJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void handleRenderProcessCrash(RenderProcessGoneDetail renderProcessGoneDetail) {
        renderProcessGoneDetail.didCrash();
    }
}
