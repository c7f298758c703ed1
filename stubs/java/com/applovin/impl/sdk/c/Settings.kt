// Stand-in for AppLovin's obfuscated settings keys (see com/applovin/sdk/AppLovinSdk.kt): a_2.V
// names a key, and b_2 keeps its properties by key in the private static field "b", which is empty.
package com.applovin.impl.sdk.c

class a_2(private val key: String) {
    fun a() = key

    companion object {
        @JvmField val V = a_2("sdk_key")
    }
}

class b_2<T> {
    companion object {
        @JvmStatic private val b: Map<String, Any> = emptyMap()
    }
}
