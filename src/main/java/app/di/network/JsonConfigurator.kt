/*
 * Sets up a kotlinx Json builder to skip unknown keys, write compact output and coerce invalid
 * input values.
 */
package app.di.network

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.prettyPrint = false
        builder.coerceInputValues = true
    }
}
