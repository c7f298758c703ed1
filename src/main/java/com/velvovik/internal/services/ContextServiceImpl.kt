/*
 * Gives the current activity while it is not finishing, and the application otherwise. setActivity
 * replaces the held activity.
 */
package com.velvovik.internal.services

import android.app.Activity
import android.app.Application
import android.content.Context
import com.velvovik.mediation.ContextService
import java.lang.ref.WeakReference

/**
 * Holds the application strongly and the activity weakly, so a finished activity is not kept.
 */
class ContextServiceImpl(
    private val app: Application,
    activity: Activity?
) : ContextService {

    private var activityRef: WeakReference<Activity>? = activity?.let { WeakReference(it) }

    override fun getApplication(): Application = app

    override fun getContext(): Context = getActivityOrNull() ?: app

    /**
     * Never null, because getContext falls back to the application.
     */
    override fun getContextOrNull(): Context? = getContext()

    /**
     * A finishing activity reads as null, so getContext falls back to the application.
     */
    override fun getActivityOrNull(): Activity? = activityRef?.get()?.takeUnless { it.isFinishing }

    fun setActivity(activity: Activity?) {
        activityRef = activity?.let { WeakReference(it) }
    }
}
