/*
 * With a null receiver nothing is registered, so the call only returns the current matching sticky
 * intent, or null.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class StickyReceiverHelper {

    public static Intent registerStickyReceiver(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, 4);
    }
}
