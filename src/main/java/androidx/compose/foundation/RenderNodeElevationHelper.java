/*
 * Sets a RenderNode's elevation, which adds to its Z position and to the shadow it casts.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class RenderNodeElevationHelper {

    public static void applyElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }
}
