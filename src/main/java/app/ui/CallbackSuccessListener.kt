package app.ui

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Adapts an OnSuccessListener to a plain callback, passing the result through unchanged.
 */
class CallbackSuccessListener(private val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
