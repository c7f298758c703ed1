/*
 * Shows the last-page content as a fullscreen page over the activity, using the agent's layout
 * with a close line added. The page is ready as soon as it is made. Its show and dismiss listeners
 * report shown and closed. The dialog is held so that disposeAd can take it down.
 */
package com.velvovik.internal.lastpagead

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.velvovik.internal.mediation.MediationContainer
import com.velvovik.internal.mediation.MediationInfoData
import com.velvovik.mediation.MediationAgent
import com.cleversolutions.ads.LastPageAdContent

/**
 * The manager's [LastPageAdContent] as a fullscreen ad: a page over the activity that reports
 * shown, click and close to the presenter like any network agent.
 */
class LastPageAdWrapper(
    private val content: LastPageAdContent,
    manager: MediationContainer,
    info: MediationInfoData
) : MediationAgent(info.getIdentifier()) {

    private var dialog: Dialog? = null

    init {
        initManager(manager, 0.0, info)
    }

    override fun isAdCached(): Boolean = true

    override fun requestAd() {
        onAdLoaded()
    }

    override fun showAd(activity: Activity) {
        val page = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val close = TextView(activity).apply {
            text = "Close"
            gravity = Gravity.CENTER
            setTextColor(Color.BLUE)
            setOnClickListener { page.dismiss() }
        }
        page.setContentView(LastPageAdAgent.createView(activity, content, close) {
            onAdClicked()
        })
        page.setOnShowListener { onAdShown() }
        // A dismiss by the close line or by the back key clears the held page and reports the
        // close.
        page.setOnDismissListener {
            dialog = null
            onAdClosed()
        }
        dialog = page
        page.show()
    }

    override fun disposeAd() {
        // The listener is removed first, so dismissing the page on dispose reports no close.
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
    }
}
