// Stand-in for the AppLovin SDK's internals that the adapter reaches by their obfuscated names
// (see com/applovin/sdk/AppLovinSdk.kt): the core's settings store takes a value and keeps nothing.
package com.applovin.impl.sdk

import com.applovin.impl.sdk.c.b_2

class CoreSdk {
    class SettingsStore {
        fun <T> a(property: b_2<T>, value: T) {}
    }

    private val store = SettingsStore()

    fun H() = store
}
