/*
 * Builds a color filter that blends the given color int using the given mode, and sets the people
 * linked to a shortcut builder.
 */
package androidx.compose.ui.graphics;

import android.app.Person;
import android.content.pm.ShortcutInfo;

public final class BlendModeFilterHelper {

    public static android.graphics.BlendModeColorFilter createBlendModeFilter(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }
}
