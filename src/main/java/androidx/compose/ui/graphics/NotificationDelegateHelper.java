/*
 * Sets a fixed package as this app's notification delegate, which allows that package to post
 * notifications for this app.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationManager;

public final class NotificationDelegateHelper {

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }
}
