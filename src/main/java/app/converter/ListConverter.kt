package app.converter

import androidx.room.TypeConverter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Room converter for a List<String> column, stored as a JSON array text, e.g. ["a.melmod","b.melsave"].
 */
class ListConverter {

    @TypeConverter
    fun encodeToString(list: List<String>): String = Json.encodeToString(list)

    /**
     * Text that is not a JSON array of strings throws, and an empty list round-trips as [].
     */
    @TypeConverter
    fun fromString(value: String): List<String> = Json.decodeFromString(value)
}
