package m1

import java.io.File

/**
 * Both files stay null until a picked uri has been copied to the cache.
 */
data class AddModScreenState(
    val isLoading: Boolean = false,
    val name: String = "",
    val description: String = "",
    val author: String = "",
    val mod: File? = null,
    val screenshot1: File? = null
) {
    /** The names the screen reads the picked files under. */
    val modFile: File? get() = mod
    val screenshot: File? get() = screenshot1
}
