package com.velvovik.adapters.inmobi

import com.inmobi.ads.InMobiAdRequestStatus
import com.velvovik.mediation.MediationPrivacy

/** What the InMobi agents hand the SDK with each request, and its load errors as mediation codes. */
internal object AdLoadedCallbacks {

    /** The mediation's name, and the GDPR consent when the user gave one. */
    fun buildExtras(privacy: MediationPrivacy): Map<String, String> {
        // hashMapOf gives a mutable map, so the consent can be added below.
        val extras = hashMapOf("tp" to "c_cas")
        // Added only when hasConsentGDPR returns non-null; with no answer, the key is left out
        // entirely.
        privacy.hasConsentGDPR("InMobi")?.let { extras["gdpr_consent_available"] = it.toString() }
        return extras
    }

    /** 3 no fill, 2 no connection or timeout, 6 a wrong request, 0 anything else. */
    fun getErrorCode(status: InMobiAdRequestStatus): Int = when (status.statusCode) {
        InMobiAdRequestStatus.StatusCode.NO_FILL -> 3
        InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE,
        InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT -> 2
        InMobiAdRequestStatus.StatusCode.REQUEST_INVALID,
        InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES -> 6
        else -> 0
    }
}
