// Stand-in for the CAS mediation SDK's public API (com.cleversolutions.ads), which no registry serves.
// It holds no ad logic of its own: it hands on to the tree's implementation in com/velvovik.
package com.cleversolutions.ads

import android.app.Activity
import android.content.Context

/** App-open ad (the tree's AppOpenAdImpl). */
interface CASAppOpen {
    val managerId: String
    fun getContentCallback(): AdCallback?
    fun setContentCallback(callback: AdCallback?)
    fun isAdAvailable(): Boolean
    fun loadAd(context: Context, allowDefaultAds: Boolean, callback: LoadAdCallback?)
    fun setImmersiveMode(value: Boolean)
    fun show(activity: Activity)
}
