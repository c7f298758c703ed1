/*
 * Sets the outline that a render node uses for shadows and clipping.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodeOutlineHelper {

    public static void applyOutline(RenderNode renderNode, android.graphics.Outline outline) {
        renderNode.setOutline(outline);
    }
}
