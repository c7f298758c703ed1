/*
 * Adapts a Kotlin function to a Play services OnSuccessListener, forwarding each result to it.
 */
package app.ui

import com.google.android.gms.tasks.OnSuccessListener

class CallbackSuccessListener<T>(private val callback: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        callback(result)
    }
}
