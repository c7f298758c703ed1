/*
 * Shared helpers for the AppLovin adapter. They keep a module-level list of initialization ad unit
 * IDs and read an internal property map from b_2 by reflection. They also write values into those
 * properties and map AppLovin load status codes to mediation failures. configureSdk is the entry
 * point for the reflection path, and it throws when a key or field is missing.
 */
package com.velvovik.adapters.applovin

import com.applovin.impl.sdk.c.a_2
import com.applovin.impl.sdk.c.b_2
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAgent
import java.util.ArrayList
import java.util.Locale

/**
 * The list is shared by the whole process; getInitAdUnitIds returns this same list typed as
 * read-only.
 */
private val initAdUnitIds = ArrayList<String>()
private var mraProperty: b_2<Int>? = null

/**
 * The cast to b_2<T> is unchecked, so T is not verified at runtime; a key that is absent or holds
 * a non-b_2 value throws NullPointerException naming the key.
 */
private inline fun <reified T : Any> Map<String, Any>.findProperty(key: String) = when (val property = this[key]) {
    is b_2<*> -> property as b_2<T>
    else -> throw NullPointerException("Internal AppLovin property with key [$key] not found.")
}

@Throws(IllegalAccessException::class, NoSuchFieldException::class)
private fun getInternalProperties(): Map<String, Any> {
    // Access a settings key before reading the properties map
    a_2.V.a().lowercase(Locale.ROOT)
    // Field b is read as a static field, hence the null receiver, and its accessibility is reset
    // right after the read.
    val field = b_2::class.java.getDeclaredField("b")
    field.isAccessible = true
    val propertyKeys = field[null] as? Map<String, Any>
    field.isAccessible = false
    // A value that is not a Map becomes null through as? and raises the mismatch exception.
    return propertyKeys ?: throw NullPointerException("Internal AppLovin properties field name mismatch")
}

fun getInitAdUnitIds(): List<String> = initAdUnitIds

private inline fun <reified T : Any> AppLovinSdk.setProperty(prop: b_2<T>, value: T) {
    val coreSdk = a()
    coreSdk.H().a(prop, value)
}

@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun AppLovinSdk.configureSdk() {
    val properties = getInternalProperties()

    // If "mra" is missing, the throw here stops configureSdk before the debugger setting is
    // written.
    mraProperty = properties.findProperty("mra")

    // Disable automatic start of the mediation debugger.
    setProperty(properties.findProperty("auto_init_mediation_debugger"), false)
}

fun MediationAgent.reportLoadError(statusCode: Int) {
    // Known codes map to numeric errors, e.g. -1009 gives 2 and 204 gives 3. Any other code sends
    // a text message with code 0 and returns early, e.g. -22 gives "Not initialized" and 42 gives
    // "UNSPECIFIED_ERROR 42".
    val error = when (statusCode) {
        -1009, -1001 -> 2
        -900, -7 -> 6
        204 -> 3
        else -> {
            val message = when (statusCode) {
                -800 -> "Invalid response or wrong OS"
                -22 -> "Not initialized"
                -200, -201, -202 -> "Device memory may be out of space"
                else -> "UNSPECIFIED_ERROR $statusCode"
            }
            onAdFailedToLoad(message, 0)
            return
        }
    }
    onAdFailedToLoad(error)
}
