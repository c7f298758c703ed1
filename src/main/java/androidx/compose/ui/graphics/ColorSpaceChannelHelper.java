/*
 * Reads a color space's lower bound, looks up one notification channel by a fixed id, and builds a
 * missing-source exception.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.ColorSpace;

import java.nio.file.NoSuchFileException;

public final class ColorSpaceChannelHelper {

    public static float minColorValue(ColorSpace colorSpace) {
        // Component 0 is the first component of the color space.
        return colorSpace.getMinValue(0);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NoSuchFileException createNoSuchFileException(String file, String other) {
        return new NoSuchFileException(file, other, "The source file doesn't exist.");
    }
}
