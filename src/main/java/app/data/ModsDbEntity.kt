/*
 * Maps one row of the mods table. modId is kept unique by an index, and an id left at 0 is
 * assigned by the database on insert. Because id sits outside the constructor, data class equality
 * ignores it.
 */
package app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "mods", indices = [Index(value = ["modId"], unique = true)])
data class ModsDbEntity(
    val modId: Int,
    val name: String,
    val files: List<String>
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
