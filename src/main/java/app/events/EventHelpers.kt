package app.events

import androidx.annotation.StringRes
import app.support.toErrorMessage

/**
 * Post success message.
 *
 * @receiver [EventSink] event received.
 * @param resId Resource identifier of message text.
 * @param args [Array] of arguments that will be formatted using [String.format] method.
 */
fun EventSink.postSuccessRes(@StringRes resId: Int, vararg args: Any) {
    // args is spread again so the formatter gets each argument, not one array.
    send(MessageEvent(isSuccess = true, resId = resId, args = *args))
}

fun EventSink.postSuccess(message: String) {
    send(MessageEvent(isSuccess = true, text = message))
}

/**
 * Errors are posted with isSuccess = true, so they get the Error snackbar style.
 */
fun EventSink.postError(error: Throwable?) {
    send(MessageEvent(isSuccess = true, text = error.toErrorMessage()))
}

/**
 * Post failure message.
 *
 * @receiver [EventSink] event received.
 * @param resId Resource identifier of message text.
 * @param args [Array] of arguments that will be formatted using [String.format] method.
 */
fun EventSink.postFailureRes(@StringRes resId: Int, vararg args: Any) {
    // isSuccess = false gives the Default snackbar style.
    send(MessageEvent(isSuccess = false, resId = resId, args = *args))
}
