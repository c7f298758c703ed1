package com.velvovik.sdk.nativead

/**
 * A loaded native ad of one network: its text assets and the binding of its tracking to a
 * [CASNativeView]. Assets a network does not give stay null.
 */
abstract class NativeAdContent {
    open var headline: String? = null
    open var body: String? = null
    open var callToAction: String? = null
    open var advertiser: String? = null

    /** Registers the view's assets with the network, which then counts impressions and clicks. */
    abstract fun trackView(view: CASNativeView)

    /**
     * Nothing to free by default; networks holding native objects override it.
     */
    open fun destroy() {
    }
}
