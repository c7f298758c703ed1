package app.events

import androidx.annotation.StringRes
import app.support.toErrorMessage

/**
 * Post error message.
 *
 * @receiver [EventSink] event received.
 * @param resId Resource identifier of message text.
 * @param args [Array] of arguments that will be formatted using [String.format] method.
 */
fun EventSink.postErrorRes(@StringRes resId: Int, vararg args: Any) {
    // args is spread again so the formatter gets each argument, not one array.
    send(MessageEvent(isError = true, resId = resId, args = *args))
}

fun EventSink.postError(message: String) {
    send(MessageEvent(isError = true, text = message))
}

/**
 * Errors are posted with isError = true, so they get the Error snackbar style.
 */
fun EventSink.postError(error: Throwable?) {
    send(MessageEvent(isError = true, text = error.toErrorMessage()))
}

/**
 * Post success message.
 *
 * @receiver [EventSink] event received.
 * @param resId Resource identifier of message text.
 * @param args [Array] of arguments that will be formatted using [String.format] method.
 */
fun EventSink.postSuccessRes(@StringRes resId: Int, vararg args: Any) {
    // isError = false gives the Default snackbar style.
    send(MessageEvent(isError = false, resId = resId, args = *args))
}
