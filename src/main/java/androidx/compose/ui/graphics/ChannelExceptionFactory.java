/*
 * Creates a notification channel and a file system exception for copying a directory into itself.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;

import java.nio.file.FileSystemException;

public final class ChannelExceptionFactory {

    public static NotificationChannel createChannel(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * file and other fill the exception's two path fields, and the reason text is fixed.
     */
    public static FileSystemException createRecursiveCopyException(String file, String other) {
        return new FileSystemException(file, other, "Recursively copying a directory into its subdirectory is prohibited.");
    }
}
