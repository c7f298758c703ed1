package com.velvovik.internal.bidding

import android.util.Log

/** Log lines of the form "<name><message>" at the given priority. */
object BiddingLogger {
    @JvmStatic
    fun log(name: String, message: String, priority: Int, tag: String) {
        // No separator is put between them: the name must end with its own.
        Log.println(priority, tag, name + message)
    }
}
