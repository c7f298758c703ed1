/*
 * Stops the given notification channel from showing a launcher badge for its notifications.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

public final class NotificationBadgeHelper {

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }
}
