/*
 * Exposes the loaded Pangle ad so bidding and load helpers can reach it.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PangleAd

interface PangleAdHolder {
    var ad: PangleAd?
}
