/*
 * Contract for a settings holder that binds a DT Exchange adapter and applies privacy, debug and
 * mute settings to the SDK.
 */
package com.velvovik.adapters.dtexchange

import com.velvovik.adapters.DTExchangeAdapter
import com.velvovik.mediation.MediationPrivacy

interface DTExchangeSettings {

    fun setAdapter(adapter: DTExchangeAdapter)

    fun setPrivacySettings(privacy: MediationPrivacy)

    fun setDebugMode(debug: Boolean)

    fun isDebugMode(): Boolean

    fun clearAdapter(adapter: DTExchangeAdapter)

    fun setMuted(muted: Boolean)
}
