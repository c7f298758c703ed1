/*
 * Builds a notification channel with a fixed id, a fixed name and importance 2. The channel is not
 * registered here.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class OfflineChannelFactory {

    public static NotificationChannel createOfflineChannel() {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", 2);
    }
}
