package com.velvovik.internal

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that holds its value only weakly, so it reads null once the value is collected.
 */
class WeakRefDelegate<T>(private var reference: WeakReference<T>?) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Null clears the reference instead of wrapping null, so getValue then reads null at once.
        reference = if (value == null) null else WeakReference(value)
    }
}
