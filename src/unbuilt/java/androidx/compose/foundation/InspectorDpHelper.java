package androidx.compose.foundation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

/**
 * Shared helpers for inspectable modifier extensions that expose {@link Dp} values.
 */
public final class InspectorDpHelper {

    /**
     * Adds a named {@code Dp} property to the given properties sequence and returns the owning
     * {@link androidx.compose.ui.platform.InspectorInfo}'s properties.
     */
    public static ValueElementSequence setDpProperty(float value, ValueElementSequence properties, String name, InspectorInfo inspectorInfo) {
        // The Dp is boxed so the inspector shows it as a Dp, not a raw float.
        properties.set(name, Dp.box_impl(value));
        return inspectorInfo.getProperties();
    }
}
