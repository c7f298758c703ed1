package com.velvovik.internal.integration

import android.app.Activity
import android.app.AlertDialog
import com.velvovik.internal.mediation.MediationContainer
import com.velvovik.internal.mediation.MediationInfoData
import com.velvovik.mediation.MediationAgent

/**
 * In integration mode the fullscreen ad is the integration page: a dialog with the manager's
 * state from [IntegrationRequest]. It reports shown and close like a network agent.
 */
class IntegrationLoader(
    private val request: IntegrationRequest,
    manager: MediationContainer,
    info: MediationInfoData
) : MediationAgent(info.getIdentifier()) {

    init {
        // Registered with the manager at a price of 0.0.
        initManager(manager, 0.0, info)
    }

    /**
     * Always cached: the page is built at show time, so a request reports loaded at once.
     */
    override fun isAdCached(): Boolean = true

    override fun requestAd() {
        onAdLoaded()
    }

    override fun showAd(activity: Activity) {
        val dialog = AlertDialog.Builder(activity)
            .setTitle("CAS integration")
            .setMessage(request.describe())
            .setPositiveButton(android.R.string.ok, null)
            .create()
        // Shown and closed follow the dialog, so the OK button and a back press both report a
        // close.
        dialog.setOnShowListener { onAdShown() }
        dialog.setOnDismissListener { onAdClosed() }
        dialog.show()
    }
}
