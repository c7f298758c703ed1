/*
 * Binds a ModsDbEntity to the mods insert, storing files as the string produced by the converter
 * held in the given ModsDaoImpl.
 */
package app.data

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import melon.mods.core.persist.database.MelonModsDatabase

class ModInsertAdapter(private val converters: ModsDaoImpl, database: MelonModsDatabase) :
    EntityInsertionAdapter<ModsDbEntity>(database) {

    /**
     * Indexes 1 to 4 must follow the column order written in createQuery.
     */
    override fun bind(
        stmt: SupportSQLiteStatement,
        entity: ModsDbEntity
    ) {
        stmt.bindLong(1, entity.modId.toLong())
        if (entity.name == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, entity.name)
        }
        // список файлов хранится в виде JSON-строки
        val filesJson = converters.converter.encodeToString(entity.files)
        if (filesJson == null) {
            stmt.bindNull(3)
        } else {
            stmt.bindString(3, filesJson)
        }

        stmt.bindLong(4, entity.id.toLong())
    }

    /**
     * nullif(?, 0) stores an id of 0 as NULL, while any other id, such as 5, is written as given
     * and can replace the row that already has it.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `mods` (`modId`,`name`,`files`,`id`) VALUES (?,?,?,nullif(?, 0))"
}
