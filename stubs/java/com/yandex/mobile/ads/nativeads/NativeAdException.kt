// Stand-in for Yandex Mobile Ads' NativeAdException, which no registry here serves; the Chartboost
// banner agent declares it on create().
package com.yandex.mobile.ads.nativeads

class NativeAdException(message: String) : Exception(message)
