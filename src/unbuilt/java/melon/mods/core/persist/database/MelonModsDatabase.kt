package melon.mods.core.persist.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.FavoritesDbEntity
import app.data.ModDao
import data.PageDao
import app.data.ModsDbEntity
import app.stability.StabilityMarker

/**
 * Changing an entity or its columns requires bumping version and supplying a Room migration.
 */
@Database(
    entities = [ModsDbEntity::class, FavoritesDbEntity::class],
    version = 2
)
/**
 * StabilityMarker provides Room converters for field types it cannot store directly.
 */
@TypeConverters(
    StabilityMarker::class
)
abstract class MelonModsDatabase : RoomDatabase() {

    abstract fun getModDao(): ModDao

    abstract fun getPageDao(): PageDao
}
