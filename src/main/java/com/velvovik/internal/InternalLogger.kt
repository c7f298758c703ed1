package com.velvovik.internal

import android.util.Log

/**
 * Error logging of the SDK: the message is the prefix followed by the error's class name.
 */
object InternalLogger {

    @JvmStatic
    fun logError(error: Throwable, prefix: String, tag: String, cause: Throwable?) {
        // Only the class name is logged; the error message is left out, unlike in logThrowable.
        Log.e(tag, prefix + error.javaClass.name, cause)
    }

    @JvmStatic
    fun logThrowable(error: Throwable, prefix: String, tag: String, cause: Throwable?) {
        // A null message is written as the text "null".
        Log.e(tag, prefix + error.javaClass.name + ": " + error.message, cause)
    }
}
