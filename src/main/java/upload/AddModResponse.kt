/*
 * Serializable upload result holding an error code and an optional message.
 */
package upload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("melon.mods.feature.add.data.UploadResponse")
data class AddModResponse(
    val errorCode: Int,
    val error: String? = null
) {
    /**
     * Prints the serial name rather than the class name.
     */
    override fun toString(): String = "UploadResponse(errorCode=$errorCode, error=$error)"
}
