// Stand-in for ironSource's ContextProvider (see com/ironsource/mediationsdk/IronSource.kt).
package com.ironsource.environment

import android.app.Activity
import java.lang.ref.WeakReference

class ContextProvider private constructor() {
    private var activity: WeakReference<Activity>? = null

    fun updateActivity(activity: Activity?) {
        this.activity = activity?.let { WeakReference(it) }
    }

    companion object {
        private val instance = ContextProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
