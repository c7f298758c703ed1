// Stand-in for the Chartboost SDK's events (see com/chartboost/sdk/Chartboost.kt).
package com.chartboost.sdk.events

open class AdEvent(val adID: String?)
class CacheEvent(adID: String?) : AdEvent(adID)
class ClickEvent(adID: String?) : AdEvent(adID)
class ShowEvent(adID: String?) : AdEvent(adID)
class ImpressionEvent(adID: String?) : AdEvent(adID)
class DismissEvent(adID: String?) : AdEvent(adID)
class RewardEvent(adID: String?, val reward: Int) : AdEvent(adID)

class CacheError(val code: Code, val exception: Exception? = null) {
    enum class Code { INTERNAL, INTERNET_UNAVAILABLE, NETWORK_FAILURE, NO_AD_FOUND, SESSION_NOT_STARTED, BANNER_DISABLED }
}

class ClickError(val code: Code, val exception: Exception? = null) {
    enum class Code { INTERNAL, URI_INVALID, URI_UNRECOGNIZED }
}

class ShowError(val code: Code, val exception: Exception? = null) {
    enum class Code { INTERNAL, NO_CACHED_AD, AD_ALREADY_VISIBLE, PRESENTATION_FAILURE }
}

class StartError
