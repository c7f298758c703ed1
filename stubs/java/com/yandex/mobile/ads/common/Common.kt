// Stand-in for Yandex Mobile Ads, which no registry here serves. Only the members the velvovik
// adapter calls; Yandex's ad server cannot be reached, so every load fails with "no fill" (code 4).
package com.yandex.mobile.ads.common

import android.location.Location

open class AdError(val description: String)

class AdRequestError(val code: Int, description: String) : AdError(description)

internal fun noFill() = AdRequestError(4, "No fill")

interface ImpressionData {
    val rawData: String
}

class AdRequest private constructor() {
    class Builder {
        /**
         * Each setter drops its argument, which the real builder keeps.
         */
        fun setAge(age: String) = this
        fun setGender(gender: String) = this
        fun setLocation(location: Location) = this
        fun setParameters(parameters: Map<String, String>) = this
        fun build() = AdRequest()
    }
}

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun setAge(age: String) = this
        fun setGender(gender: String) = this
        fun setLocation(location: Location) = this
        fun setParameters(parameters: Map<String, String>) = this
        fun build() = AdRequestConfiguration(adUnitId)
    }
}
