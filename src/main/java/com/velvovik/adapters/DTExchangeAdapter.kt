package com.velvovik.adapters

import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.velvovik.mediation.MediationAdapter

/** The DT Exchange network: the settings start the Fyber SDK, whose answer ends the init. */
class DTExchangeAdapter : MediationAdapter("DTExchange"),
    InneractiveAdManager.OnFyberMarketplaceInitializedListener {

    override fun onFyberMarketplaceInitialized(status: InneractiveAdManager.FyberInitStatus) {
        // Only SUCCESSFULLY counts as ready; every other status fails the init, with the status
        // name as the message.
        onInitialized(status == InneractiveAdManager.FyberInitStatus.SUCCESSFULLY, status.name)
    }
}
