/*
 * Turns the error text from the Mintegral SDK into a BiddingError code and message. It is used for
 * both failed bids and failed rewarded loads. Exact SDK error names are checked first, then known
 * phrases inside the text.
 */
package com.velvovik.adapters.mintegral

import com.velvovik.mediation.bidding.BiddingError

internal object MintegralErrorMapper {

    /**
     * A null error counts as no fill (code 3). For example, "EXCEPTION_RETURN_EMPTY" gives (3, "No
     * Fill"), "Network error,I/O exception: x" gives (2, "No connection"), and unmatched text is
     * kept as the message with code 0.
     */
    fun toBiddingError(error: String?): BiddingError {
        return if (error != null) {
            // All app and unit configuration errors share code 6 and differ only in their message.
            when (error) {
                "init error",
                "EXCEPTION_IV_RECALLNET_INVALIDATE" -> BiddingError(0, "Not initialized")
                "EXCEPTION_RETURN_EMPTY" -> BiddingError(3, "No Fill")
                "EXCEPTION_APP_NOT_FOUND" -> BiddingError(6, "Can not find the appId")
                "EXCEPTION_UNIT_NOT_FOUND" -> BiddingError(6, "Can not find the unitID in dashboard")
                "EXCEPTION_UNIT_ADTYPE_ERROR" -> BiddingError(6, "The adtype of the unitID is wrong")
                "EXCEPTION_UNIT_NOT_FOUND_IN_APP" -> BiddingError(6, "Can not find the unitID of the appID")
                "EXCEPTION_SIGN_ERROR" -> BiddingError(6, "AppID and appKey do not match correctly")
                "EXCEPTION_UNIT_BIDDING_TYPE_ERROR" -> BiddingError(6, "Bidding type is error，recreate a new unitID for bid")
                "EXCEPTION_FILTER_BY_PLACEMENTID_INCONSISTENT" -> BiddingError(6, "PlacementId is incorrect")
                // Remaining messages are matched by their text
                else -> when {
                    // These phrase checks are case-sensitive. Only "network exception" is compared
                    // ignoring case, and against the whole string.
                    error.contains("no ads available can show") ||
                        error.contains("no ads available") ||
                        error.contains("no server ads available") ||
                        error.contains("no ads source") ||
                        error.contains("load no ad") -> BiddingError(3, "No Fill")
                    error.contains("Network error,I/O exception") ||
                        "network exception".equals(error, ignoreCase = true) -> BiddingError(2, "No connection")
                    else -> BiddingError(0, error)
                }
            }
        } else BiddingError(3, "No Fill")
    }

}
