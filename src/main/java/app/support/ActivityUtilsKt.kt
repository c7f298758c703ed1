package app.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Walks the [ContextWrapper] chain (a Compose context is usually wrapped) down to the activity;
 * null when the context belongs to no activity, e.g. the application context.
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        // Checked before unwrapping, because an Activity is itself a ContextWrapper.
        if (context is Activity) {
            return context
        }
        // A base that is not a wrapper ends the loop with null.
        context = context.baseContext
    }
    return null
}
