/*
 * Holds an empty method and one that forces a render node into its own compositing layer without a
 * paint.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodeCompositingHelper {

    public static void noop() {
    }

    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }
}
