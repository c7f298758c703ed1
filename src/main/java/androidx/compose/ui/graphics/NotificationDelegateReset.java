/*
 * Passing null removes any notification delegate this app set on its manager.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationManager;

public final class NotificationDelegateReset {

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
