/*
 * Maps a value around a center using a scale and an offset, and pushes a measure policy and
 * composition locals onto a node through its updater.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public final class MeasurePolicyUpdater {

    public static double scaleAndOffset(double value, double center, double scale, double offset) {
        // Example: value 5, center 3, scale 2 and offset 1 give (5-3)*2+1 = 5.
        return ((value - center) * scale) + offset;
    }

    public static Function2 setMeasurePolicyAndLocals(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer2, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        // Returns the composite key hash setter, for the caller to apply next.
        return companion.getSetCompositeKeyHash();
    }
}
