// Stand-in for Yandex Mobile Ads' NativeAdException (see com/yandex/mobile/ads/common/Common.kt).
package com.yandex.mobile.ads.nativeads

class NativeAdException(message: String) : Exception(message)
