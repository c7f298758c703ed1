/*
 * Sets a RenderNode's camera distance, which affects how its X and Y rotations are projected.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class RenderNodeCameraHelper {

    public static void applyCameraDistance(RenderNode renderNode, float cameraDistance) {
        renderNode.setCameraDistance(cameraDistance);
    }
}
