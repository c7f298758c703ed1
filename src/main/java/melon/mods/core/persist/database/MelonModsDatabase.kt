/*
 * Declares the Room database holding mod and favorite entities and exposes two DAOs whose
 * implementations Room generates.
 */
package melon.mods.core.persist.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.FavoritesDbEntity
import app.data.ModDao
import app.data.ModDao2
import app.data.ModsDbEntity
import app.converter.ListConverter

/**
 * Changing either entity's schema requires raising this version, otherwise Room refuses to open an
 * existing database file.
 */
@Database(
    entities = [ModsDbEntity::class, FavoritesDbEntity::class],
    version = 2
)
/**
 * ListConverter stores the List<String> files column of mods as text.
 */
@TypeConverters(
    ListConverter::class
)
abstract class MelonModsDatabase : RoomDatabase() {

    abstract fun getModDao(): ModDao

    abstract fun getPageDao(): ModDao2
}
