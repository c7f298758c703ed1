package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function3;

/**
 * Helper for Compose layout node setup.
 */
public final class ComposeNodeSetup {

    /**
     * Sets measure policy, density, layout direction, and view configuration on a node,
     * then enables reusing and boxes the resulting skippable updater.
     */
    public static SkippableUpdater initComposeNode(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer composer2, Density density, Composer composer3, LayoutDirection layoutDirection, Composer composer4, ViewConfiguration viewConfiguration, Composer composer5, Composer composer6) {
        // Each setter is applied through its own composer argument, in this fixed order, before
        // reuse is enabled.
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(composer2, density, companion.getSetDensity());
        Updater.set_impl_2(composer3, layoutDirection, companion.getSetLayoutDirection());
        Updater.set_impl_2(composer4, viewConfiguration, companion.getSetViewConfiguration());
        // Reusing is enabled only after all four node properties are set, so the boxed updater
        // sees a fully configured node.
        composer5.enableReusing();
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer6));
    }

    /**
     * Returns the builder rather than a String so callers can keep appending; null arguments
     * append as "null".
     */
    public static StringBuilder buildStringBuilder(String str, String s1, String s2, String s3, String s4) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb;
    }

    /**
     * Invokes the given function with the skippable updater, the composer and the int argument,
     * then starts a replaceable group with the given key.
     */
    public static void invokeWithGroup(int groupIndex, Function3 layoutInspector, SkippableUpdater updater, Composer composer, int groupKey) {
        // The function runs before the group starts, so anything it emits lands outside the new
        // replaceable group.
        layoutInspector.invoke(updater, composer, groupIndex);
        composer.startReplaceableGroup(groupKey);
    }
}
