package app.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One item of the mods API (v3/items.php lists them, v1/items.php returns one). Fields that the
 * server may leave out have defaults, so decoding only needs id and name.
 */
@Serializable
@SerialName("melon.mods.feature.main.data.ItemsResponseEntity")
data class Mod(
    val id: Int,
    val name: String,
    val title: String = name,
    // HTML text.
    val description: String = "",
    val author: String = "",
    // Equals Category.id of the category the mod is listed in.
    val category: String = "",
    val categoryId: String = category,
    val type: String = category,
    val tier: ModTier = ModTier.NORMAL,
    // "new" keeps the mod out of search results.
    val tag: String = "",
    val visible: Boolean = true,
    val popularity: Int = 0,
    // Size of the zip in bytes.
    val size: Int = 0,
    // "yyyy-MM-dd HH:mm:ss"
    val date: String = "",
    val published: String = date,
    val downloads: Int = 0,
    val likes: Int = 0,
    val dislikes: Int = 0,
    val image: ItemFile = ItemFile(),
    val firstLink: ItemFile? = null,
    val secondLink: ItemFile? = null,
    val copyLink: ItemFile? = null,
    val copySecondLink: ItemFile? = null,
    val linkInfo: LinkInfo? = null,
    val installInfo: String = "",
    val downloadFile: ItemFile = ItemFile(),
    val files: List<FileParam> = emptyList(),
) {
    /**
     * Returns a copy that differs only in likes; the receiver is not changed.
     */
    fun withLikes(likes: Int): Mod = copy(likes = likes)

    /**
     * EMPTY has id 0 and an empty name, so its title is empty too; every other field takes its
     * default.
     */
    companion object {
        /** Placeholder shown before a mod has loaded. */
        val EMPTY = Mod(id = 0, name = "")
    }
}

/**
 * Title and address of an external link attached to a mod.
 */
@Serializable
@SerialName("melon.mods.feature.main.data.LinkInfo")
data class LinkInfo(val title: String = "", val url: String = "")
