package com.velvovik.sdk

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

object CASUtilities {
    /** Whether this process is the app's main one (named as the package). */
    @JvmStatic
    fun isMainProcess(app: Application): Boolean {
        // Without the service or a matching process entry, the process is taken as the main one.
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return true
        val pid = Process.myPid()
        val name = manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: return true
        // Other processes of the app carry a different name, such as the package with a ":suffix".
        return name == app.packageName
    }
}
