package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("melon.mods.feature.main.data.FileParam")
class FileParam private constructor(val name: String, val md5: String, val url: String) {
    // url is a required serialized field; locally created params start with an empty one
    constructor(name: String, md5: String) : this(name, md5, "")

    /**
     * Equality uses name and md5 only; url is ignored, so a local param equals a deserialized one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FileParam) {
            if (this.name == other.name) {
                return this.md5 == other.md5;
            }
        }
        return false;
    }

    /**
     * Hash combines the same two fields equals compares, keeping hashed collections consistent.
     */
    override fun hashCode(): Int {
        return name.hashCode()*31 + md5.hashCode()
    }
}
