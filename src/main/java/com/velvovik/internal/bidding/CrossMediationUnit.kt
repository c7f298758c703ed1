/*
 * Holds a bidding unit that represents another mediation. It never reports a cached ad and fails
 * every bid request at once with a message naming its placement id. It cannot create an agent,
 * since initAgent always throws.
 */
package com.velvovik.internal.bidding

import com.velvovik.internal.mediation.MediationInfoData
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit

class CrossMediationUnit(
   index: Int,
   data: MediationInfoData,
   mediation: String
) : BiddingUnit(index, data, mediation) {

   override fun isAdCached(): Boolean {
      return false
   }

   override fun initAgent(): MediationAgent {
      throw NotImplementedError()
   }

   override fun bid(request: BidRequest) {
      onBidRequestFailed("Cross mediation: ${getPlacementId()}")
   }

   /**
    * Three short placement ids map to display names; any other id is used unchanged.
    */
   private val networkName = when (getPlacementId()) {
      "is" -> "IronSource"
      "max" -> "AppLovin"
      "admob" -> "AdMob"
      else -> getPlacementId()
   }

   fun getPlacementName(): String {
      return getPlacementId()
   }

   fun getNetworkName(): String {
      return networkName
   }
}
