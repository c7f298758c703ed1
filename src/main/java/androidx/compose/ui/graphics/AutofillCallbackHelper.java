/*
 * Casts an object to an autofill callback, and registers a broadcast receiver with a flags
 * argument.
 */
package androidx.compose.ui.graphics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.autofill.AutofillManager;

public final class AutofillCallbackHelper {

    /**
     * Throws ClassCastException for any other type, while null passes through as null.
     */
    public static AutofillManager.AutofillCallback castAutofillCallback(Object object) {
        return (AutofillManager.AutofillCallback) object;
    }

    public static void registerInstantAppReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 2);
    }
}
