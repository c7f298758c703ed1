package com.velvovik.mediation.bidding

import android.content.Context
import com.cleversolutions.ads.AdSize
import org.json.JSONStringer

/**
 * An OpenRTB bid request a bidding unit fills for its network: the body is built piece by piece,
 * each append* writing its part into the stringer and returning it.
 */
interface BidRequest {
    val context: Context
    /**
     * Nullable: the request may carry no ad size.
     */
    val adSize: AdSize?
    val auctionId: String
    val floor: Double
    val floorStr: String
    val advertId: String
    val isValidUserIP: Boolean

    fun createBody(auctionType: Int): JSONStringer
    fun appendBodyInfo(source: JSONStringer): JSONStringer
    fun createApp(id: String, publisherId: String, source: JSONStringer): JSONStringer
    fun appendAppInfo(source: JSONStringer): JSONStringer
    /**
     * displayManager and its version may be null.
     */
    fun createImp(placementId: String, displayManager: String?, displayManagerVersion: String?, source: JSONStringer): JSONStringer
    fun appendImpInfo(source: JSONStringer): JSONStringer
    fun appendNativeAd(video: Boolean, source: JSONStringer): JSONStringer
    fun createUser(source: JSONStringer, vararg ext: Pair<String, Any?>): JSONStringer
    fun appendUserInfo(source: JSONStringer): JSONStringer
    fun appendDeviceInfo(source: JSONStringer): JSONStringer
    fun appendRegsInfo(source: JSONStringer): JSONStringer
    fun appendBanner(size: AdSize?, content: JSONStringer): JSONStringer
    fun appendBanner(content: JSONStringer): JSONStringer
    fun appendScreenSize(source: JSONStringer): JSONStringer
    fun appendScreenSizeDP(source: JSONStringer): JSONStringer
    fun endImp(source: JSONStringer): JSONStringer
}
