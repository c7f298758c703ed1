/*
 * Runs a server bid for a Vungle placement and, if the bid wins, builds the agent that renders it.
 * bid applies a series of guards in order: config ids, connectivity, SDK initialization, then the
 * placement's format and bidding flags. It then fetches a bidding token and writes a request body
 * with the token and a format-specific impression object. The body is POSTed to an endpoint built
 * from endPointId. initAgent picks the agent class by type and passes it the returned adMarkup.
 */
package com.velvovik.adapters.vungle

import android.util.Log
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInfo
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingError
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.CASHandler
import com.cleversolutions.ads.AdSize
import com.vungle.ads.VungleAds
import com.vungle.ads.internal.ConfigManager

internal class VungleBiddingUnit(
    adType: Int,
    data: MediationInfo,
    placementId: String,
    private val appId: String,
    private val publisherId: String,
    private val endPointId: String
) : BiddingUnit(adType, data, placementId) {

    /**
     * Bit 8 of adType marks a native request even when type itself is 1.
     */
    private val isNativeAd = (adType and 8) == 8

    /**
     * Each failed guard reports through onBidRequestFailed and returns, so no token is fetched and
     * no request is sent.
     */
    override fun bid(request: BidRequest) {
        if (endPointId.isEmpty()) {
            onBidRequestFailed(BiddingError(6, "Endpoint is not configured properly"))
            return
        }

        if (publisherId.isEmpty()) {
            onBidRequestFailed(BiddingError(6, "PublisherId is not configured properly"))
            return
        }

        if (!CASHandler.isNetworkConnected()) {
            onBidRequestFailed(BiddingError(2, "Not connection"))
            return
        }

        if (!VungleAds.isInitialized()) {
            onBidRequestFailed("Not initialized")
            return
        }

        // When the SDK config has no entry for this placement, the format and header-bidding
        // checks below are skipped entirely.
        val placement = ConfigManager.getPlacement(placementId)
        if (placement != null) {
            Log.w("CAS.AI", "Vungle found placement: $placement")

            // For type 1 the expected flag depends on the request. A native request needs
            // isNative, and a non-native request with MEDIUM_RECTANGLE needs isMREC. Any other
            // non-native banner size needs isBannerNonMREC. Types 2 and 4 need the interstitial
            // and rewarded flags, and any other type counts as invalid.
            val isInvalidFormat = when (type) {
                1 -> if (isNativeAd) {
                    !placement.isNative
                } else if (request.adSize == AdSize.MEDIUM_RECTANGLE) {
                    !placement.isMREC
                } else {
                    !placement.isBannerNonMREC
                }

                2 -> {
                    !placement.isInterstitial
                }
                4 -> {
                    !placement.isRewardedVideo
                }
                else -> true
            }

            if (isInvalidFormat) {
                onBidRequestFailed(BiddingError(6, "Invalid placement format"))
                return
            }

            if (!placement.headerBidding) {
                onBidRequestFailed(BiddingError(6, "Placement is not bidding"))
                return
            }
        }

        val vungle = VungleAds.getBiddingToken(request.context)
        // Tokens shorter than 10 characters are rejected like null ones; for example, a
        // 9-character token fails with code 2.
        if (vungle.isNullOrEmpty() || vungle.length < 10) {
            onBidRequestFailed(BiddingError(2, "Bid token is empty"))
            return
        }

        request.createBody(1).apply {

            request.createImp(placementId, "Vungle", VungleAds.getSdkVersion(), this)
            // The token is nested under ext.vungle.bid_token inside the current imp object.
            key("ext").`object`()
                .key("vungle").`object`()
                .key("bid_token").value(vungle)
                .endObject() // vungle
                .endObject() // ext

            // Native sends an empty native object. Type 2 is sent as a banner with instl set to 1,
            // and every other type as video.
            if (isNativeAd || type == 8) {
                key("native").`object`().endObject()

            } else if (type == 2) {

                key("instl").value(1)
                key("banner").`object`()
                    .also {
                        // Screen dimensions come from the request, and every other banner field is
                        // a fixed value.
                        request.appendScreenSize(it)
                    }
                    .key("pos").value(7)
                    .key("topframe").value(1)
                    .key("ext").`object`()
                    .key("placementtype").value("interstitial")
                    .key("playableonly").value(false)
                    .key("allowscustomclosebutton").value(false)
                    .endObject() // ext
                    .key("btype").array().value(4).endArray()
                    .key("battr").array().value(1).value(2).endArray()
                    .endObject() // banner

            } else {

                key("video").`object`()
                    .also {
                        // Only the screen size varies per request; the rest of the video object is
                        // constant.
                        request.appendScreenSize(it)
                    }
                    .key("mimes").array()
                    .value("video/mp4")
                    .endArray()
                    .key("protocols").array()
                    .value(2)
                    .value(5)
                    .endArray()
                    .key("skip").value(1)
                    .key("skipmin").value(6)
                    .key("skipafter").value(5)
                    .key("minduration").value(0)
                    .key("maxduration").value(60)
                    .key("linearity").value(1)
                    .key("minbitrate").value(250)
                    .key("maxbitrate").value(9999)
                    .key("boxingallowed").value(1)
                    .key("playbackmethod").array()
                    .value(1).value(2).value(3).value(4)
                    .endArray()
                    .key("delivery").array()
                    .value(2)
                    .endArray()
                    .key("pos").value(7)
                    .endObject() // video

            }

            // The writer is sequential, so the imp must be closed before the app and user objects
            // are written at body level. Each endObject closes the object that was opened most
            // recently.
            request.endImp(this)

            request.createApp(appId, publisherId, this)
                .endObject()

            request.createUser(this)
                .endObject() // user
            endObject() // body

            // endPointId is placed directly in the URL path, which is why an empty id is rejected
            // at the start.
            val endPoint = "https://rtb.ads.vungle.com/bid/t/$endPointId"

            processPOSTRequest(endPoint, toString())
        }
    }

    override fun initAgent(): MediationAgent {
        // adMarkup must already be set from the winning bid, or the !! throws. Types other than 1,
        // 2 and 4 throw NotImplementedError.
        val markup = adMarkup!!
        return when (type) {
            1 -> {
                if (isNativeAd) {
                    VungleNativeBannerAgent(placementId, markup)
                } else {
                    VungleBannerAgent(placementId, markup)
                }
            }
            2 -> {
                VungleInterstitialAgent(placementId, markup)
            }
            4 -> {
                VungleRewardedAgent(placementId, markup)
            }
            else -> {
                throw NotImplementedError()
            }
        }
    }
}
