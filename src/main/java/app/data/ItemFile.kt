/*
 * Serializable holder for one URL; the no-argument constructor sets it empty.
 */
package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("melon.mods.feature.main.data.ItemFile")
data class ItemFile(val url: String) {
    constructor() : this("")
}
