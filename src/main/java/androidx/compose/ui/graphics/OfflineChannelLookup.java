/*
 * Looks up the channel whose id matches the one in OfflineChannelFactory, and returns null until
 * that channel has been created.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class OfflineChannelLookup {

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }
}
