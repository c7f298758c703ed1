/*
 * Room row marking a mod as favorite; the unique index on modId allows only one row per mod.
 */
package app.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "favorites",
    indices = [Index(value = ["modId"], unique = true)]
)
data class FavoritesDbEntity(
    val modId: Int,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
