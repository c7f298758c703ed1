package androidx.compose.foundation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import com.applovin.impl.sdk.y;

/**
 * Compose inspector and logging helpers.
 */
public final class InspectorPropertyHelper {

    /**
     * Adds a named {@code Boolean} property to the given properties sequence and returns the
     * owning {@link androidx.compose.ui.platform.InspectorInfo}'s properties.
     */
    public static ValueElementSequence setBooleanProperty(boolean value, ValueElementSequence properties, String name, InspectorInfo inspectorInfo) {
        // The value is autoboxed to Boolean before it is stored.
        properties.set(name, value);
        return inspectorInfo.getProperties();
    }

    /**
     * Builds a diagnostic message and forwards it to the given logger.
     */
    public static void logConcat(String first, String second, String third, y logger, String tag) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        sb.append(third);
        logger.b(tag, sb.toString());
    }
}
