/*
 * Loads the native reviser library on first access and exposes its one external function.
 */
package ru.evvadex.reviser

import android.app.Activity

object ReviserLib {
    init {
        System.loadLibrary("reviser")
    }

    external fun revise(activity: Activity, id: String): String
}
