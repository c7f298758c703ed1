/*
 * Sets the X pivot about which a render node scales and rotates.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodePivotHelper {

    public static void applyPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }
}
